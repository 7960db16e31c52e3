/*
 * Opens EditInputListAct with three flags derived from the container's team. type is 1 when a team
 * exists and 0 otherwise. isManage comes from the team's isManager() and is false without a team.
 * isPoll is false when there is no team or groupPoll is 1. A request code of -1 and an empty
 * result handler mean no result is processed.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import com.cydario.baselib.other.startActivity
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.input.EditInputListAct

/// <summary>
/// 清单功能
/// </summary>
class ListAction : BaseAction(R.mipmap.chat_ico_add_list, R.string.input_panel_list) {

    override fun getIndex(): Int = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onClick(context: Context, container: Container) {
        //判断管理员群
        val groupManageType = container.team
        var groupPollType = container.team
        var isPoll = true
        // For example, a team with groupPoll 0 gives isPoll true, while groupPoll 1 or no team
        // gives false.
        if (container.team == null || container.team?.groupPoll == 1) isPoll =
            false
        context.startActivity<EditInputListAct>(
            Pair("type", if (groupManageType != null) 1 else 0),
            Pair("isManage", groupPollType?.isManager() ?: false),
            Pair("isPoll", isPoll)
        )
    }
}
