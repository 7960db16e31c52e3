/*
 * Posts the comma-joined user ids to the clear-friends call and, on success, removes those ids
 * from the local friend and recent records. It then switches to the main thread, where it shows a
 * toast and publishes a reload state, or publishes the error message.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.log.logi
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel.ManagerRecentUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DuplicatedCode")
internal suspend fun ManagerRecentViewModel.clearFriendsRequest(userIds: String) {
    // The whole id string is sent unsplit as the single "userId" value, and the local delete below
    // gets the same string.
    val requestMap: HashMap<String, Any> = hashMapOf("userId" to userIds)
    val request = requestMap.toJsonString().also { it.logi() }.toJsonRequestBody()
    val result = this.httpHelper.clearFriends(request)
    if (result is HttpHelper.Success) {
        // Local rows are removed only after the server reports success, and before the UI state
        // changes.
        UserManager.instance.deleteByFriendAndRecentId(userIds)
    }
    // A result that is neither Success nor Error leaves the UI state unchanged.
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            BaseApp.appContext.toast("删除成功")
            // 3 reloads the list: the all-friends screen reads groupBatchOperation, the recent chats' list groupBatchOperation2
            _uiState.value = ManagerRecentUiModel(groupBatchOperation = 3, groupBatchOperation2 = hashMapOf<String, Any>("operateType" to 3))
        } else if (result is HttpHelper.Error) {
            _uiState.value = ManagerRecentUiModel(showError = result.exception.message)
        }
    }
}
