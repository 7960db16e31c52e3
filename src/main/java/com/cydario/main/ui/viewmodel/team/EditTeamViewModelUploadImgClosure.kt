/*
 * Uploads the image at cutPath and reports the result: it first runs
 * EditTeamViewModelUploadImgClosure1x1 on the main thread, then sends the file as a multipart part
 * and, back on the main thread, writes either the returned JSON or the error message into the view
 * model's UI state.
 */
package com.cydario.main.ui.viewmodel.team

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Uploads the cropped team image at [cutPath] and publishes the outcome to the view model's UI state.
 */
class EditTeamViewModelUploadImgClosure(
    private val viewModel: EditTeamViewModel,
    private val cutPath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, EditTeamViewModelUploadImgClosure1x1(viewModel))
        val file = File(cutPath)
        val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        // Runs in the caller's coroutine context, so the upload only leaves the main thread if the
        // caller's dispatcher does.
        val result = viewModel.httpHelper.uploadImg(part, 1)
        // The UI state is only written here, on the main thread, after the upload returns.
        withContext<Unit>(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    val teamData = result.data as JsonObject
                    viewModel._uiState.value = EditTeamViewModel.EditTeamUiModel(uploadImgSuccess = teamData)
                }
                is HttpHelper.Error -> {
                    // The exception message may be null, which is then passed on as showError.
                    viewModel._uiState.value = EditTeamViewModel.EditTeamUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
