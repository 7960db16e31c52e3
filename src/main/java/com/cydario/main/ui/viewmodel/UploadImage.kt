/*
 * Uploads the file at cutPath as an avatar: runs UploadImgLoading on the main thread, sends the
 * file as a multipart part, then passes the result to UploadImgUpdate on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.toRequestBody
import com.cydario.commonlib.constant.UploadImageEnum
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

internal class UploadImage(
    private val cutPath: String,
    private val viewModel: UserInfoViewModel
) {
    suspend operator fun invoke() {
        // 上传图片开始
        withContext(Dispatchers.Main) {
            UploadImgLoading(viewModel)()
        }
        val file = File(cutPath)
        val multipartBody = file.toRequestBody()
        val part = MultipartBody.Part.createFormData("file", file.name, multipartBody)

        // The upload runs in the caller's coroutine context, between the two main-thread steps.
        val result = viewModel.httpHelper.uploadImg(part, UploadImageEnum.avater.type)

        // 切换到主线程处理结果
        withContext(Dispatchers.Main) {
            UploadImgUpdate(result, viewModel)()
        }
    }
}
