/*
 * Clears the background image of the given UserSettings; null input does nothing.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserSettings

object GeneralSetResetChatBackground : (UserSettings?) -> Unit {
    override fun invoke(t: UserSettings?) {
        t?.apply {
            backgroundImg = ""
        }
    }
}
