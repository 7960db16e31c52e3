/*
 * Sends a conversion-cost request built from string key/value pairs and reports its outcome to the
 * integral screen state.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IntegralViewModel.requestConversionCost(map: HashMap<String, String>) {
    val request = map.toJsonRequestBody()
    // The request runs in the caller's coroutine context; only the state write below is moved to
    // Dispatchers.Main.
    val result = httpHelper.conversionCost(request)
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> _uiState.value = IntegralViewModel.IntegralUiModel(conversionCost = true)
            is HttpHelper.Error -> _uiState.value = IntegralViewModel.IntegralUiModel(showError = result.exception.message)
        }
    }
}
