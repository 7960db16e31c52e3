/*
 * Shows the given message in a dialog with an OK button. On confirm, it asks KtxManager to finish
 * the team settings and chat activities, then finishes this activity.
 */
package com.cydario.main.ui.activity.team

import android.content.Context
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.ui.activity.chat.ChatActivity

private fun TeamManagerActivity.showRemoveTeamTip(msg:String){
    val context: Context = this
    context.showMessageDialog(msg,getString(R.string.ok),false,
        object : ICustomDialog {
            override fun confirm() {
                KtxManager.finishActivity(TeamSettingActivity::class.java)
                KtxManager.finishActivity(ChatActivity::class.java)
                finish()
            }

            override fun cancel() {}
        }, false)
}
