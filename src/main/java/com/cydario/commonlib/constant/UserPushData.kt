package com.cydario.commonlib.constant

import com.tencent.bugly.crashreport.CrashReport
import com.velretia.socket.model.UserLogin
import sdk.SdkState

/**
 * Hands the logged-in user's data to the crash-report SDK, so reports name the account they came
 * from. Runs each time the login user is stored (UserLogin.putLoginUserInfo); nothing happens
 * while the SDK is not started.
 */
object UserPushData {
    fun userConfig(user: UserLogin) {
        if (SdkState.bugly && user.id.isNotEmpty()) {
            CrashReport.setUserId(SdkState.appContext, user.id)
        }
    }
}
