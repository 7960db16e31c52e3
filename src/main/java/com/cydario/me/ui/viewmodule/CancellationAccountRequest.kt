/*
 * Runs account cancellation: shows loading on the main thread, sends the type (plus the password
 * through MD5Base.md5 when one is given), and passes the outcome to
 * cancellationAccountResultUpdate on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.utils.MD5Base
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 注销账户Request
 */
suspend fun SecuritySetViewModel.cancellationAccountRequest(type: Int, pwd: String?) {
    withContext(Dispatchers.Main) {
        cancellationAccountShowLoading()
    }
    val map = hashMapOf("type" to type.toString())
    if (pwd != null) {
        map["password"] = MD5Base.md5(pwd)
    }
    val cancellationAccountValue = httpHelper.cancellationAccount(map)
    if (cancellationAccountValue is HttpHelper.Success) {
        // Only a successful call stores the type on the cached user and persists it; a null user
        // skips both steps, but the UI is still updated below.
        user?.cancellationType = type
        user?.updateUserInfo()
    }
    withContext(Dispatchers.Main) {
        cancellationAccountResultUpdate(cancellationAccountValue, type)
    }
}
