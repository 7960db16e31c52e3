/*
 * Lets the user pick a day and upload that day's log file through OssManager, then reports the
 * result. On creation the chosen day defaults to today and the time label shows today. Tapping the
 * label opens a date picker that replaces logTime. Tapping upload shows a loading indicator and
 * runs upload on a lifecycle-bound IO scope. The upload callback returns to the main dispatcher to
 * dismiss loading and show a toast or, on success, a dialog that closes the screen.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import androidx.lifecycle.lifecycleScope
import com.velretia.socket.oss.OssManager
import com.velretia.socket.utils.DateUtils
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R
import com.cydario.me.databinding.ActivityUpdaloadErrorLayoutBinding
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import widget.picker.DateTimePicker

class UploadErrorReasonActivity : BaseTitleActivity<ActivityUpdaloadErrorLayoutBinding, BaseViewModel>() {

    /**
     * Day to upload, formatted "yyyy-MM-dd". It is set to today in onViewCreated and overwritten
     * by the picker; a null or blank value blocks upload.
     */
    private var logTime: String? = null

    private var mDisposable : Disposable? = null


    override fun createObserver() {

    }

    override fun viewBindingContent(): ActivityUpdaloadErrorLayoutBinding {
        return ActivityUpdaloadErrorLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }


    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.let {
            if (!it.isDisposed) {
                mDisposable?.dispose()
                mDisposable = null
            }
        }
    }

    /**
     * Routes plain posts through postDelayed with zero delay, so every post goes through the same
     * delayed path.
     */
    override fun post(r: Runnable): Boolean {
        return postDelayed(r,0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the Handler token, so runnables posted here can later be removed
        // by that token.
        return HandlerPoster.mainHandler.postAtTime(r,this,uptimeMillis)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        logTime = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
        // Colours the service account text from character index 5 to the end of the string.
        vt.tvServiceAccount.setSpanColor(5,vt.tvServiceAccount.text.toString().length,
        )
        vt.tvTime.text = DateUtils.getCurData("yyyy-MM-dd")
        vt.tvTime.doClick {
            selectData()
        }
        vt.tvUpload.doClick {
            logTime?.let {
                // Inside let, logTime is already non-null, so this branch only catches blank
                // strings; the trailing elvis handles null.
                if (logTime.isNullOrBlank()) {
                    toast("请选择日志时间")
                    return@doClick
                } else {
                    showLoading("正在上传")
                    runInLifeCycleIO {
                        upload()
                    }
                }
            } ?: toast("请选择日志时间")

        }
    }

    private suspend fun upload() {
        // status (as uploadLog reports it): 1 = uploaded, 2 = log file missing, anything else = failure
        OssManager.getInstance().uploadLog(logTime.toString()) { status ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (status == 1) {
                    dismissLoading()
                    showMessageBottomDialog("上传成功，云帆感谢您的耐心等待与支持。", getString(R.string.determine), object : ICustomDialog {
                        override fun confirm() {
                            // Confirming the success dialog closes the screen; cancel does
                            // nothing.
                            this@UploadErrorReasonActivity.finish()
                        }
                        override fun cancel() {
                        }
                    })

                } else if (status == 2) {
                    toast("日志文件不存在")
                    dismissLoading()
                } else {
                    toast("上传失败")
                    dismissLoading()
                }
            }
        }
    }

    private fun selectData() {
        val curData = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        val picker = DateTimePicker(this, { selectDate ->
            logTime = selectDate.split(" ")[0]
            vt.tvTime.text = logTime
        }, "2022-08-10 00:00", curData)
        with(picker) {
            show(curData)
        }
    }
}
