/*
 * Publishes an image upload result: success places the returned JsonObject in uploadImgSuccess, an
 * error places the exception message in showError.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal class UploadImgUpdate(
    private val result: HttpHelper<JsonObject>,
    private val viewModel: UserInfoViewModel
) {

    operator fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                // The model is replaced whole, so flags from an earlier state are not carried
                // over.
                viewModel._uiState.value = UserInfoViewModel.FriendUiModel(
                    uploadImgSuccess = result.data,
                )
            }

            is HttpHelper.Error -> {
                viewModel._uiState.value =
                    UserInfoViewModel.FriendUiModel(showError = result.exception.message)
            }

        }
    }
}
