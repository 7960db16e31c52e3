/*
 * Leaves or dissolves the team on the server, deletes it locally on success, and hands the result
 * to the main thread.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.GroupManager
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamSettingModel.exitTeamConfirm() {

    withContext(Dispatchers.Main) { showExitTeamLoading(this@exitTeamConfirm) }

    val param = hashMapOf("groupId" to sessionId, "userId" to userId.toString())

    // 如果是群主，则解散社群
    val result = if (isLord.value != true) {
        httpHelper.exitGroup(param)
    } else {
        httpHelper.dissolutionGroup(param)
    }

    if (result is HttpHelper.Success) {
        // 这个做一下本地化的删除即可
        GroupManager.getInstance().deleteByGroupId(sessionId)
    }

    withContext(Dispatchers.Main) { applyExitTeamResult(result, this@exitTeamConfirm) }
}
