/*
 * Publishes the result of an integral welfare request as new screen state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.IntegralWelfareVo

internal fun IntegralViewModel.handleIntegralWelfare(result: HttpHelper<IntegralWelfareVo>) {
    when (result) {
        is HttpHelper.Success -> {
            // Each branch builds a fresh model, so fields from earlier results return to their
            // defaults.
            _uiState.value = IntegralViewModel.IntegralUiModel(getIntegralWelfare = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(showError = result.exception.message)
        }
    }
}
