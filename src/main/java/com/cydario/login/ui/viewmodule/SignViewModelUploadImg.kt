/*
 * Uploads the cropped image at cutPath as a multipart "file" part tagged with
 * UploadImageEnum.other. It shows the loading state on the main thread first, then hands the
 * result to uploadImgBodyUi, also on the main thread.
 */
package com.cydario.login.ui.viewmodule

import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.io.File

internal suspend fun SignViewModel.uploadImgBody(
    cutPath: String, token: String, userId: String
) {
    withContext(Dispatchers.Main) { uploadImgLoading() }
    val file = File(cutPath)
    val requestBody = file.toRequestBody()
    val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
    // The right-hand httpHelper is the view model's property, because the local being declared is
    // not yet in scope. The request runs on the caller's dispatcher.
    val httpHelper = httpHelper.uploadImg(
        part = body, UploadImageEnum.other.type, token, userId
    )
    withContext(Dispatchers.Main) { uploadImgBodyUi(httpHelper) }
}
