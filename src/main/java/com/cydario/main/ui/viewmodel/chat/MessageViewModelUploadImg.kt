/*
 * Uploads a cropped image file as a multipart avatar upload and reports the result through the
 * view model's UI state. A loading indicator is shown on the main thread before the request. The
 * outcome is also written back on the main thread.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.io.File

internal suspend fun MessageViewModel.uploadImg(cutPath: String) {
    withContext(Dispatchers.Main) {
        // Runs before the file is read or the request is built, so the loading indicator is
        // already visible while the upload is in progress.
        showLoading()
    }
    val file = File(cutPath)
    val requestBody = file.toRequestBody()
    // The part uses the form field name "file" and carries the local file's own name.
    val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
    val result = httpHelper.uploadImg(body, UploadImageEnum.avater.type)
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                // On success the returned data becomes uploadImgSuccess in a fresh state object.
                _uiState.value = MessageUiModel(
                    uploadImgSuccess = result.data
                )
            }

            is HttpHelper.Error -> {
                _uiState.value = MessageUiModel(
                    showError = result.exception.message
                )
            }

            else -> {

            }
        }
    }
}
