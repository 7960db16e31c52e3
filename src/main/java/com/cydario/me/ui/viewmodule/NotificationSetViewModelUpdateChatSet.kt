/*
 * Saves a group's personal disturb and notice settings on the server. On success, it copies them
 * into the local recent-chat and group stores and publishes the result. The request and the local
 * updates run on the caller's dispatcher, and only the _uiState write switches to
 * Dispatchers.Main.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.GroupSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NotificationSetViewModel.updateChatSet(
    groupId: String,
    mChatDisturb: Int,
    mNotice: Int,
    team: GroupSet
) {
    val params = HashMap<String, String>()
    params.put("groupId", groupId)
    params.put("chatDisturb", mChatDisturb.toString())
    params.put("notice", mNotice.toString())
    val jsonToJsonRequest = params.toJsonRequestBody()
    val result = httpHelper.groupPersonalSettings(jsonToJsonRequest)
    // On success, this list flattens the teamList of every listData entry; on failure it stays
    // empty.
    val list = ArrayList<GroupSet>()
    if (result is HttpHelper.Success) {
        team.notice = mNotice
        for (bean in listData) {
            list.addAll(bean.teamList)
        }
        RecentManager.getInstance().updateChatDisturb(listOf(groupId), mNotice)
        // The group-helper entry is refreshed only when ConfigOptions.groupHelper is enabled.
        if (ConfigOptions.groupHelper) {
            RecentManager.getInstance().updateGroupHelper()
        }
        var teamModel = GroupManager.getInstance().getByGroupId(groupId)
        if (teamModel != null) {
            var teamChatSet = teamModel.chatSet
            // A group with no stored chat set gets a new TeamChatSet, so both values are still
            // saved.
            if (teamChatSet == null) {
                teamChatSet = TeamChatSet()
            }
            teamChatSet.notice = mNotice
            teamChatSet.chatDisturb = mChatDisturb
            teamModel.setChatSet(teamChatSet)
        }
    }
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            _uiState.value = NotificationSetViewModel.UserUiModel(
                updateChatSet = list
            )
        } else if (result is HttpHelper.Error) {
            _uiState.value = NotificationSetViewModel.UserUiModel(
                showError = result.exception.message,
            )
        }
    }
}
