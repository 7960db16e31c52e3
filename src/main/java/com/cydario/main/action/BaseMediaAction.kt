/*
 * Sends media picked in a chat screen as chat messages. Picker results enter through
 * sendImageAfterSelfImagePicker, which checks the caption length against the team limit, drops
 * videos that are too long or too large, and for some teams scans each image for codes through
 * decodeQr before anything is sent. onPicked then sends on the current account's coroutine scope.
 * sendMessage builds each message from the shared container and fills in video size, watermark and
 * secret-chat data. The list and count fields carry decodeQr's results across Glide callbacks and
 * are reset before each scan.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.message.addMediaAttachment
import com.velretia.socket.xmpp.message.saveMassMsg
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.loadUrlBitmap
import com.cydario.main.model.Container
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.camera2.AppUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Subclasses supply the icon and title; the caller must set context and container before picker
 * results arrive.
 */
abstract class BaseMediaAction(
    iconResId: Int,
    titleId: Int
) : BaseAction(iconResId, titleId) {

    /**
     * Collects the images that pass the code scan across asynchronous load callbacks; it is
     * cleared before each scan.
     */
    private val list: ArrayList<LocalMedia> by lazy { ArrayList() }

    /**
     * Used for toasts, bitmap loading and finishing the activity. When it is null, decodeQr
     * returns at once without scanning.
     */
    var context: Context? = null

    /**
     * Holds the session data; when it is null, sendMessage returns before building anything.
     */
    var container: Container? = null

    /**
     * Counts finished image loads, both successful and failed, so sendWhenAllLoaded can tell when
     * the last one is done.
     */
    private var count = 0

    /**
     * Whether the picked media was taken with the watermark camera.
     */
    private var isWatermarkCamera = false


    /**
     * Sends the picked media; videos are sent one message each.
     */
    private fun onPicked(
        files: List<LocalMedia>,
        mime: String,
        content: String? = null
    ) {
        // When there is no current scope, nothing is sent.
        AccountScopeManager.getCurrentScope()?.launch {
            // Non-video files go out together with the caption; each video becomes its own
            // message, without the caption.
            if ("video/mp4" != mime) {
                sendMessage(files,content)
            } else {
                files.forEach {
                    sendMessage(arrayListOf(it))
                }
            }
        }
    }

    private suspend fun sendMessage(
        files: List<LocalMedia>, content: String? = null
    ) {
        val container = container ?: return
        // The message is created with the image type, and the attachment built from the files may
        // still be a video attachment, handled below.
        val message = MsgManager.getInstance()
            .createMessage(container.account, container.sessionType, MsgTypeEnum.image)
            .addMediaAttachment(files, mark = content)

        val attachment = message.attachment
        if (message.isTeam){
            message.setTeamExtend(this.container?.team,this.container?.memberSelf)
        }
        if (attachment is VideoAttachment) {
            // Dimensions are read from the file only when they are missing, and kept only if both
            // are positive.
            if (attachment.width <= 0.0 || attachment.height <= 0.0) {
                // width, height and duration read from the video file
                val info = AppUtils2.getVideoInfo(attachment.path.orEmpty())
                if (info[0] > 0.0 && info[1] > 0.0) {
                    attachment.width = info[0]
                    attachment.height = info[1]
                    attachment.time = info[2]
                    message.attachment = attachment
                }
            }
        }
        // The flag goes into the JSON stored in extend.
        if (isWatermarkCamera) {
            message.extendModel?.let {
                it.isWatermarkCamera = true
                message.extend = it.toJsonString()
            }
        }
        if (container.isSecretChat){
            message.extendModel?.let {
                it.secretSecond = this.container?.secretSecond
                message.extendModel = it
            }
        }
        // The mass-message data is saved before the send.
        message.saveMassMsg(container.account,container . massMsgId,container . massNames.orEmpty(),container . massCount,)
        message.sendMessage()
       // For one fixed account id, the activity is finished after sending; this switches to the
       // main thread because the code runs in a background coroutine.
       if (TextUtils.equals("team_1001", this.container?.account)) {
            withContext(Dispatchers.Main) {
                (context as? AppCompatActivity)?.finish()
            }
       }
    }

    /**
     * Scans the image for QR or Data Matrix codes; only images without a foreign code are sent.
     */
    fun decodeQr(file: LocalMedia, size: Int, mark: String? = null): Boolean {
        if (context == null) return false
        val path = file.availablePath
        val length = size
        // Loading is asynchronous, so the result arrives in the callbacks below and this method
        // always returns false.
        context?.loadUrlBitmap(File(path))
            ?.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Both callbacks increment count, so a failed load still counts toward the
                    // total.
                    count++
                    val options = HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
                        .setPhotoMode(true)
                        .create()
                    val results = ScanUtil.decodeWithBitmap(context?.applicationContext, resource, options)
                    // An image with no code found is kept.
                    if (results == null || results.isNullOrEmpty()) {
                        list.add(file)
                    }
                    else if (results.map {
                            it.showResult.isNullOrBlank() || it.showResult.startsWith("https://www.messenger.example")
                        }.all { it }) {
                        list.add(file)
                    }
                    sendWhenAllLoaded()
                }

                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                    count++
                    sendWhenAllLoaded()
                }

                private fun sendWhenAllLoaded() {
                    // For example, with size 3, the third callback triggers this check. If two
                    // images are clean, those two are sent, and because 2 != 3 a toast is shown.
                    if (count >= length) {
                        if (list.isNotEmpty()) {
                            onPicked(list, "image/jpeg", mark)
                        }
                        // A dropped image or a failed load makes list smaller than length.
                        if (list.size != length) {
                            if (this@BaseMediaAction.container?.isSquare == true) {
                                context?.toast(getString(R.string.send_qr_toast2))
                            } else {
                                context?.toast(getString(R.string.send_qr_toast))
                            }
                        }
                    }
                }

                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
            })
        return false
    }

    /**
     * Handles the picker result Intent; it returns early when the container has no account.
     */
    fun sendImageAfterSelfImagePicker(
        data: Intent,
        isWatermarkCamera: Boolean = false
    ) {
        container?.account ?: return
        this.isWatermarkCamera = isWatermarkCamera
        // A mutable copy is made so the video filter can replace its contents.
        val selectList = PictureSelector.obtainSelectorList(data).toMutableList()
        if (selectList.isNotEmpty()) {
            var content: String? = null
            if (data.hasExtra("content")) {
                content = data.getStringExtra("content")
                // A wordNumber of 0 means there is no limit.
                val wordNumber = container?.team?.wordNumber ?: 0
                if ((container?.sessionType == SessionTypeEnum.Team && !content.isEmptyBase() && wordNumber > 0)) {
                    // For example, with a limit of 50, a 60-character caption from a non-manager
                    // shows a toast and nothing is sent.
                    if (content!!.length > wordNumber) {
                        if (container?.team?.isManager() != true) {
                            context?.toast("该群聊限制单条消息最大发送${wordNumber}字")
                            return
                        }
                    }
                }
            }
            // These must be reset before decodeQr runs, because its callbacks compare count to the
            // selection size.
            count = 0
            list.clear()
            // The first item decides the branch for the whole selection.
            val message = selectList[0]
            if (message.mimeType == "video/mp4") {
                // each video's duration and size (max 500 MB) decide whether that video is kept
                val lengthLtLimit = { m: LocalMedia ->
                    m.duration > UIKitImpl.getVideoMaxSecondValue() * 1000 || m.size / (1024 * 1024) > 500L
                }
                // Each video is checked on its own. For example, a video of 600 MB is dropped,
                // because 600 > 500, while the other picked videos are kept.
                val result = ArrayList<LocalMedia>()
                // Integer division truncates, so a 500.9 MB file counts as 500 and is kept.
                selectList.forEach {
                    if (lengthLtLimit(it)) return@forEach
                    result.add(it)
                }
                if (result.size < selectList.size) {
                    "选择的视频已超过大小限制".toast()
                    selectList.clear()
                    selectList.addAll(result)
                }
                // When every video is dropped, nothing is sent.
                if (selectList.isNotEmpty()) {
                    onPicked(selectList, message.mimeType, content)
                }
            } else {
                // teams that forbid QR codes: non-managers' images are scanned before sending
                if (container?.sessionType == SessionTypeEnum.Team) {
                    val team = container?.team
                    // qrCode == 1 marks a team whose non-managers must pass the scan.
                    if (team != null && team.qrCode == 1 && container?.team?.isManager() != true) {
                        // Each call receives the full selection size, so the last finished load
                        // sends every image that passed.
                        selectList.forEach {
                            decodeQr(it, selectList.size, content)
                        }
                        return
                    }
                }
                onPicked(selectList, message.mimeType, content)
            }
        } else {
            context?.toast(R.string.picker_image_error)
        }
    }
}
