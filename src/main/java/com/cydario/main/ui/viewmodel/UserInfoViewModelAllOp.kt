/*
 * Runs one bulk request, with the loading and result calls switched to Dispatchers.Main.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 批量操作
internal suspend fun UserInfoViewModel.allOpRequest(type: Int) {
    withContext(Dispatchers.Main) { allOpLoading() }
    // 1 refuses all, 2 deletes all, and any other value agrees to all.
    val helper = when (type) {
        1 -> httpHelper.allRefuse()
        2 -> httpHelper.allDelete()
        else -> httpHelper.allAgree()
    }
    withContext(Dispatchers.Main) { allOpResult(helper) }
}
