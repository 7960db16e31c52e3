package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.helper.ext.putCouponSortedList
import com.cydario.commonlib.http.core.HttpHelper

internal fun CouponViewModel.applySelectCouponSorted(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success -> {
            result.data?.let {
                // Null data or a missing "sorted" key leaves the state unchanged, while an error
                // publishes an empty string instead, as does a null "sorted" (no saved order).
                if (it.has("sorted")) {
                    // The value is stored with putCouponSortedList before it is published to the
                    // UI.
                    (if (it.get("sorted").isJsonNull) "" else it.get("sorted").asString).also { value ->
                        putCouponSortedList(value)
                        _uiState.value = CouponViewModel.UserUiModel(
                            couponSorted = value
                        )
                    }
                }
            }
        }
        is HttpHelper.Error -> {
            _uiState.value = CouponViewModel.UserUiModel(
                couponSorted = ""
            )
        }
    }
}
