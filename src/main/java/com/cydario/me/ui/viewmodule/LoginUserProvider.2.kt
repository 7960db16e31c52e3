package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

/**
 * 本地loginUserInfoProvider
 */
val LoginUserProvider: () -> UserLogin? = { loginUserInfo() }
