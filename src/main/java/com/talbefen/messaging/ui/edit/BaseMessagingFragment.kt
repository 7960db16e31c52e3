/*
 * Plays a recorded voice file through one lazily created MediaPlayer and, while it plays, feeds
 * elapsed-time values to the view model from a 10 ms Timer whose ticks are posted to the main
 * handler. playerVoice prepares the player and starts the timer; stopVoice, onHiddenChanged and
 * onDestroy stop playback and cancel the timer, with hiding resetting the player and destruction
 * releasing it.
 */
package com.talbefen.messaging.ui.edit

import android.media.MediaPlayer
import android.os.Handler
import androidx.databinding.ViewDataBinding
import com.velretia.socket.utils.DateUtils
import com.talbefen.messaging.viewmodel.MessagingViewModel
import com.cydario.commonlib.business.fragment.BaseDbFragment
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import app.common2.HandlerPoster
import java.io.File
import java.util.Timer
import java.util.TimerTask

abstract class BaseMessagingFragment<VM : MessagingViewModel, DB : ViewDataBinding> :
    BaseDbFragment<VM, DB>() {
    val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    // 开始时间
    var startTime: Long = 0
    /**
     * Recreated on every playback start, since a cancelled java.util.Timer cannot schedule tasks
     * again.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null

    override fun onDestroy() {
        super.onDestroy()
        try {
            mViewModel.audioMessageHelper?.release()
            mediaPlayer.release()
            mViewModel.audioControl.stop()
        } catch (e: Exception) {
        }
        clearTimer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        try {
            mViewModel.audioMessageHelper?.release()
            mediaPlayer.reset()
            mViewModel.audioControl.stop()
        } catch (e: Exception) {
        }
        clearTimer()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.hideInputMethod(requireActivity())
    }

    /**
     * A missing file shows a toast and returns before the player is touched; when playback
     * completes, recordState becomes 2.
     */
    fun playerVoice(path: String) {
        if (!File(path).exists()) {
            requireActivity().toast("文件不存在")
            return
        }

        if (path.isBlank()) return

        try {
            mediaPlayer.reset()
            mediaPlayer.setDataSource(path)
        } catch (e: Exception) {

        }

        mediaPlayer.setOnCompletionListener {
            mViewModel.recordState.postValue(2)
        }

        mediaPlayer.prepare()
        mediaPlayer.start()
        mediaPlayer.setVolume(1.0f, 1.0f)
        startTime()
    }

    /**
     * Ticks every 10 ms but updates values only while playing and while recordState is 3; for
     * example, 1,250 ms after start, palyerTime receives 1250.
     */
    private fun startTime() {
        clearTimer()
        mTimer = Timer()
        mTimerTask = object : TimerTask() {
            override fun run() {
                try {
                    if (mediaPlayer.isPlaying) post(Runnable {
                        val recordState = mViewModel.recordState.value
                        if (recordState == 3) {
                            val elapsed = System.currentTimeMillis() - startTime
                            mViewModel.timeVoice.postValue(DateUtils.getTime(elapsed))
                            mViewModel.palyerTime.postValue(elapsed)
                        }
                    })
                } catch (e: Exception) {
                }
            }
        }
        // Set just before scheduling so the first tick, at delay 0, measures from playback start.
        startTime = System.currentTimeMillis()
        mTimer?.schedule(mTimerTask, 0, 10)
    }

    fun stopVoice() {
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
        }
        clearTimer()
    }

    /**
     * Fields are nulled so a repeated call does nothing and startTime builds fresh objects.
     */
    fun clearTimer() {
        mTimerTask?.cancel()
        mTimer?.cancel()
        mTimerTask = null
        mTimer = null
    }

    override fun getHandler(): Handler {
            return HandlerPoster.mainHandler
        }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, l: Long): Boolean {
        // Passing this as the token ties posted callbacks to this fragment, so they can later be
        // removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, l)
    }
}
