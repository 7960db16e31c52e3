/*
 * Blacklists a group member: shows loading on Main, sends the map as a JSON request body, then
 * reports the result on Main.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 群聊拉黑群成员
internal suspend fun UserInfoViewModel.blacklistGroupMemberRequest(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) { blacklistLoading() }
    val result = httpHelper.blacklistGroupMember(map.toJsonRequestBody())
    withContext(Dispatchers.Main) { blacklistResult(result) }
}
