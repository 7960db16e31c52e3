package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

/**
 * 本地loginUserInfoProvider: each call re-reads the login user rather than caching it (null when
 * no one is logged in).
 */
object LoginUserProvider : () -> UserLogin? {
	override fun invoke(): UserLogin? {
		return loginUserInfo()
	}
}
