/*
 * Shows a file attachment from a chat message and lets the user receive it, view it or hand it to
 * another app. onViewCreated reads the ChatMessage from the "model" intent extra, fills in the
 * name and icon, and labels the button by whether the local file exists. A click either starts a
 * DownloadManager download, whose callbacks drive the progress view and pass the finished file to
 * save, or opens the existing file in the image viewer, the text viewer or another app. save
 * restores the button, notifies MsgManager, and for video copies the file into DCIM before showing
 * it. The download Call is kept in a field so onDestroy can cancel it.
 */
package com.cydario.commonlib.uikit.activity

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils

import app.camera2.AppUtils2
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.e_2
import com.velretia.socket.common.FileCache
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.enums.MsgFileTypeEnum
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startWatchImage
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.databinding.ActivityLookFileLayoutBinding
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.file.getExtensionName
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.WatchImageOption
import com.cydario.commonlib.widget.dialog.showSheetDialog

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat

import kotlin.collections.mutableListOf
import kotlin.jvm.internal.c_2

import okhttp3.Call

class LookFileActivity : BaseTitleActivity<ActivityLookFileLayoutBinding, BaseViewModel>() {

    /**
     * The current download call from startDownload. It stays null until the first download and is
     * cancelled in onDestroy if still active.
     */
    private var call: Call? = null

    /**
     * True means the file still has to be downloaded: it negates c_2.fileExists for the
     * attachment's local path.
     */
    private fun isDownload(path: String?): Boolean {
        return !c_2.fileExists(path)
    }

    /**
     * Puts the path in the urls of a WatchImageOption for the shared viewer route. The click
     * handler uses this for every media type, video included.
     */
    private fun lookImage(path: String) {
        val option = WatchImageOption()
        option.urls = path
        startWatchImage(option)
    }


    /**
     * A null or blank path shows an error toast and stops. Any exception from AppUtils2.openFile
     * is caught, logged and reported with a toast, so a failure to open does not escape the click.
     */
    private fun openOrShareFile(path: String?, type: String) {
        if (path.isNullOrBlank()) {
            toast("文件异常")
            return
        }
        try {
            AppUtils2.openFile(this@LookFileActivity, path, type)
        } catch (e: Exception) {
            e.printStackTrace()
            toast("打开文件失败")
        }
    }

    private fun openTxt(path: String) {
        ARouter.getInstance()
        // Navigates to the text viewer route with the file path and isChat set to false.
        ARouter.getInstance().build("/main/WatchTxt")
            .withString("path",path)
            .withBoolean("isChat",false)
            .navigation()
    }


    /**
     * Runs on download success with the message DownloadManager returns. It does nothing if that
     * message is null or its attachment is not a FileAttachment.
     */
    private fun save(chat: ChatMessage?, path: String) {
        if (chat == null) {
            return
        }
        val attachment = chat.attachment
        if (attachment != null) {
            if (attachment is FileAttachment) {
                val type = attachment.type
                // A null type becomes an empty string, so typeOfValue always receives a value.
                val mfte = MsgFileTypeEnum.typeOfValue(type ?: "")
                // Hides the progress layout and shows the button again, relabelled for the
                // downloaded file.
                vt.reviLayout.gone()
                vt.tvOpen.visible()
                vt.tvOpen.text = if (MsgFileTypeEnum.isMedia(mfte.type) || MsgFileTypeEnum.isTxt(mfte.type)) "打开文件" else "用其他应用打开"
                runInLifeCycle{
                    MsgManager.getInstance().notifyMessageStateChange(chat)
                }
                if (MsgFileTypeEnum.isVideo(mfte.type)) {
                    val extensionName = getExtensionName(path)
                    val dateFormat: SimpleDateFormat = TimeFormatUtils.dateTimeFormat
                    // Example: with extension mp4 the target is the external storage root plus
                    // /DCIM/<current millis>.mp4, so each save gets a fresh name.
                    val savePath =
                        (Environment.getExternalStorageDirectory().absolutePath + File.separator + "DCIM" + File.separator
                                + ConfigOptions.currentTimeMillis() + "." + extensionName)
                    if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(savePath)) {
                        var inputStream: InputStream? = null
                        var bos: OutputStream? = null
                        val sFile = File(path)
                        val saveFile = File(savePath)
                        if (path == savePath && saveFile.exists()) {
                            //如果存储的路径一样，就直接返回，不再重复保存
                        } else {
                            if (!saveFile.exists()) { //如果文件不存在，需要重新创建
                                // Cuts at the last slash to get the DCIM folder, then creates it
                                // with any missing parents before the output stream opens the
                                // file.
                                val lastUrl = savePath.substring(0, savePath.lastIndexOf("/"))
                                val file = File(lastUrl)
                                file.mkdirs() //递归创建出文件夹
                            }
                            try {
                                inputStream = BufferedInputStream(FileInputStream(sFile))
                                bos = BufferedOutputStream(FileOutputStream(saveFile))
                                // Copies in 8 KB chunks. read returns -1 at end of file, and only
                                // byteCount bytes of each chunk are written, so a short final read
                                // is not padded.
                                val buffer = ByteArray(1024 * 8)
                                var byteCount = 0
                                while ((inputStream.read(buffer).also { byteCount = it }) != -1) {
                                    bos.write(buffer, 0, byteCount)
                                }
                            } catch (e: Exception) {
                                // Copy errors are only logged, and execution carries on past the
                                // copy.
                                e.printStackTrace()
                            } finally {
                                try {
                                    bos?.close()
                                    inputStream?.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // Runs whether or not the copy succeeded.
                    e_2.F(this@LookFileActivity, savePath)
                    lookImage(path)
                }
                else if(MsgFileTypeEnum.isImage(mfte.type)){
                    // Images are not copied. The media store broadcast gets the downloaded path
                    // and file name, and then the viewer opens.
                    val fileName = File(path).name
                    sendBroadcastMediaStore(path,fileName)
                    lookImage(path)
                }
            }
        }
    }


    /**
     * A null url does nothing. A non-null url requires chat to be non-null, because chat!! throws
     * otherwise. The download goes into the cache file for the message's sessionId.
     */
    private fun startDownload(chat: ChatMessage?, url: String?) {
        if (url != null) {
            vt.reviLayout.visible()
            vt.tvOpen.gone()
            val cacheFile = FileCache.getCacheFile(chat!!.sessionId)
            call = DownloadManager.getInstance()
                .download(chat, url, cacheFile.path, object : DownloadCallback {
                    override fun onDownloadFailed() {
                        vt.reviLayout.gone()
                        vt.tvOpen.visible()
                        toast("接收失败")
                    }

                    override fun onDownloadSuccess(msg: ChatMessage?, path: String) {
                        // Hands the finished file to save, which restores the button and handles
                        // the video or image follow-up.
                        save(msg, path)
                    }

                    override fun onDownloading(progress: Int) {
                        vt.mCircularProgressView.setProgress(progress)
                    }
                })

        }
    }

    override fun createObserver() {

    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onDestroy() {
        // Cancels the OkHttp call only when one exists and is not already cancelled.
        if (call?.isCanceled() != true) call?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("查看文件")

        // Android 13 and later use the typed getParcelableExtra overload; older versions fall back
        // to the deprecated one.
        val chat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("model", ChatMessage::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ChatMessage>("model")
        }
        val attachment = chat?.attachment
        if (attachment != null) {
            if (attachment is FileAttachment) {
                vt.tvFileName.text = attachment.name
                // The type key is chosen in this order: attachment.type, then the suffix of path,
                // then the suffix of url, then the suffix of an empty string when url is null.
                val fileName = if (!attachment.type.isNullOrBlank()) {
                    attachment.type!!
                } else {
                    if (!attachment.path.isNullOrBlank()) {
                        AppUtils2.getFileSuffix(attachment.path!!)
                    } else {
                        val fileTyep = attachment.url ?: ""
                        AppUtils2.getFileSuffix(fileTyep)
                    }
                }
                val mfte = MsgFileTypeEnum.typeOfValue(fileName)
                vt.tvFileName.setCompoundDrawablesWithIntrinsicBounds(0, mfte.resId, 0, 0)
                // An undownloaded file gets the receive label. A downloaded file that is neither
                // media nor text keeps the layout's default label.
                if (isDownload(attachment.path)) { // 未下载
                    vt.tvOpen.text = "接收文件"
                } else {
                    if (MsgFileTypeEnum.isMedia(fileName) || MsgFileTypeEnum.isTxt(fileName)) {
                        vt.tvOpen.text = "打开文件"
                    }
                }
            }
        }
        // Recomputes the same type key at click time for the share dialog.
        vt.tvOpen.setOnClickDelayedListener{
            if (attachment is FileAttachment) {
                val fileName = if (!attachment.type.isNullOrBlank()) {
                    attachment.type!!
                } else {
                    if (!attachment.path.isNullOrBlank()) {
                        AppUtils2.getFileSuffix(attachment.path!!)
                    } else {
                        val fileTyep = attachment.url ?: ""
                        AppUtils2.getFileSuffix(fileTyep)
                    }
                }
                when {
                    // The download check comes first, so a missing file is always fetched before
                    // any open branch is tried. Media is tested before text.
                    isDownload(attachment.path) -> {
                        startDownload(chat, attachment.url)
                    }
                    MsgFileTypeEnum.isMedia(attachment.type) ->{
                        lookImage(attachment.path.toString())
                    }
                    MsgFileTypeEnum.isTxt(attachment.type) ->{
                        openTxt(attachment.path.toString())
                    }
                    else -> {
                        // Shows a one-item sheet; choosing that item opens the file in another app
                        // using the derived type key.
                        showSheetDialog(mutableListOf<String>("用其他应用打开"),object :
                            BaseCallBack {
                            override fun callBack(a: Any) {
                                openOrShareFile(attachment.path, fileName) // 用其他方式打开文件|分享文件
                            }
                        })
                    }
                }
            }

        }
    }

    override fun post(runnable: Runnable): Boolean {
        // post is a postDelayed with zero delay.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        // Posts on the main handler with this activity as the token, to run at uptime l.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    }

    override fun viewBindingContent(): ActivityLookFileLayoutBinding {
        // Inflates the layout without attaching it, adds it to contentContainer by hand, and
        // builds the binding over that view.
        val view = layoutInflater.inflate(R.layout.activity_look_file_layout,vb.contentContainer,false)
        vb.contentContainer.addView(view)
        return ActivityLookFileLayoutBinding.bind(view)
    }


}
