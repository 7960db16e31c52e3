/*
 * Uploads the cropped image at cutPath as an avatar through the view model's HTTP helper. It shows
 * a loading state on the main thread first, then passes the result to uploadImgUpdate.
 */
package com.cydario.main.ui.viewmodel.trends

import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

suspend fun TrendsViewModel.uploadImgSuspend(cutPath: String) {
    withContext(Dispatchers.Main) {
        uploadImgLoading(this@uploadImgSuspend)
    }
    val file = File(cutPath)
    val fileRQ = file.toRequestBody()
    val part = MultipartBody.Part.createFormData("file", file.name, fileRQ)
    // This call runs on the caller's dispatcher; only the two UI calls switch to Main.
    val uploadImg = httpHelper.uploadImg(part, UploadImageEnum.avater.type)
    withContext(Dispatchers.Main) {
        uploadImgUpdate(uploadImg, this@uploadImgSuspend)
    }
}
