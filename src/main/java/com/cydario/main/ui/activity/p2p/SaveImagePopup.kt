/*
 * Bottom sheet over WatchMessagePictureActivity with three rows for an image message: save, the
 * tvQr action, and cancel. Both actions cast message's attachment to ImageAttachment and need
 * message to be set. Each action starts its work and then dismisses at once, so any load or
 * download finishes after the popup has closed. Saving uses the attachment's local path when there
 * is one; otherwise it downloads the URL to a per-session cache file and writes the attachment
 * JSON back to the stored message.
 */
package com.cydario.main.ui.activity.p2p

import android.graphics.Bitmap
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.logger.toast
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.cydario.main.ui.activity.watch.WatchMessagePictureActivity
import external.image.core.ImageLoader
import external.image.core.request.target.ImageTarget
import external.image.core.request.transition.ImageTransition
import external.scan.core.task.ImageSaver
import external.platform.download.core.DownloadManager
import java.io.File
import socket.db.dao.ChatMessageDao

class SaveImagePopup(val activity: WatchMessagePictureActivity, var message: IMMessage? = null) :
    BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.pop_save_layout

    override fun onCreate() {
        super.onCreate()
        // tvQr is made visible each time the popup is created.
        findViewById<TextView>(R.id.tvQr).let {
            it.visible()
        }
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            savePicture()
            dismiss()
        }
        findViewById<TextView>(R.id.tvQr).setOnClickListener {
            loadQr()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener { dismiss() }

    }

    /**
     * Loads the attachment as a Bitmap, using the default avatar resource when the URL is empty,
     * and passes the bitmap to ImageSaver.SaveTask. message is a var and is checked again inside
     * the callback because the load finishes later.
     */
    private fun loadQr() {
        val attachment = message!!.attachment as ImageAttachment
        ImageLoader.with(activity).asBitmap().load(if (attachment.url.isEmptyBase()) R.mipmap.base_def_avatar else attachment.url).into(
            object : ImageTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
                    if (message != null) {
                        ImageSaver.SaveTask(activity).execute(resource)
                    }
                }

            })

    }

    fun savePicture() {
        val attachment = message!!.attachment as ImageAttachment
        // A null path becomes an empty string, so the blank check below covers both null and
        // empty.
        val path: String = if (attachment.path != null) attachment.path else ""
        if (path.isNotBlank()) {
            // A non-blank local path is reported to the media store under its file name, with no
            // download.
            sendBroadcastMediaStore(activity, path, File(path).name)
            activity.toast("保存成功", 0)
        } else {
            // The download target comes from DataCleanManager and is keyed by the message's
            // session id.
            val cacheFile = DataCleanManager.getPictureFile(message!!.sessionId)
            DownloadManager.getInstance().download(attachment.url, cacheFile.path,
                object : DownloadManager.DownloadListener {
                    override fun onDownloading(progress: Int) {

                    }

                    // On success the saved file is reported to the media store. The message row,
                    // found by user id, session id and uuid, then gets attachment.toJson() as its
                    // content.
                    override fun onDownloadSuccess(filePath: String) {
                        activity.toast("保存成功", 0)
                        sendBroadcastMediaStore(activity, filePath, File(filePath).name)
                        ChatMessageDao.getInstance().updateMessageContent(
                            getUserId(), message!!.sessionId, message!!.uuid, attachment.toJson()
                        )
                    }

                    // Download progress and failure produce no UI feedback.
                    override fun onDownloadFailed() {

                    }
                })
        }

    }


}
