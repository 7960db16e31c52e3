/*
 * Requests invite records and hands the result to inviteRecordResult on the main dispatcher,
 * showing loading first only when isDialog is true.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InviteViewModel.inviteRecordRequest(isDialog: Boolean, map: HashMap<String, String>) {
    if (isDialog) withContext(Dispatchers.Main) {
        inviteRecordLoading(this@inviteRecordRequest)
    }
    // The request runs in the caller's coroutine context.
    val result = httpHelper.inviteRecord(map)
    withContext(Dispatchers.Main) {
        inviteRecordResult(result, this@inviteRecordRequest)
    }
}
