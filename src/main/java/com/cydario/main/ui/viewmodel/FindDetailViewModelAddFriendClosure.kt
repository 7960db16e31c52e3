/*
 * Runs an add-friend request as a suspend block: it shows loading on the main dispatcher, calls
 * addFriends off it with the given map, then returns to main and replaces the whole UI state with
 * a new FriendUiModel carrying the success flag or the error message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 请求添加好友并回到主线程刷新状态。 */
class FindDetailViewModelAddFriendClosure(
    private val model: FindDetailViewModel,
    private val map: HashMap<String?, Any>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { model.showLoading() }
        // The map is passed through as given, even when it is null.
        val result = model.httpHelper.addFriends(map)
        withContext(Dispatchers.Main) {
            // 将添加好友接口结果写入 UI 状态
            when (result) {
                is HttpHelper.Success -> model._uiState.value = FindDetailViewModel.FriendUiModel(requestFriendSuc = true)
                is HttpHelper.Error -> model._uiState.value = FindDetailViewModel.FriendUiModel(requestFriendError = result.exception.message)
            }
        }
    }
}
