/*
 * Shows a bottom sheet of actions for one image or video URL: save it to the gallery, forward it
 * as a chat message, decode a QR or DataMatrix code from it, or report it. The constructor flags
 * decide in onCreate which rows are shown. The save flow downloads remote files into the camera
 * folder, retrying once, and then broadcasts the saved file to the media store. The forward flow
 * clones the given message or builds one around the URL, gives it a fresh id and opens the forward
 * screen.
 */
package com.cydario.commonlib.uikit.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.RequestBuilder
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.http.addReport
import com.velretia.socket.xmpp.message.addMediaAttachment
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.file.getExtensionName
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.ext.file.sendBroadcastVideoStore
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.onQrActivityResult
import com.cydario.commonlib.tri.loader.isStandbyUrl
import com.cydario.commonlib.tri.loader.loadUrlBitmap
import com.cydario.main.ui.viewmodel.RouteNavigator
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class SaveImagePopup(context: Context,
                          val url: String?,
                          val isSave: Boolean = true,
                          var userId: String? = null,
                          var isTeam: Boolean = false,
                          var reportId: String? = null,
                          var message: ChatMessage? = null,
                          var isAvatar: Boolean? = null,
                          var isShare: Boolean = true) : BottomPopupView(context) {
    /**
     * Set only in onCreate from the URL suffix; saveSucc reads it, so a savePicture call made
     * before onCreate treats the file as an image.
     */
    private var isVideo = false

    override fun getImplLayoutId(): Int {
        return R.layout.pop_save_layout
    }

    override fun onCreate() {
        super.onCreate()
        val tvQr = findViewById<TextView>(R.id.tvQr)
        val tvReper = findViewById<TextView>(R.id.tvReper)
        val line2 = findViewById<View>(R.id.line2)

        val tvFor = findViewById<TextView>(R.id.tvFor)
        val imageUrl = url.toString().lowercase(Locale.getDefault())
        isVideo = imageUrl.endsWith("mp4")
        // Avatars and non-shareable media hide both the QR and forward rows. Otherwise the QR row
        // is hidden when a userId is present, and shown only for non-GIF image suffixes, e.g.
        // "png" shows it and "gif" does not.
        if (isAvatar == true || !isShare) {
            tvQr.gone()
            tvFor.gone()
        } else {
            if (!userId.isNullOrBlank()) {
                tvQr.gone()
            } else {
                val suffix = getExtensionName(url).lowercase(Locale.getDefault())
                if (MsgFileTypeEnum.gif.type != suffix && MsgFileTypeEnum.isImage(suffix)) {
                    tvQr.visible()
                }
            }
        }
        // Reporting is offered only with a non-blank reportId and when userId is not the logged-in
        // user.
        if (!reportId.isNullOrBlank() && userId != ConfigOptions.getLoginId()) {
            tvReper.visible()
            line2.visible()
            tvReper.setOnClickDelayedListener { reportImage() }
        }

        val tvSave = findViewById<TextView>(R.id.tvSave)
        // With a message the save row stays visible even when saving is disallowed; tapping it
        // then only toasts and closes.
        if (!isSave && message == null) {
            tvSave.gone()
        }
        tvFor.setOnClickDelayedListener {
            if (!isSave) {
                toast("该群禁止保存或转发图片和视频")
                dismiss()
            } else
                forward()
        }
        tvSave.setOnClickDelayedListener {
            if (!isSave) {
                toast("该群禁止保存或转发图片和视频")
                dismiss()
            } else {
                // API 33 and newer save directly; older versions save only after showPermissionTip
                // reports the permission as granted. In both cases the popup is dismissed right
                // away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    savePicture(url.toString())
                else
                    context.showPermissionTip {
                        if (it) savePicture(url.toString())
                    }
                dismiss()
            }
        }
        tvQr.setOnClickDelayedListener {
            loadQr()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel)
            .setOnClickListener { dismiss() }

    }

    /**
     * Forwarding an existing message sends a clone, so the original keeps its fields. Without one,
     * a new P2P message with an empty target is built and the URL is attached as media.
     */
    private fun forward() {
        if (message != null) {
            message?.let {
                sendMsg(it.clone())
            }
        } else {
            val msg: ChatMessage = MsgManager.getInstance().createMessage("", SessionTypeEnum.P2P)
            sendMsg(msg.addMediaAttachment(null, url))
        }
    }

    // Decodes a QR / DataMatrix code from the image and passes the result on.
    private fun loadQr() {
        val options: RequestBuilder<Bitmap> = context.loadUrlBitmap(url)
        options.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Decoding needs an AppCompatActivity for its lifecycle IO scope; with any other
                // context the loaded bitmap is ignored.
                val activity = context as? AppCompatActivity
                if (activity != null) {
                    activity.runInLifeCycleIO {
                        val hmsScanAnalyzerOptions: HmsScanAnalyzerOptions? = HmsScanAnalyzerOptions.Creator()
                            .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
                            .setPhotoMode(true)
                            .create()
                        val result =
                            ScanUtil.decodeWithBitmap(
                                context.applicationContext,
                                resource,
                                hmsScanAnalyzerOptions
                            )
                        // Only the first decoded code is used; when nothing is found an empty
                        // string is passed on, on the main thread.
                        val scanText = if (result != null && result.size > 0) result[0].showResult else ""
                        withContext(Dispatchers.Main) {
                            activity.onQrActivityResult(scanText)
                        }
                    }
                }
            }
        })
    }

    private fun reportImage() {
        if (null != userId) {
            // type is 1 for a team and 0 otherwise, and userId is stored under the "reportId" key.
            val map: MutableMap<String, Any> = hashMapOf<String, Any>("type" to if (isTeam) 1 else 0)
            map["reportId"] = userId.toString()
            if (!reportId.isNullOrBlank()) {
                // img joins the two values with a comma, e.g. reportId "55" and url "a.jpg" give
                // "55,a.jpg".
                map["img"] = "$reportId,$url"
                map["reason"] = 10 //图片举报
            } else {
                map["reason"] = 8
            }
            addReport(map)
        }
        // The success toast and dismiss happen even when userId is null and no report is sent.
        toast(getString(R.string.report_success))
        dismiss()
    }

    fun savePicture(urlPath: String) {
        // Local paths that are not http URLs are broadcast as they are, with no download.
        if (!urlPath.startsWith("http") && RouteNavigator.isLocalFile(urlPath)) {
            saveSucc(urlPath)
            return
        }
        val path: String = BitmapUtils.getCameraPath().getPath()
        val dManager: DownloadManager = DownloadManager.getInstance()
        dManager.download(urlPath, path, false, false, object : DownloadCallback {
            // Held per callback object, so each savePicture call gets at most one retry; the retry
            // passes this same callback.
            private var retried = false

            override fun onDownloading(progress: Int) {
            }

            override fun onDownloadFailed() {
                // The same path is downloaded again once unless isStandbyUrl holds for it; a
                // failure after that is reported.
                if (!retried && !isStandbyUrl(urlPath)) {
                    retried = true
                    dManager.download(urlPath, path, false, false, this)
                } else {
                    toast("保存失败")
                }
            }

            // path here is the downloaded file location and shadows the outer camera folder path.
            override fun onDownloadSuccess(msg: ChatMessage?, path: String) {
                saveSucc(path);
            }
        })
    }

    /**
     * Videos go through the video broadcast; everything else goes through the media broadcast with
     * the file's own name, e.g. ".../DCIM/a.jpg" gives "a.jpg".
     */
    private fun saveSucc(path: String) {
        if (isVideo) {
            context.sendBroadcastVideoStore(path)
        } else {
            val file = File(path)
            val name: String = file.getName()
            context.sendBroadcastMediaStore(path, name)
        }
    }

    private fun sendMsg(msg: ChatMessage) {
        // A fresh id is assigned before navigation, so a cloned message never carries the
        // original's id into the forward screen.
        msg.id = ConfigOptions.randomUUID()
        ARouter.getInstance().build("/main/Forward")
            .withParcelableArrayList("model", arrayListOf(msg))
            .navigation()
        dismiss()
    }
}
