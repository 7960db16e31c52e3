package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.MyIntegralModel

internal fun IntegralViewModel.handleScoreDetail(result: HttpHelper<List<MyIntegralModel>>) {
    when (result) {
        is HttpHelper.Success -> {
            // The list is stored as returned; an empty list still counts as success.
            _uiState.value = IntegralViewModel.IntegralUiModel(integralList = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(error = result.exception.message)
        }
    }
}
