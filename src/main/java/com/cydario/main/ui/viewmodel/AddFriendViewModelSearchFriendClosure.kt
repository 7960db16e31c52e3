/*
 * Runs the friend search for an AddFriendViewModel as a suspend function taking a CoroutineScope.
 * Paging, words, search type and user id are read from the view model into string parameters, the
 * request runs in the caller's context, and the result is written into _uiState on the main
 * dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.constant.SearchType
import com.cydario.main.model.QueryFriendData
import com.cydario.main.ui.viewmodel.AddFriendViewModel.FriendUiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 好友查询请求
 * @param isDialog 是否需要显示Dialog
 * @param limit 条数
 */
class AddFriendViewModelSearchFriendClosure(
    private val viewModel: AddFriendViewModel,
    private val isDialog: Boolean,
    private val limit: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is shown only when isDialog is true, so a search without a dialog shows no
        // indicator.
        if (isDialog) withContext(Dispatchers.Main) { viewModel.showLoading() }
        // For example, limit 20 with offset 40 gives limit "20" and offset "40". username is
        // always added, as an empty string when words is null. type is left out for
        // SearchType.NONE, and id is left out for a null or empty searchUserId.
        val hashMap = hashMapOf<String, String>().apply {
            put("limit", "$limit")
            put("offset", "${viewModel.offset}")
        }

        when {
            (viewModel.words.value != null) -> hashMap["username"] = "${viewModel.words.value}"
            else -> hashMap["username"] = ""
        }

        when {
            (viewModel.searchType.value != SearchType.NONE) -> hashMap["type"] = viewModel.searchType.value!!.value
        }

        when {
            (viewModel.searchUserId.value.isNullOrEmpty()) -> {}
            else -> hashMap["id"] = "${viewModel.searchUserId.value}"
        }

        val result = viewModel.httpHelper.queryByFriends(hashMap)
        withContext(Dispatchers.Main) { searchFriendResult(result) }
    }

    /**
     * 好友查询结果
     * @param result 查询结果
     */
    private fun searchFriendResult(result: HttpHelper<*>) {
        // A success sets only queryByFriends, which may be null, and an error sets only showError.
        when (result) {
            is HttpHelper.Success<*> -> viewModel._uiState.value = FriendUiModel(
                queryByFriends = result.data as QueryFriendData?
            )

            is HttpHelper.Error -> viewModel._uiState.value = FriendUiModel(
                showError = result.exception.message
            )
        }
    }
}
