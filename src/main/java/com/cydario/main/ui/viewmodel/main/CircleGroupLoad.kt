/*
 * Calls httpHelper.circleGroup with the view model's map, then publishes either circleGroup or
 * showError4. The request runs on the caller's dispatcher, and each state write is switched to
 * Dispatchers.Main.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FindViewModel.circleGroupLoad(isDialog: Boolean) {
    // Without isDialog, the previous state stays visible until the result arrives.
    if (isDialog) withContext(Dispatchers.Main) { _uiState.value = FindUiModel(showProgress4 = true) }

    val result = httpHelper.circleGroup(map)
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            _uiState.value = FindUiModel(
                circleGroup = result.data
            )
        } else if (result is HttpHelper.Error) {
            _uiState.value = FindUiModel(
                showError4 = result.exception.message
            )
        }
    }
}
