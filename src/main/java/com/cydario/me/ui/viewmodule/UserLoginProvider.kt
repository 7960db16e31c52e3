/*
 * Each call reads loginUserInfo() again; the result may be null.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

internal val userLoginDelegate: () -> UserLogin? = { loginUserInfo() }
