/*
 * Sends a group's notice setting to the server and, only on success, mirrors it into the cached
 * group's chat settings and the recent-conversation entry before running the optional callback.
 */
package com.cydario.main.ui.viewmodel.main

import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.http.toJsonRequestBody

/**
 * 设置群消息提醒方式，成功后同步到本地群设置和最近会话
 */
suspend fun joinGroupHelper(notice: Int, groupId: String, model: HomeViewModel, callBack: (() -> Unit)?) {
    // chatDisturb is always sent as 1; only notice and groupId vary per call.
    val map = hashMapOf<String, String>().apply {
        this["chatDisturb"] = "1"
        this["notice"] = notice.toString()
        this["groupId"] = groupId.toString()
    }
    val result = model.httpHelper.groupPersonalSettings(map.toJsonRequestBody())
    if (result is HttpHelper.Success){
        // If the group isn't cached locally, this step is skipped but the recent entry is still
        // updated.
        GroupManager.getInstance().getByGroupId(groupId)?.also { team ->
            val teamChatSet = team.chatSet ?: TeamChatSet()
            teamChatSet.notice = notice
            teamChatSet.chatDisturb = 1
            team.setChatSet(teamChatSet)
        }
        RecentManager.getInstance().updateGroupHelper(groupId, notice)
        // On failure nothing local changes and the callback is not called.
        callBack?.invoke()
    }
}
