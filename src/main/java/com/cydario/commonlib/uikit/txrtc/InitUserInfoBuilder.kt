/*
 * When invoked, passes the stored User to the given CallTXActivity's buildUser.
 */
package com.cydario.commonlib.uikit.txrtc

import com.velretia.socket.xmpp.db.model.User

internal class InitUserInfoBuilder(private val activity: CallTXActivity, private val user: User):()->Unit{
    override fun invoke() {
        activity.buildUser(user)
    }
}
