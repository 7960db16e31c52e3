/*
 * Publishes a successful background-images response as a new UI state; any other result leaves
 * state untouched.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun UserInfoViewModel.updateBackGroundImages(result: HttpHelper<JsonObject?>) {
    if (result is HttpHelper.Success) {
        _uiState.value = UserInfoViewModel.MineUiModel(getBackGroundImages = result.data)
    }
}
