/*
 * Fetches groupings, showing loading first only if asked; isFitter selects category 3, otherwise
 * 1, and the result is applied on Main.
 */
package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GroupFriendViewModel.runGrouping(isDialog: Boolean) {
    // When isDialog is false, no loading state is emitted before the request.
    if (isDialog) {
        withContext(Dispatchers.Main) {
            showLoadingForGrouping()
        }
    }
    val category = if (isFitter) 3 else 1
    val result = httpHelper.getGrouping(
        hashMapOf("category" to category.toString())
    )
    withContext(Dispatchers.Main) {
        applyGroupingResult(result)
    }
}
