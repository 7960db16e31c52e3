/*
 * A singleton function object that calls loginUserInfo on every invocation and returns its
 * nullable result.
 */
package com.cydario.main.ui.view

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

internal object UserLoginProvider : () -> UserLogin? {
    // 返回当前登录用户信息
    override fun invoke(): UserLogin? {
        return loginUserInfo()
    }
}
