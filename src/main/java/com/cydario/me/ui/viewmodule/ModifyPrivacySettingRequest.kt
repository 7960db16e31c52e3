package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.ConfigOptions

suspend infix fun HashMap<String, String>.modifyPrivacySettingRequest(viewModel: CouponViewModel) {
    val json = this
    // Mutates the caller's map in place, adding or overwriting userId.
    json["userId"] = ConfigOptions.loginId
    viewModel.httpHelper.run {
        modifyPrivacySetting(json)
    }
}
