/*
 * Adds an emoticon image upload to the view model: it shows loading on the main thread, sends the
 * file at the given path as the "file" form part, then turns the result into a new UI state.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.http.core.HttpHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

internal suspend fun ManageEmoticonViewModel.uploadImg(cutPath: String) {
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val file = File(cutPath)
    val exResult = httpHelper.uploadImg(
        MultipartBody.Part
            .createFormData("file", file.name, file.toRequestBody()),
        UploadImageEnum.emoticon.type
    )
    // The state is set back on the main thread, and each outcome builds a fresh UiModel with only
    // its own field set.
    withContext(Dispatchers.Main) {
        when (exResult) {
            is HttpHelper.Error -> {
                _uiState.value = ManageEmoticonViewModel.UiModel(showError = exResult.exception.message)
            }
            is HttpHelper.Success -> {
                _uiState.value = ManageEmoticonViewModel.UiModel(uploadImgSuccess = exResult.data)
            }
        }
    }
}
