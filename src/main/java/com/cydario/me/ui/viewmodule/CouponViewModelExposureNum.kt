/*
 * Turns a successful exposure-count response into a fresh UI state; an error leaves the current
 * state untouched.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun CouponViewModel.applyExposureNum(result: HttpHelper<JsonObject>) {
    if (result is HttpHelper.Success) {
        _uiState.value = CouponViewModel.UserUiModel(
            getExposeUserNum = result.data
        )
    }
}
