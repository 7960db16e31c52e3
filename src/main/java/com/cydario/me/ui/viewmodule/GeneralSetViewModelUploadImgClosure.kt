/*
 * Coroutine body that uploads the file at cutPath as a multipart part named file, then writes the
 * server's JSON reply or the error message into the view model's UI state. Loading always shows
 * first, and the state is written back on the main thread.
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

class GeneralSetViewModelUploadImgClosure(
    val model: GeneralSetViewModel,
    val cutPath: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //显示加载
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        val file = File(cutPath)
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        // The second argument 2 is passed to uploadImg as given.
        val result = model.httpHelper.uploadImg(body, 2)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // The success data is cast to JsonObject, so any other type throws
                    // ClassCastException on the main thread.
                    model._uiState.value = GeneralSetViewModel.UserUiModel(uploadImgSuccess = (result.data as JsonObject).toString())
                }
                is HttpHelper.Error -> {
                    model._uiState.value = GeneralSetViewModel.UserUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
