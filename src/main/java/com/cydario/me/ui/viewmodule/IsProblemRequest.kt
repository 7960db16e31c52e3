/*
 * Asks the server whether security questions are set for an account, then publishes the Boolean
 * result on the main thread; a null account sends an empty map.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 判断是否设置问题Request
 */
suspend fun SecuritySetViewModel.isProblemRequest(account: String?) {
    val map = HashMap<String, String>()
    if (account != null) {
        map["account"] = account
    }
    val isProblem = httpHelper.isProblem(map)
    withContext(Dispatchers.Main) {
        isProblemResultUpdate(isProblem)
    }
}
