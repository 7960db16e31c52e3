/*
 * Sends a join-group request for the current user as a suspend block. It shows loading on the main
 * dispatcher and builds the request map. It then calls addGroup and switches back to main to
 * replace the UI state with the returned JSON or the error message.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.helper.ext.getUserId as currentUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 请求加入群组并回到主线程刷新状态。 */
class FindDetailViewModelAddGroupClosure(
    private val model: FindDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { model.showLoading() }
        // If loginUserInfo() returns null, the safe call yields null and toString() turns it into
        // the text "null", so userMark is never null; groupId is taken from model.userId.
        val map = hashMapOf<String?, Any?>(
            "userId" to currentUserId(),
            "userMark" to loginUserInfo()?.showName.toString(),
            "source" to model.source.toString(),
            "groupId" to model.userId
        )
        val result = model.httpHelper.addGroup(map)
        withContext(Dispatchers.Main) {
            // 将加入群接口结果写入 UI 状态
            when (result) {
                is HttpHelper.Success -> {
                    model._uiState.value = FindDetailViewModel.FriendUiModel(
                        requestGroupsJson = result.data as JsonObject
                    )
                }
                is HttpHelper.Error -> {
                    // Failures reuse requestFriendError, so the screen shows join-group and
                    // add-friend errors through the same field.
                    model._uiState.value = FindDetailViewModel.FriendUiModel(
                        requestFriendError = result.exception.message
                    )
                }
            }
        }
    }
}
