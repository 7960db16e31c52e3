/*
 * Uploads the image at cutPath as a multipart form part through the view model's HttpHelper, then
 * publishes the result to the view model's UI state. A main-thread step runs first, the request is
 * built and sent, and the outcome is written back on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 上传图片
 * */
class ManageEmoticonViewModelUploadImgClosure(
    val viewModel: ManageEmoticonViewModel,
    val cutPath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until this main-dispatcher step finishes, so it completes before the upload
        // begins.
        withContext(Dispatchers.Main, ManageEmoticonViewModelUploadImgClosure1x1(viewModel))
        val file = File(cutPath)
        val requestBody: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The form field is named "file" and carries the file's own name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val result = viewModel.httpHelper.uploadImg(body, 1)
        withContext(Dispatchers.Main) {
            // A result that is neither Success nor Error leaves the UI state unchanged.
            if (result is HttpHelper.Success) {
                // Each result replaces the whole UiModel, so its other fields take their defaults.
                viewModel._uiState.value = ManageEmoticonViewModel.UiModel(uploadImgSuccess = result.data)
            } else if (result is HttpHelper.Error) {
                viewModel._uiState.value = ManageEmoticonViewModel.UiModel(showError = result.exception.message)
            }
        }
    }
}
