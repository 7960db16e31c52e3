/*
 * Each call re-reads loginUserInfo(), which may return null.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

internal object UserFactory : () -> UserLogin? {
    override fun invoke() = loginUserInfo()
}
