/*
 * Runs one batch operation on a comma-separated list of group IDs. It shows loading on Main and
 * sends the IDs and operate type as a JSON body. On success it shows a toast and sets the
 * groupBatchOperation flag on Main; on failure it sets the error message instead.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.NotificationSetViewModel.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotificationSetViewModel.groupBatchOperation(userIds: String, operateType: Int) {
    withContext(Dispatchers.Main) {
        showLoading()
    }
    // For example, "12,34" is sent as the list ["12","34"] under groupIds.
    val map = hashMapOf<String, Any>("groupIds" to userIds.split(","), "operateType" to operateType)
    val result = httpHelper.groupBatchOperation(map.toJsonRequestBody())
    // Operate types 3 and 4 also clear the locally stored groups once the server accepted them
    if ((operateType == 3 || operateType == 4) && result is HttpHelper.Success) {
        // This runs before the switch to Main, so the local store changes in the calling
        // coroutine's context.
        GroupManager.getInstance().deleteByGroupId(userIds)
    }
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                BaseApp.appContext.toast("操作成功")
                _uiState.value = UserUiModel(groupBatchOperation = true)
            }

            is HttpHelper.Error -> _uiState.value = UserUiModel(showError = result.exception.message)
        }
    }
}
