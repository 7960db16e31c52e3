/*
 * Routes a login result by its status, using tokenInvalid(model) when no user is passed; UI steps
 * run on Dispatchers.Main and only status 0 reaches LoginManager.init.
 */
package com.velretia.socket.xmpp

import android.content.Context

import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.http.tokenInvalid
import com.lxj.xpopup.impl.LoadingPopupView
import com.cydario.commonlib.uikit.model.Account

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun startChatServiceBlock(user: UserLogin?, model: Account, isChangeAccount: Boolean, load: Ref.ObjectRef<LoadingPopupView?>, context: Context, userId: String, isLaunch: Boolean) {
    // If tokenInvalid also returns null, the let block below is skipped and nothing happens.
    val userLogin = if (user != null) user else tokenInvalid(model)
    userLogin?.let {
        when {
            userLogin.status == 0 -> {
                // Only when switching accounts is the old session prepared and logged out before
                // init.
                if (isChangeAccount) {
                    withContext(Dispatchers.Main) {
                        prepareChangeAccount(context, userId)
                    }
                    LoginManager.logout()
                    // A fixed one-second pause follows logout before the popup closes.
                    delay(1000)
                    load.element?.let {
                        withContext(Dispatchers.Main) {
                            closeLoadingAfterLogout(it)
                        }
                    }
                    // The team_helper recent entry is deleted only when groupHelper is disabled.
                    if (!ConfigOptions.groupHelper) {
                        RecentManager.getInstance().deleteRecent("team_helper")
                    }
                } else {
                    load.element?.let {
                        withContext(Dispatchers.Main) {
                            closeLoading(it)
                        }
                    }
                }
                LoginManager.init(context, userLogin)
            }
            // Status 1 and every other value only call main-thread handlers, with no
            // LoginManager.init.
            userLogin.status == 1 -> {
                withContext(Dispatchers.Main) {
                    handleLoggedIn(load, isLaunch, userLogin)
                }
            }
            else -> {
                withContext(Dispatchers.Main) {
                    handleOtherStatus(load, isLaunch)
                }
            }
        }
    }
}
