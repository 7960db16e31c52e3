/*
 * Uploads a cropped image as a chat-background file and reports the result through the view
 * model's UI state. Loading is shown on Main first, the request runs on the caller's dispatcher,
 * and Main then receives either the returned data or the error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.io.File

/**
 * 上传文件
 */
internal suspend fun TeamSettingModel.uploadImgRequest(cutPath: String) {

    withContext(Dispatchers.Main) { showLoading() }//刷新加载状态

    //上传文件对象
    val file = File(cutPath)
    val requestBody = file.toRequestBody()
    // The multipart field is named "file" and keeps the file's own name.
    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
    //请求网络
    val baseModel =
        httpHelper.uploadImg(part, UploadImageEnum.chatBg.type)

    withContext(Dispatchers.Main) {
        //更新状态
        when(baseModel){
            is HttpHelper.Success -> _uiState.value = TeamSettingModel.TeamSettingUiModel(uploadImgSuccess = baseModel.data)
            is HttpHelper.Error -> _uiState.value = TeamSettingModel.TeamSettingUiModel(showError = baseModel.exception.message)
            else -> Unit
        }
    }
}
