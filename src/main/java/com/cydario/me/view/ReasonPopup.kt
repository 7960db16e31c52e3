/*
 * Bottom popup that shows one invitation entry: the invited user's avatar, nickname and account ID
 * from the InviteDetailedVo, plus the reason text that is passed in separately. The positive
 * button only closes it.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.me.R
import com.cydario.me.model.InviteDetailedVo

class ReasonPopup (context: Context, val model: InviteDetailedVo, val reason:String): BottomPopupView(context){
    override fun getImplLayoutId(): Int {
        return R.layout.pop_invite_reason_layout
    }

    override fun onCreate() {
        super.onCreate()
        val ivAvatar = findViewById<HeadImageView>(R.id.ivAvatar)
        val userId = model.userId

        ivAvatar.loadHead(model.portrait, userId)
        val tvUserName = findViewById<TextView>(R.id.tvUserName)
        val tvId = findViewById<TextView>(R.id.tvId)
        val tvReason = findViewById<TextView>(R.id.tvReason)
        tvUserName.text = model.nickName
        // orEmpty keeps a null account from printing as the word null, so the line then shows only
        // the ID prefix.
        tvId.text = "ID："+ model.account.orEmpty()
        tvReason.text = reason

        findViewById<Button>(R.id.easy_dialog_positive_btn).setOnClickListener {
            dismiss()
        }
    }
}
