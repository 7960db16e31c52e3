/*
 * Alerts on a new message with an optional vibration and an optional ringtone, each gated by
 * ConfigOptions flags and the ringer mode. getInstance hands out one shared player whose Ringtone
 * is built on creation from the resource URI of getRingUri, and resetRing rebuilds it so that a
 * later change to ConfigOptions.msgVoice takes effect. stop silences both.
 */
package com.velretia.socket.utils

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator

import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils

import java.util.concurrent.CancellationException

class NoticeVoicePlayer {

    private var ringtone: Ringtone? = initRingtone()

    private val vibrator by lazy { BaseApp.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    private fun initRingtone(): Ringtone? {
        return RingtoneManager.getRingtone(
            BaseApp.appContext,
            getRingUri(BaseApp.appContext)
        )
    }

    fun resetRing() {
        ringtone = initRingtone()
    }

    fun start() {
        // A null ringtone makes this check false, so nothing runs, not even the vibration, and a
        // ringtone that is still playing also skips the call.
        if (ringtone?.isPlaying == false) {
            runCatching {
                if (ConfigOptions.vibrator && AppUtils.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                    vibrator.cancel()
                    // The pattern alternates off and on times in milliseconds (100 off, 400 on,
                    // 100 off, 400 on, about one second), and -1 plays it once without repeating.
                    val pattern = longArrayOf(100, 400, 100, 400)
                    vibrator.vibrate(pattern, -1)
                }

                if (ConfigOptions.ring && AppUtils.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Ringtone setup that needs API 28+
                        ringtone?.let { it.isLooping = false }
                    }
                    ringtone?.play()
                }
            }.onFailure {
                if (it !is CancellationException) LogUtilBase.w(it)
            }
        }
    }

    fun stop() {
        ringtone?.stop()
        if (ConfigOptions.vibrator) vibrator.cancel()
    }

    companion object {
        fun getRingUri(context: Context): Uri {
            return Uri.parse("android.resource://" + context.packageName + "/" + ConfigOptions.msgVoice)
        }

        @Volatile
        private var instance: NoticeVoicePlayer? = null

        /**
         * Double-checked locking on the volatile field.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: (NoticeVoicePlayer().also { instance = it })
        }
    }

}
