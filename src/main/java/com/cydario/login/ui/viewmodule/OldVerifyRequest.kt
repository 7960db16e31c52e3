/*
 * Sends the old verification code and the user id as a JSON body, then passes the response to
 * loginFinish.
 */
package com.cydario.login.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toJsonRequestBody

/**
 * 验证旧验证码
 */
internal suspend fun SignViewModel.oldVerifyBody(
    code: String,
    userId: String
) {
    // Loading is shown on the main thread before the request starts.
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val data = hashMapOf(
        "oldCode" to code,
        "userId" to userId
    ).toJsonRequestBody()
    loginFinish(
        result = httpHelper.oldVerify(data)
    )
}
