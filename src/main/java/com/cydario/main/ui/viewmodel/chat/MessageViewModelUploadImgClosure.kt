/*
 * Uploads the image at cutPath as a multipart form part and posts the outcome to the view model's
 * UI state. Loading is shown on the main thread first. The upload runs in the caller's context,
 * and the result is handled back on the main thread.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 上传图片
 * @param cutPath String
 */
class MessageViewModelUploadImgClosure(
    val model: MessageViewModel,
    val cutPath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        val file = File(cutPath)
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part is sent under the form field name "file", carrying the file's own name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        val result = model.httpHelper.uploadImg(body, 1)
        withContext(Dispatchers.Main) {
            // Each outcome replaces the whole UI state with a new MessageUiModel that sets one
            // field, so values from the previous state are not carried over.
            when (result) {
                is HttpHelper.Success -> model._uiState.value =
                    MessageViewModel.MessageUiModel(uploadImgSuccess = result.data)
                is HttpHelper.Error -> {
                    // A Throwable's message is nullable, so showError can receive null.
                    model._uiState.value =
                        MessageViewModel.MessageUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
