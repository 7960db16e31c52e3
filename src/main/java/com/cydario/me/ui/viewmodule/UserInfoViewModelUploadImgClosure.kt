/*
 * Uploads the image at cutPath as a multipart part named file, showing loading on Main first and
 * then writing the success or error result to _uiState on Main.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoViewModelUploadImgClosure(
    private val viewModel: UserInfoViewModel,
    private val cutPath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { viewModel.showLoading() }
        val file = File(cutPath)
        // The whole file becomes the request body; toMediaTypeOrNull returns null if the type
        // string fails to parse.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val videoBody = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val helper = viewModel.httpHelper.uploadImg(videoBody, 1)
        withContext(Dispatchers.Main) {
            when (helper) {
                is HttpHelper.Success -> {
                    // Each branch replaces the state with a new MineUiModel; the cast throws if a
                    // success carries data that is not a JsonObject.
                    viewModel._uiState.value = UserInfoViewModel.MineUiModel(uploadImgSuccess = (helper.data as JsonObject).toString())
                }
                is HttpHelper.Error -> viewModel._uiState.value =
                    UserInfoViewModel.MineUiModel(showError = helper.exception.message)
            }
        }
    }
}
