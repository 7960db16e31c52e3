/*
 * Clears the invitation-friends count on the settings; a null receiver does nothing.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserSettings

fun UserSettings?.resetInvitationFriends() {
    this?.run {
        invitationFriends = 0
    }
}
