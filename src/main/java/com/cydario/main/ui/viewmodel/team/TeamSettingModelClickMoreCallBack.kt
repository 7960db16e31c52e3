/*
 * Routes a menu selection code to the team setting model: 1 opens a message dialog whose confirm
 * calls reportAvatar, 2 calls reportClick, and any other value calls shareGroup.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R

class TeamSettingModelClickMoreCallBack(private val view: View, private val model: TeamSettingModel) : BaseCallBack {

    override fun callBack(type: Any) {
        when (type) {
            1 -> {
                // The dialog text uses the team name, else the sessionId, else an asterisk.
                view.context.showMessageDialog(
                    view.context.getString(R.string.team_repot_tip, model.team?.name ?: model.sessionId ?: "*"),
                    view.context.getString(R.string.team_repot_now),
                    true,
                    TeamSettingModelClickMoreDialogCallBack(model)
                )
            }
            2 -> model.reportClick(view)
            else -> model.shareGroup(view.context)
        }
    }
}
