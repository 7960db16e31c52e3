/*
 * Copies the captured flag into hideDuration as 1 for true and 0 for false, leaving null settings
 * untouched.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserSettings

class HideOnlineValueSetter(private val enabled: Boolean) : (UserSettings?) -> Unit {
    override fun invoke(settings: UserSettings?) {
        settings?.hideDuration = if (enabled) {
            1
        } else {
            0
        }
    }
}
