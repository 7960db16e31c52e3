/*
 * A no-argument function object that starts a chat with false and the ID from
 * ConfigOptions.getLoginId().
 */
package com.cydario.main.ui.fragment

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.commonlib.config.router.startChat
import kotlin.jvm.functions.Function0

internal object StartChatAction : Function0<Unit> {
    override fun invoke() {
        startChat(false, ConfigOptions.getLoginId())

    }
}
