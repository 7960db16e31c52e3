/*
 * Supplies the logged-in user's id, read from ConfigOptions on every call.
 */
package com.cydario.main.ui.activity.friend

import com.velretia.socket.xmpp.ConfigOptions

object PersonalInfoLoginUserId : () -> String{

    override fun invoke(): String {
        return ConfigOptions.loginId
    }
}
