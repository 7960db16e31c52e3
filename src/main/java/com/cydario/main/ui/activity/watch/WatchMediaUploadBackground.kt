/*
 * Uploads a local image as a background and saves the result to the user's profile. Must run
 * inside a coroutine, since the upload is a suspending call.
 */
package com.cydario.main.ui.activity.watch

import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.http.modifyPersonal
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.logger.toast

import app.camera2.AppUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

internal class WatchMediaUploadBackground(private val activity: WatchMediaActivity, private val path: String){

    suspend fun run(){
        // Uploads the file under OssType.BACKGROUND together with its MD5 checksum; the returned
        // message is the value stored in the profile.
        val msg = OssManager.getInstance().pushSync(
            OssType.BACKGROUND,
            path,
            AppUtils2.getFileMd5(File(path))
        )
        if (!msg.isEmptyBase()) {
            modifyPersonal(
                hashMapOf(
                    if (activity.option!!.type == 3) "bg" to msg else "bgPicture" to msg,
                    "id" to ConfigOptions.loginId
                ), activity.option!!.type, { activity.applyModifyPersonal(msg, it) }
            )

        } else {
            // Switches to the main dispatcher because dismissing the loading view and showing the
            // failure toast touch the UI.
            withContext(Dispatchers.Main) {
                activity.dismissLoading()
                activity.toast("图片上传失败")
            }
        }
    }

}
