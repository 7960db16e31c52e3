package com.cydario.login.ui.activity

import android.content.Context
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.core.HttpHelper

fun UserLogin.startLoginVerificationActivity(context: Context, isChangeAccount: Boolean, isCodeLogin: Boolean = false) {
    context.startActivity<LoginVerificationActivity>(
        "id" to id,
        "phone" to phone,
        "phonePrefix" to phonePrefix,
        "isNewEquipmentPhoneVerify" to ((loginSettings?.newEquipmentPhoneVerify == 1) && (loginSettings?.phoneVerify != 1) && !isCodeLogin),
        "isOldVerify" to (loginSettings?.oldVerify == 1),
        "isFriendAssistanceVerify" to (loginSettings?.friendAssistanceVerify == 1),
        "isChangeAccount" to isChangeAccount
    )
}

internal fun LoginVerificationActivity.handleVerifyModeResult(
    it: HttpHelper<JsonObject?>,
    callBack: (JsonObject?) -> Unit
) {
    // Loading is dismissed for every result, but only Success reaches callBack; other results end
    // here with no feedback.
    dismissLoading()
    when (it) {
        is HttpHelper.Success -> {
            callBack(it.data)
        }
        else -> {}
    }
}
