/*
 * Stores the captured flag in the advertisement field as 1 or 0, and does nothing when the
 * settings are null.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserSettings

class AdFilterValueSetter(private val enabled: Boolean) : (UserSettings?) -> Unit {
    override fun invoke(settings: UserSettings?) {
        settings?.advertisement = if (enabled) { 1 } else { 0 }
    }
}
