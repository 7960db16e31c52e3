/*
 * Splits comma-separated group ids and posts them with an operate type. On success it updates the
 * local store first: types 3 and 4 delete the groups, and any other type goes to
 * updateGroupChatDisturb. It then switches to the main thread to toast and publish the ids and
 * type in groupBatchOperation2, or to publish the error message.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.log.logi
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel.ManagerRecentUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DuplicatedCode")
internal suspend fun ManagerRecentViewModel.groupBatchOperationRequest(
    userIds: String,
    operateType: Int
) {
    // For example, "g1,g2" becomes ["g1","g2"], while an empty string becomes [""].
    val splitTargetIds = userIds.split(",")
    val requestMap: HashMap<String, Any> =
        hashMapOf("groupIds" to splitTargetIds, "operateType" to operateType)
    val request = requestMap.toJsonString().also { it.logi() }.toJsonRequestBody()
    val result = this.httpHelper.groupBatchOperation(request)
    if (result is HttpHelper.Success) {
        // Types 1 and 0 take identical paths. Any other type skips the local update, yet the UI
        // still reports success.
        if (type == 1) {
            //更新移动端本地数据库
            if (operateType != 3 && operateType != 4) {
                updateGroupChatDisturb(splitTargetIds, operateType)
            } else {
                // Deletion receives the original unsplit string, not the split list.
                GroupManager.instance.deleteByGroupId(userIds)
            }
        } else if (type == 0) {
            //更新移动端本地数据库
            if (operateType != 3 && operateType != 4) {
                updateGroupChatDisturb(splitTargetIds, operateType)
            } else {
                GroupManager.instance.deleteByGroupId(userIds)
            }
        }
    }
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            BaseApp.appContext.toast("操作成功")
            // groupBatchOperation keeps its default here, unlike the clear-friends path.
            _uiState.value = ManagerRecentUiModel(
                groupBatchOperation2 = hashMapOf<String, Any>(
                    "targetUserIds" to splitTargetIds,
                    "operateType" to operateType
                )
            )
        } else if (result is HttpHelper.Error) {
            _uiState.value = ManagerRecentUiModel(showError = result.exception.message)

        }
    }
}
