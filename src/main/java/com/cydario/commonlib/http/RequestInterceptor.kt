package com.cydario.commonlib.http

import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.getUserId
import com.velretia.socket.xmpp.ConfigOptions

/**
 * The app's request headers: the logged-in user's token and id, the role key from the global
 * config, and the server-corrected clock.
 */
class RequestInterceptor : BaseRequestInterceptor() {
    override val headerToken: String
        get() = getToken() ?: ""

    override val headerAesKey: String
        get() = ConfigOptions.roleKeys

    override val headerUserId: String
        get() = getUserId() ?: ""

    override val currentTimeMillis: Long
        get() = com.cydario.commonlib.helper.ext.currentTimeMillis()
}
