/*
 * Maps the result of a conversion-awards request onto the integral screen state: success publishes
 * the returned welfare data, and failure publishes the exception message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.IntegralWelfareVo

internal fun IntegralViewModel.handleConversionAwards(result: HttpHelper<IntegralWelfareVo>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(conversionAwards = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(showError = result.exception.message)
        }
    }
}
