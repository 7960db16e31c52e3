/*
 * Builds a JSON body from the QR code and user id, calls friend verification, and passes the
 * response to loginFinish as a login.
 */
package com.cydario.login.ui.viewmodule

import app.common.CommonUtils2

internal suspend fun SignViewModel.friendVerifyBody(code: String, userId: String) {
    
        val jsonRequestBody = CommonUtils2.toJsonRequestBody(
            hashMapOf(
                "qrCodeNumber" to code,
                "userId" to userId
            ), "SIGN", 0, null
        )
        return loginFinish(httpHelper.friendVerify(jsonRequestBody))
    
}
