/*
 * Fetches nearby-user info for the view model's map, showing loading only when isDialog is true.
 * The result is applied on the main thread: success stores the user and publishes it, and failure
 * publishes the error message.
 */
package com.cydario.main.ui.viewmodel.near

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.NearUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NearbyViewModel.getNearInfo(isDialog: Boolean) {
    if (isDialog) withContext(Dispatchers.Main) {
        showLoading()
    }
    val result = httpHelper.getNearInfo(map)
    when (result) {
        is HttpHelper.Success -> {
            withContext(Dispatchers.Main) {
                // The cast requires the success payload to be a NearUserInfo, or it throws
                // ClassCastException.
                user = result.data as NearUserInfo
                _uiState.value =
                    NearbyViewModel.NearbyUiModel(user = result.data as NearUserInfo)
            }
        }

        is HttpHelper.Error -> {
            withContext(Dispatchers.Main) {
                _uiState.value =
                    NearbyViewModel.NearbyUiModel(error = result.exception.message)
            }

        }
    }

}
