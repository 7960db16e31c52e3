/*
 * Sends an account-cancellation request as a suspend closure: a first step runs on the main
 * thread, the type and any password go through the view model's repository, then the reply is
 * handed to a second main-thread step.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.utils.MD5Base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecuritySetViewModelCancellationAccount2Closure(
    val viewModel: SecuritySetViewModel,
    val type: Int,
    val pwd: String? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, SecuritySetViewModelCancellationAccount2Closure1x1(this))
        val map = HashMap<String, String>().apply {
            put("type", type.toString())
            // The login password, when the cancellation is confirmed with it, goes as its MD5.
            pwd?.let { put("password", MD5Base.md5(it)) }
        }
        // Runs on the caller's dispatcher, so the second step waits for this reply.
        val helper = viewModel.httpHelper.cancellationAccount(map)
        withContext(Dispatchers.Main, SecuritySetViewModelCancellationAccount2Closure1x2(this, helper))
    }
}
