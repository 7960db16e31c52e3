/*
 * Function object that returns the logged-in user's info from loginUserInfo, which may be null.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.loginUserInfo

import com.velretia.socket.xmpp.db.model.User

object GeneralSetViewModelUserClosure2 : () -> User? {
    override fun invoke(): User? = loginUserInfo()
}
