/*
 * Function object that returns the logged-in user from loginUserInfo, which may be null.
 */
package com.cydario.me.ui.activity.aty

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

object LoginUserProvider : () -> UserLogin?{
    override fun invoke(): UserLogin? {
        return loginUserInfo()
    }

}
