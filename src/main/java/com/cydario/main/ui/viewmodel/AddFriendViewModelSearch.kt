/*
 * Runs the friend search and publishes its outcome. searchFriend first shows loading on the main
 * dispatcher, but only when isDialog is set. It then builds query parameters from the view model's
 * words, searchType and searchUserId and calls queryByFriends. It passes the result to
 * applySearchResult back on the main dispatcher, which replaces _uiState with a model holding
 * either the data or the error message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.constant.SearchType
import com.cydario.main.model.QueryFriendData
import com.cydario.main.ui.viewmodel.AddFriendViewModel.FriendUiModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AddFriendViewModel.searchFriend(isDialog: Boolean, limit: Int) {
    if (isDialog) {
        withContext(Dispatchers.Main) { showLoading() }
    }
    // Query parameters built from the current search inputs
    val params = hashMapOf<String, String>(
        "limit" to limit.toString(),
        "offset" to offset.toString()
    )
    // A null words value still sends the key as an empty username rather than leaving it out. For
    // example, words "ann" gives username=ann.
    if (this.words.value != null) {
        params["username"] = this.words.value.toString()
    } else {
        params["username"] = ""
    }
    // type is sent as the SearchType's value field and is left out entirely for NONE.
    if (this.searchType.value != SearchType.NONE) params["type"] = this.searchType.value!!.value.toString()
    // id is left out when the user id is null or empty.
    if (!this.searchUserId.value.isNullOrEmpty()) params["id"] = this.searchUserId.value.toString()

    val result = httpHelper.queryByFriends(
        params
    )

    // The result is applied on the main dispatcher, the same one used for showLoading above.
    withContext(Dispatchers.Main) {
        applySearchResult(result)
    }
}

internal fun AddFriendViewModel.applySearchResult(
    result: HttpHelper<QueryFriendData?>
) {
    when (result) {
        is HttpHelper.Success<*> -> {
            _uiState.value = FriendUiModel(
                queryByFriends = result.data as QueryFriendData?
            )
        }

        is HttpHelper.Error -> {
            _uiState.value = FriendUiModel(
                showError = result.exception.message
            )
        }
    }
}
