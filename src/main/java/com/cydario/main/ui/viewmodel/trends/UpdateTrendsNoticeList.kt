/*
 * Maps the notice-list reply onto UI state: the list on success, the exception message on failure.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.TrendsNoticeModel

internal fun TrendsViewModel.updateTrendsNoticeList(result: HttpHelper<List<TrendsNoticeModel>?>) {
    when (result) {
        is HttpHelper.Success -> {
            // Null data on success skips the update, so observers see no new state; each update is
            // a fresh model holding one field.
            result.data?.apply {
                _uiState.value = TrendsViewModel.TrendsUiModel(
                    getTrendsNoticeList = this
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
