/*
 * Posts an upload result as a new TrendsUiModel, with success data as uploadImgSuccess and failure
 * as its error message.
 */
package com.cydario.main.ui.viewmodel.trends

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun uploadImgUpdate(result: HttpHelper<JsonObject?>, model: TrendsViewModel) {
    // Unlike the other updates, null success data is still posted.
    when (result) {
        is HttpHelper.Success -> model._uiState.value =
            TrendsViewModel.TrendsUiModel(uploadImgSuccess = result.data)

        is HttpHelper.Error -> model._uiState.value =
            TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}
