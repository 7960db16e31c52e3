/*
 * Wraps the cropped image at cutPath as a multipart part and uploads it with the given type, then
 * hands the response to uploadIdCardResult.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.http.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.io.File

internal suspend fun RealNameViewModel.uploadIdCardBlock(cutPath: String, type: Int) {
    val file = File(cutPath)
    val requestFile = file.toRequestBody()
    // The form field is "file" and the filename is the file's own last path segment.
    val imgBody = MultipartBody.Part.createFormData("file", file.name, requestFile)
    val result = httpHelper.uploadIdCard(imgBody, type)

    // The result handler sets UI state, so it runs on the main dispatcher.
    withContext(Dispatchers.Main) { uploadIdCardResult(result) }
}
