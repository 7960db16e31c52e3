package com.cydario.me.ui.viewmodule

import common.toJsonRequestBody
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IntegralViewModel.requestConversionCost(map: HashMap<String, String>) {
    val request = map.toJsonRequestBody()
    val result = httpHelper.conversionCost(request)
    // The request runs on the caller's dispatcher; only the state update is moved to the main
    // thread.
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> _uiState.value = IntegralViewModel.IntegralUiModel(convertCost = true)
            is HttpHelper.Error -> _uiState.value = IntegralViewModel.IntegralUiModel(error = result.exception.message)
        }
    }
}
