/*
 * Publishes a successful advert-reward response as advertReward; an error or any other result
 * leaves the current UI state untouched.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.advertRewardResult(result: HttpHelper<JsonObject?>) {
    if (result is HttpHelper.Success) {
        _uiState.value = FindUiModel(
            advertReward = result.data
        )
    }
}
