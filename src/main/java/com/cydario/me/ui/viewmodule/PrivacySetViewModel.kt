package com.cydario.me.ui.viewmodule

import androidx.lifecycle.viewModelScope
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class PrivacySetViewModel : UserBaseViewModel() {

    /**
     * Lazy, so the login user is read on the first voiceAndVideo call and reused for the life of
     * this ViewModel.
     */
    private val user: UserLogin by lazy { loginUserInfo() }

    /**
     * 设置隐身状态
     */
    fun setStealth(invisible: Int, ids: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Work runs on IO, so loading is shown by switching to Main first.
            withContext(Dispatchers.Main) { showLoading() }
            val jsonStr = hashMapOf(
                    "id" to ids,
                    "invisible" to "$invisible"
            ).toJsonString()
            val requestBody = jsonStr.toJsonRequestBody()
            val result = httpHelper.setStealth(requestBody)
            // Results are posted back on Main; each emit is a fresh UserUiModel, so fields from an
            // earlier state are not kept.
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = UserUiModel(isSetSuccess = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = UserUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }

    fun uploadImg(cutPath: String?) {
        // A null path returns without showing loading or emitting any state.
        if (cutPath == null) return
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { showLoading() }
            val file = File(cutPath)
            val requestFile = file.toRequestBody()
            // The server reads the upload from the form field named "file".
            val imgFile = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val result = httpHelper.uploadImg(imgFile, UploadImageEnum.other.type)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = UserUiModel(imgUrl = result.data)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = UserUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }

    //============================== 设置用户是否开启来电通知 语音视频呼叫 ====================================

    /**
     * 设置用户语音视频通话权限
     * @param atVoice 语音通话权限，0表示不允许，1表示允许
     * @param atVideo 视频通话权限，0表示不允许，1表示允许
     */
    fun voiceAndVideo(atVideo: Int?, atVoice: Int?) {

        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) { showLoading() }
            val requestBody = mutableMapOf(
                    "zdPhone" to user.zdPhone,
                    "atVideo" to "$atVideo",
                    "atVoice" to "$atVoice"
            ).toJsonString().toJsonRequestBody()
            val result = httpHelper.modifyUserNewXmpp(requestBody)
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> {
                        _uiState.value = UserUiModel(isSetSuccess = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = UserUiModel(showError = result.exception.message)
                    }
                }
            }
        }
    }
}
