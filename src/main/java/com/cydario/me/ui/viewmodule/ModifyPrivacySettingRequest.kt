/*
 * Sends privacy-setting changes with the logged-in user's id added. The coupon view model variant
 * discards the response. The security-settings variant, on success, copies a changed lock-screen
 * time into the cached user and saves it, and on any other result reports it on the main
 * dispatcher.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend infix fun HashMap<String, String>.modifyPrivacySettingRequest(viewModel: CouponViewModel) {
    val json = this
    // Writes into the caller's map, so the caller sees userId afterwards.
    json["userId"] = ConfigOptions.loginId
    viewModel.httpHelper.run {
        modifyPrivacySetting(json)
    }
}

/**
 * 更新隐私设置Request
 */
suspend fun SecuritySetViewModel.modifyPrivacySettingRequest(
    map: HashMap<String, String>
) {
    map["userId"] = ConfigOptions.loginId
    when (val value = httpHelper.modifyPrivacySetting(map)) {
        is HttpHelper.Success -> {
            // With no cached user there is nothing to update locally, so success ends here.
            val user = user ?: return
            val setting = user.setting
            // Only lockScreenTime is copied locally; other keys reach the server alone. For
            // example, "lockScreenTime" to "5" sets the setting to 5, serializes it back into
            // userSettings and saves the user.
            if (map.containsKey("lockScreenTime")) {
                setting?.lockScreenTime = map["lockScreenTime"].toString().toInt()
                user.userSettings = setting?.toJsonString()
                user.updateUserInfo()
            }
        }

        else -> {
            withContext(Dispatchers.Main) {
                modifyPrivacyErrorUpdate(value)
            }
        }
    }
}
