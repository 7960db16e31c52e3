/*
 * Uploads the image file at the given path as an avatar and publishes the outcome as a new
 * TeamUiModel. First loading is shown on the main thread. Then the multipart request is built and
 * sent on the caller's context, and the result is written back on Main.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.http.core.HttpHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

private suspend fun CreateTeamViewModel.uploadAvatar(cutPath: String) {
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val file = File(cutPath)
    val requestFile = file.toRequestBody()
    // The form field is named file and keeps the file's own name.
    val fileRequest = MultipartBody.Part.createFormData("file", file.name, requestFile)
    val result = httpHelper.uploadImg(fileRequest, UploadImageEnum.avater.type)
    // Switches back to Main before setting _uiState, so state writes stay on the main thread.
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> _uiState.value = CreateTeamViewModel.TeamUiModel(uploadImgSuccess = result.data)
            is HttpHelper.Error -> _uiState.value =
                CreateTeamViewModel.TeamUiModel(showError = result.exception.message)
        }
    }
}
