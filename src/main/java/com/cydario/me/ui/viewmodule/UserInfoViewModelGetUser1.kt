/*
 * Fetches a user, defaulting to the logged-in id, and stores it on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.http.getUser as fetchUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserInfoViewModel.getUser(userId: String? = null) {
    val user = fetchUser(userId ?: ConfigOptions.loginId)
    withContext(Dispatchers.Main) {
        // A result that is not a UserLogin sets user to null.
        this@getUser.user = user as? UserLogin
    }
}
