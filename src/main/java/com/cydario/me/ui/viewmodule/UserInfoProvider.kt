/*
 * Exposes the logged-in user as a function object, returning whatever loginUserInfo gives,
 * possibly null.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

/**
 * 提供登录用户信息
 */
internal object UserInfoProvider : () -> UserLogin? {
    override fun invoke(): UserLogin? {
        return loginUserInfo()
    }
}
