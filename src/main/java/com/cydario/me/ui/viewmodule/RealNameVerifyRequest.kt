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
            // Only isRealNameVerify is set; every other field returns to its default, clearing any
            // earlier error.
            _uiState.value = CouponViewModel.UserUiModel(
                isRealNameVerify = true,
            )
        } else if (result is HttpHelper.Error) {
            _uiState.value = CouponViewModel.UserUiModel(
                isError = result.exception.message
            )
        }
    }
}
