/*
 * Shows a message dialog with the given text and an OK label; confirming asks KtxManager to finish
 * ChatActivity and then finishes this activity.
 */
package com.cydario.main.ui.activity.team

import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.ui.activity.chat.ChatActivity

internal class TeamSettingActivityTipRemoveTeam11(
    val activity: TeamSettingActivity,
    val msg:String
) {
    suspend operator fun invoke() {
        val context = activity
        val msg = msg
        val listener = object : ICustomDialog {
            override fun confirm() {
                KtxManager.finishActivity(ChatActivity::class.java)
                activity.finish()
            }

            // Cancel does nothing, so only confirmation closes any screen.
            override fun cancel() {
            }
        }

        activity.showMessageDialog(msg,
            context.getString(R.string.ok),
            false,
            listener,
            false)
    }
}
