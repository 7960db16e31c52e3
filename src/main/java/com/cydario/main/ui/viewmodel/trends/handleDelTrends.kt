/*
 * Turns a delete-trend response into UI state. A success with non-null data posts the delTrends
 * flag, and an error posts its message. A success with null data leaves the state unchanged.
 */
package com.cydario.main.ui.viewmodel.trends

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel.TrendsUiModel

internal fun TrendsViewModel.handleDelTrends(result: HttpHelper<Any?>) {
    when (result) {
        is HttpHelper.Success -> {
            val data = result.data
            if (null != data) {
                _uiState.value = TrendsUiModel(delTrends = true)
            }
        }

        is HttpHelper.Error -> {
            _uiState.value = TrendsUiModel(showError = result.exception.message)
        }
    }
}
