/*
 * Uploads the image at cutPath as a multipart part named "file" and publishes the outcome as a new
 * TeamSettingUiModel on model._uiState. Loading is shown on the main dispatcher before the
 * request, and the state is written on the main dispatcher after it.
 */
package com.cydario.main.ui.viewmodel.team

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class TeamSettingModelUploadImgClosure(
    val model: TeamSettingModel,
    val cutPath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        val file = File(cutPath)
        val requestFile: RequestBody = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(),
            file
        )
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                requestFile
            )

        val result = model.httpHelper.uploadImg(body, 2)
        withContext(Dispatchers.Main) {
            // Each branch replaces the whole state with a fresh TeamSettingUiModel that sets a
            // single named field, so every other field takes its constructor default.
            when (result) {
                is HttpHelper.Success -> {
                    model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                        uploadImgSuccess = result.data
                    )
                }
                is HttpHelper.Error -> {
                    // Throwable.message is nullable, so showError can be null when the exception
                    // carries no message.
                    model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                        showError = result.exception.message
                    )
                }
            }

        }
    }
}
