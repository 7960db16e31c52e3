/*
 * Uploads the image at cutPath as a multipart request for CreateTeamViewModel, then publishes
 * either the returned JsonObject or the error message to _uiState on Main.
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

class CreateTeamViewModelUploadImgClosure(
    val viewModel: CreateTeamViewModel,
    val cutPath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { viewModel.showLoading() }
        val file = File(cutPath)
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The form field is named "file" and its filename is the last path segment, so
        // /cache/crop.jpg is sent as crop.jpg.
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val result = viewModel.httpHelper.uploadImg(part, 1)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // Unlike newGroup's nullable cast, this cast throws if the payload is null or
                    // not a JsonObject.
                    viewModel._uiState.value = CreateTeamViewModel.TeamUiModel(uploadImgSuccess = result.data as JsonObject)
                }
                is HttpHelper.Error -> {
                    viewModel._uiState.value = CreateTeamViewModel.TeamUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
