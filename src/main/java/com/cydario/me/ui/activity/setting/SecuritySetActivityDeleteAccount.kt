/*
 * Clears the cached account and the local database in the calling coroutine's context, then on
 * Main shows a toast, routes to login and hides the loading indicator.
 */
package com.cydario.me.ui.activity.setting

import com.velretia.socket.xmpp.LoginManager
import com.velretia.socket.xmpp.db.deleteDB
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.helper.logger.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SecuritySetActivity.deleteAccountAndLogout() {
    LoginManager.deleteAccountCache()
    deleteDB()

    withContext(Dispatchers.Main) {
        toast("注销成功")
        startLogin()
        dismissLoading()
    }
}
