/*
 * Shows a centred popup that downloads an update from url into the app's external downloads
 * folder, showing percent progress in a bar and the title, then passes the saved path to
 * installNormal. The download starts in onCreate, and the returned Call is kept so the cancel
 * button can abort it. The isCancel flag, shared by the button and the callbacks, makes late
 * success or failure callbacks return early after the user cancels. When androidUpdate is set, a
 * cancel or a failed download finishes every activity and exits the process.
 */
package com.cydario.commonlib.widget.update

import android.os.Environment
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import app.common.CommonUtils2
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.androidUpdate
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager

import kotlin.system.exitProcess

import okhttp3.Call

class UpdateProgressDialog constructor(context: FragmentActivity, val url: String): CenterPopupView(context) {
    /**
     * Set from download's return value; the safe call in the cancel handler tolerates null.
     */
    private var callApk: Call? = null
    override fun getImplLayoutId(): Int {
        return R.layout.pop_update_progress_layout
    }

    override fun onCreate() {
        findViewById<Button>(R.id.tvCancel).setOnClickListener {
            // A forced update cannot be skipped: cancelling closes the app
            if (androidUpdate) {
                KtxManager.finishAllActivity()
                exitProcess(0)
            }
            // Set before cancelling the call, so any callback the cancellation triggers returns
            // early.
            isCancel = true
            callApk?.cancel()
            dismiss()
        }
        download()
    }
    private var isCancel = false
    private fun download(){
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val progressBar = findViewById<ProgressBar>(R.id.mProgressBar)
        // If external storage is unavailable, the folder path passed here is null.
        callApk = DownloadManager.getInstance().download(null, url, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path, object : DownloadCallback{
            override fun onDownloading(progress: Int) {
                progressBar?.progress = progress
                CommonUtils2.setFormattedText("下载中(", progress, "%)", tvTitle)
            }

            override fun onDownloadSuccess(msg: ChatMessage?, path: String?) {
                if (isCancel) {
                    return
                }
                dismiss()
                // A null or empty path counts as an error, so only a toast is shown.
                if (!path.isEmptyBase())
                    context.installNormal(path!!)
                else context.toast("下载出错")
            }

            override fun onDownloadFailed() {
                if (isCancel) {
                    return
                }
                dismiss()
                context.toast("下载失败")
                if (androidUpdate) {
                    KtxManager.finishAllActivity()
                    exitProcess(0)
                }
            }
        })
    }
}
