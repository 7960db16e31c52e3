/*
 * Returns whatever loginUserInfo gives, a possibly null UserLogin, on each call.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

object GeneralSetViewModelUser : () -> UserLogin? {
    override fun invoke(): UserLogin? {
        return loginUserInfo()
    }
}
