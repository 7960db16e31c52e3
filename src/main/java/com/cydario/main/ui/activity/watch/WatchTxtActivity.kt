package com.cydario.main.ui.activity.watch

import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.main.R
import com.cydario.main.databinding.ActivityWatchTxtLyoutBinding
import app.common2.HandlerPoster
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 文件浏览：显示 intent 中 "path" 所指文件的文本内容
 */
@Route(path = "/main/WatchTxt")
class WatchTxtActivity : BaseTitleActivity<ActivityWatchTxtLyoutBinding, BaseViewModel>() {
    override fun getHandler(): Handler {
        // Posts from this activity go to the shared main-thread handler.
        return HandlerPoster.mainHandler
    }

    /**
     * @param savedInstanceState 保存的数据
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        this.setTitle("文件内容")
        readText()
    }

    private fun readText() {
        val filePath = intent.getStringExtra("path")
        // A missing "path" extra leaves the view unchanged.
        if (filePath != null) {
            runInLifeCycleIO {
                try {
                    val file = File(filePath);
                    val fileIS = FileInputStream(file);
                    val isr = InputStreamReader(fileIS);
                    val br = BufferedReader(isr);
                    val sb = StringBuilder();
                    var text: String?
                    var lines = 0

                    while ((br.readLine().also { text = it }) != null) {
                        if (lines++ > 0) sb.append('\n');
                        sb.append(text);
                    }
                    fileIS.close()
                    val fileText = sb.toString()
                    // The file is read on the IO dispatcher, but the view may only be changed on
                    // the main thread.
                    withContext(Dispatchers.Main) {
                        vt.textView.text = fileText
                    }
                } catch (e: IOException) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * 创建LiveData数据观察者
     */
    override fun createObserver() {

    }

    override fun viewBindingContent(): ActivityWatchTxtLyoutBinding {
        return ActivityWatchTxtLyoutBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_watch_txt_lyout,
                vb.container,
                false
            ).apply {
                vb.container.addView(this)
            }
        )
    }

    /**
     * Causes the Runnable r to be added to the message queue.
     * The runnable will be run on the thread to which this handler is
     * attached.
     *
     * @return Returns true if the Runnable was successfully placed in to the
     * message queue.  Returns false on failure, usually because the
     * looper processing the message queue is exiting.
     * 把Runnable放入消息队列
     */
    override fun post(r: Runnable): Boolean {
        // A zero delay queues the runnable behind messages that are already due.
        return postDelayed(r, 0)
    }

    /**
     * Causes the Runnable r to be added to the message queue, to be run
     * at a specific time given by <var>uptimeMillis</var>.
     * <b>The time-base is {@link android.os.SystemClock#uptimeMillis}.</b>
     * Time spent in deep sleep will add an additional delay to execution.
     * The runnable will be run on the thread to which this handler is attached.
     *
     *
     * The Runnable will be run on the user interface thread.
     *
     * @param r           The Runnable that will be executed.
     * @param uptimeMillis The absolute time at which the callback should run,
     *                     using the {@link android.os.SystemClock#uptimeMillis} time-base.
     * @return Returns true if the Runnable was successfully placed in to the
     * message queue.  Returns false on failure, usually because the
     * looper processing the message queue is exiting.  Note that a
     * result of true does not mean the Runnable will be processed -- if
     * the looper is quit before the delivery time of the message
     * occurs then the message will be dropped.
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // The activity itself is passed as the token, so every callback it posts can be removed
        // together by that token on the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

}
