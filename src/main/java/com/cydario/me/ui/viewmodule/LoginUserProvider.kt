package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

/**
 * Each call re-reads the login user rather than caching it.
 */
object LoginUserProvider : () -> UserLogin {
	override fun invoke(): UserLogin {
		return loginUserInfo()
	}
}
