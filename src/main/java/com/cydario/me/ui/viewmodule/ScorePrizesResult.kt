/*
 * Publishes the prize list from a score-prizes request as integral screen state; a failure
 * publishes only the exception message, and other fields keep their defaults.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.MyPrizeModel

internal fun IntegralViewModel.handleScorePrizes(result: HttpHelper<List<MyPrizeModel>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(getScorePrizes = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(showError = result.exception.message)
        }
    }
}
