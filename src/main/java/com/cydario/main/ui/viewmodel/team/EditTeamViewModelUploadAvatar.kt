/*
 * Uploads a cropped image file as a group avatar and publishes the outcome to the view model's UI
 * state. Loading is shown first on the main thread, then the file goes up as a multipart "file"
 * part tagged with the avatar upload type.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel.EditTeamUiModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * 上传群组头像
 */
suspend fun EditTeamViewModel.uploadImg(cutPath: String){
    // showLoading runs on the main dispatcher, whatever dispatcher the caller uses.
    withContext(Dispatchers.Main){
        showLoading()

    }
    val file = File(cutPath)
    val requestBody = file.toRequestBody()
    val part =
        MultipartBody.Part.createFormData("file", file.name, requestBody)
    val typePart = UploadImageEnum.avater.type
    //上传头像
    when (val result = httpHelper.uploadImg(part, typePart)) {
        is HttpHelper.Success -> {
            withContext (Dispatchers.Main){
                 // Each result builds a fresh EditTeamUiModel, so fields not named here take their
                 // constructor defaults.
                 _uiState.value = EditTeamUiModel(uploadImgSuccess  = result.data)
            }
        }
        is HttpHelper.Error -> {
            withContext (Dispatchers.Main){
                _uiState.value = EditTeamUiModel(showError = result.exception.message)

            }
        }
    }

}
