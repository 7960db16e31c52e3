/*
 * Fetches the nearby list using the shared map and can show a loading state first. The request
 * runs on the caller's dispatcher, and each UI state update is switched to the main thread.
 */
package com.cydario.main.ui.viewmodel.near

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NearbyViewModel.getNearListData(isDialog: Boolean) {
    if (isDialog) {
        withContext(Dispatchers.Main) {
            showNearListLoading()
        }
    }
    // Only these two result types are handled; either one ends with a main-thread update.
    when (val result = httpHelper.getNearList(map)) {
        is HttpHelper.Success -> {
            withContext(Dispatchers.Main) {
                applyNearList(result)
            }
        }
        is HttpHelper.Error -> {
            withContext(Dispatchers.Main) {
                showNearListError()
            }
        }
    }
}
