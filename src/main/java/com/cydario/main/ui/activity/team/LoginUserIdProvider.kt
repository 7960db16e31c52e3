/*
 * Exposes ConfigOptions' login id as a no-argument function returning String.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.ConfigOptions

object LoginUserIdProvider : () -> String {
    override fun invoke(): String = ConfigOptions.getLoginId()
}
