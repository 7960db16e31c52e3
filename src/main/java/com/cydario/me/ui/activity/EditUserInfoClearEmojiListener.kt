/*
 * When invoked with a view, empties the input, drops the stored emoji URL, and clears and hides
 * the emoji image.
 */
package com.cydario.me.ui.activity

import android.view.View
import com.cydario.commonlib.helper.ext.gone
import com.cydario.me.databinding.ActivityEditUserInfoBinding

class EditUserInfoClearEmojiListener(
    private val db: ActivityEditUserInfoBinding,
    private val activity: EditUserInfoActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        db.etInput.setText("")
        // Nulling emojiUrl removes the emoji from the activity's state, not only from the screen.
        activity.emojiUrl = null
        activity.db.ivEmoji.setImageDrawable(null)
        activity.db.ivEmoji.gone()
    }
}
