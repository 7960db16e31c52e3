package com.cydario.me.ui.viewmodule

import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 实名认证请求
 */
internal suspend fun CouponViewModel.realNameVerifyRequest(map: java.util.HashMap<String, String>) {
    // The map is sent as JSON, and unlike productCouponRequest no loading is shown first.
    val params = map.toJsonString()
    params.logv()
    val result = httpHelper.realNameVerify(params.toJsonRequestBody())
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            // Success is a model with every field at its default, clearing any earlier error (as
            // the view model's own realNameVerify reports it).
            _uiState.value = CouponViewModel.UserUiModel(
            )
        } else if (result is HttpHelper.Error) {
            _uiState.value = CouponViewModel.UserUiModel(
                showError = result.exception.message
            )
        }
    }
}
