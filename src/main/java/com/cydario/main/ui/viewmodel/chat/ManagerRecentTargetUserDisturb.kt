/*
 * Sends a single request for the whole comma-joined id list. The local copies change only after
 * success, and then exactly one UI model is published on the main dispatcher, or none for any
 * other result.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.log.logi
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.UserChatSet
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel.ManagerRecentUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns on do-not-disturb for the given comma-separated user ids, stores it locally
 * and then reports the result to the UI state on the main thread.
 */
internal suspend fun ManagerRecentViewModel.targetUserDisturbSuspend(userIds: String) {
    // The ids go to the server as one unsplit string under targetUserIds. They are split only
    // after success.
    val json = hashMapOf("targetUserIds" to userIds).toJsonString()
    logi(json)
    val result = httpHelper.targetUserDisturb(json.toJsonRequestBody())
    if (result is HttpHelper.Success) {
        // This is a plain comma split: "a, b" yields "a" and " b", and an empty string yields one
        // empty id.
        val actualIds = userIds.split(",")
        RecentManager.getInstance().updateChatDisturb(actualIds, 1)
        actualIds.forEach {
            val user = UserManager.getInstance().getByFriendId(it)
            // A user that is not found locally, or that has no chatSet, gets a fresh UserChatSet,
            // so every id is still written with chatDisturb set to 1.
            val set = user?.chatSet ?: UserChatSet()
            set.chatDisturb = 1
            UserManager.getInstance().updateChatSet(it, set.toString())
        }
    }
    // LiveData values must be set on the main thread. Switching only here keeps the local writes
    // above off it.
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                BaseApp.appContext.toast("设置成功")
                // Type 0 publishes the ids with operateType 1 as a map. Any other type only sets
                // groupBatchOperation to 1.
                if (type == 0) {
                    _uiState.value = ManagerRecentUiModel(groupBatchOperation2 = hashMapOf<String, Any>(
                        "targetUserIds" to userIds,
                        "operateType" to 1
                    ))
                } else {
                    _uiState.value = ManagerRecentUiModel(groupBatchOperation = 1)
                }
            }
            is HttpHelper.Error -> {
                // On failure nothing is stored locally, and only the exception message, which may
                // be null, reaches the UI.
                _uiState.value = ManagerRecentUiModel(showError = result.exception.message)
            }
            else -> Unit
        }
    }
}
