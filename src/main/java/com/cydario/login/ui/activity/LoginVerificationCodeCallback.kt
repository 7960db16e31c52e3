/*
 * Turns the mode 2 verification response into either a failure toast or the invitation screen.
 */
package com.cydario.login.ui.activity

import com.google.gson.JsonObject
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.logger.toast
import org.jetbrains.anko.startActivity

internal class LoginVerificationCodeCallback(
    private val activity: LoginVerificationActivity,
    private val isChangeAccount: Boolean
) : (JsonObject?) -> Unit {
    override fun invoke(it: JsonObject?) {
        // These defaults stay when the response is null or lacks a key, so a missing code leads to
        // the toast and a missing expiry is passed on as 0.
        var qrCodeNumber = ""
        var expireTime: Long = 0
        if (it != null) {
            if (it.has("qrCodeNumber")) {
                qrCodeNumber = it["qrCodeNumber"].asString
            }
            if (it.has("expireTime")) {
                expireTime = it["expireTime"].asLong
            }
        }
        when {
            qrCodeNumber.isEmptyBase() -> {
                activity.toast("邀请码获取失败")
            }
            else -> {
                // Passes userId, the code, the expiry and the change-account flag to the
                // invitation screen.
                activity.startActivity<InvitationActivity>(
                    "id" to activity.userId,
                    "code" to qrCodeNumber,
                    "expireTime" to expireTime,
                    "isChangeAccount" to isChangeAccount
                )
            }
        }
    }

}
