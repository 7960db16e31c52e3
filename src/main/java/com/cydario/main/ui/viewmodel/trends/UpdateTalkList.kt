/*
 * Publishes the fetched talk list as a fresh UI state, or the error message when the request
 * fails.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.TalkModel

internal fun TrendsViewModel.updateTalkList(result: HttpHelper<List<TalkModel>?>) {
    when (result) {
        is HttpHelper.Success -> {
            // A success carrying null data leaves the UI state unchanged; an empty list is still
            // published.
            result.data?.apply {
                _uiState.value = TrendsViewModel.TrendsUiModel(
                    getTalkList = this
                )
            }
        }

        is HttpHelper.Error -> {
            _uiState.value = TrendsViewModel.TrendsUiModel(
                showError = result.exception.message
            )
        }
    }
}
