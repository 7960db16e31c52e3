/*
 * Returns the logged-in user from loginUserInfo on each call, which may be null.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.loginUserInfo
import com.velretia.socket.xmpp.db.model.User

object PrivacySetViewModelUserClosure2 : () -> User? {
    override fun invoke(): User? = loginUserInfo()
}
