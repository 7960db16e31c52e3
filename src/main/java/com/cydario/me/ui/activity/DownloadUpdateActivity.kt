/*
 * Builds the screen that explains how to download and update the app: it shows the download URL as
 * a tappable, copyable link, starts the update flow, and fills in a QR code and version line in
 * the background. On an IO coroutine, a QR bitmap is generated into the shared bitmap field and
 * then shown on the main thread. A long press offers to save it through save(), which reads that
 * same field. The Handler overrides send posted work to HandlerPoster.mainHandler.
 */
package com.cydario.me.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.http.getVersionInfo
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.ext.getDownloadUrl
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.commonlib.widget.update.update
import com.cydario.me.databinding.ActivityDwonloadUpdateLayoutBinding
import app.common2.HandlerPoster
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/mine/downloadUpdate")
class DownloadUpdateActivity : BaseTitleActivity<ActivityDwonloadUpdateLayoutBinding, BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("如何下载更新海鸥")

        val downloadUrl=getDownloadUrl()
        vt.tvDownload.text="官方网址："+downloadUrl

        // The span starts at index 5, which is the length of the "官方网址：" prefix, so only the URL
        // part becomes clickable and opens the link.
        vt.tvDownload.setSpanColor(5, vt.tvDownload.text.length, click = {
            AppUtils.openWebLink(this, downloadUrl)
        })
        vt.ivCopy.setOnClickDelayedListener {
            copyToClipboard(downloadUrl)
            toast("已复制")
        }
        vt.tvInstall.setOnClickDelayedListener {
            update()
        }
        runInLifeCycleIO {
            // The 176dp square QR code encodes the invite URL, not the download URL shown above.
            bitmap= CommonUtils.createQRCode(AppConfig.geInviteUrl(), SmartUtil.dp2px(176F), SmartUtil.dp2px(176F))
            bitmap?.let {qrCode->
                bitmap= CommonUtils.addLogo(qrCode, BitmapFactory.decodeResource(resources, R.mipmap.logo),0.25f)
            }

            // The long-press listener is attached only here, after bitmap has been assigned, so
            // save() cannot run before the QR generation step has finished.
            withContext(Dispatchers.Main) {
                runCatching {
                    vt.ivQr.setImageBitmap(bitmap)
                    vt.ivQr.setOnLongClickListener {
                        showSheetDialog(mutableListOf("保存二维码"), object : BaseCallBack {
                            override fun callBack(a: Any) {
                                save()
                            }
                        })
                        true
                    }
                }.onFailure {
                    // Cancellation, for example when the lifecycle scope ends during the switch,
                    // is ignored; every other failure is logged as a warning.
                    if (it !is CancellationException) {
                        LogUtilBase.w(it)
                    }
                }
            }

            // The version request runs only after the QR step, in the same coroutine. If it
            // returns null, the version text stays unchanged.
            val versionInfo=getVersionInfo()
            versionInfo?.let {info->
                withContext(Dispatchers.Main){
                    vt.tvVersion.text="当前版本:${info["versionNumber"].asString} ${info["appSize"].asString}MB 更新于:${DateUtils.dateString(info["createTime"].asLong)}"
                }
            }
        }
    }

    override fun viewBindingContent(): ActivityDwonloadUpdateLayoutBinding {
        return ActivityDwonloadUpdateLayoutBinding.inflate(layoutInflater, vb.container, true)
    }

    fun save(){
        runInLifeCycleIO {
            // Using the current millisecond as the file name gives each save a new file.
            val  fileName= "${currentTimeMillis()}.jpg"
            val saveFile= "${getExternalFilesDir(null)?.path}/$fileName"
            // This relies on the bitmap set by onViewCreated.
            BitmapUtils.saveBitmap2FilePath(bitmap!!, saveFile)

            withContext(Dispatchers.Main){
                // The media-store broadcast runs on the main thread and only after the file has
                // been written.
                sendBroadcastMediaStore(saveFile,fileName,true)
            }

        }
    }


    /**
     * Written by the IO coroutine in onViewCreated and read by save().
     */
    var bitmap: Bitmap? = null

    /**
     * Passing this activity as the token tags each posted callback, so the shared handler can
     * remove them by that token.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun createObserver() {
    }
}
