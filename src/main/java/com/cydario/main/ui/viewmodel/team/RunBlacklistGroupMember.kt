/*
 * Blacklists group members: shows loading on the main dispatcher, sends the map as JSON, removes
 * local members on success, then shows the result on main.
 */
package com.cydario.main.ui.viewmodel.team

import app.common.CommonUtils2
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TeamManagerViewModel.runBlacklistGroupMember(map: java.util.HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        blacklistGroupMemberShowLoading()
    }
    val requestBody = map.toJsonRequestBody()
    val result = httpHelper.blacklistGroupMember(requestBody)//加入黑名单
    // Only type "1" with groupUserId removes members locally, and a value such as "12,34" becomes
    // ["12", "34"].
    if (result is HttpHelper.Success && map["type"] == "1" && map.containsKey("groupUserId")) {
        val groupIds: List<String> = map["groupUserId"]!!.split(",")
        deleteSingleMember(groupIds)
    }
    withContext(Dispatchers.Main) {
        blacklistGroupMemberShowResult(result)//加入黑名单更新
    }
}
