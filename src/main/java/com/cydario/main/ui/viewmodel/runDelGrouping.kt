/*
 * Shows loading on Main, calls delGrouping in the caller's context, then applies the result on
 * Main.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.userId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupFriendViewModel.runDelGrouping(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoadingForDelGrouping()
    }
    // Changes the caller's map in place and overwrites any existing id entry.
    map["id"] = userId.toString()
    val result = httpHelper.delGrouping(map)
    withContext(Dispatchers.Main) {
        applyDelGroupingResult(result)
    }
}
