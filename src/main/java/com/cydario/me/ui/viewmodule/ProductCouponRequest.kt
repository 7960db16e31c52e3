/*
 * Requests a product coupon: it shows loading on Main, sends the map as a request body, then sets
 * a fresh UI model that flags success or carries the error message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toRequestBody

internal suspend fun CouponViewModel.productCouponRequest(map: java.util.HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val params = map.toRequestBody()
    val result = httpHelper.productCoupon(params)
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            // Each branch builds a new model, so any field not passed takes the model's default.
            _uiState.value = CouponViewModel.UserUiModel(
                productCoupon = true
            )

        } else if (result is HttpHelper.Error) {
            _uiState.value = CouponViewModel.UserUiModel(
                showError = result.exception.message
            )
        }
    }
}
