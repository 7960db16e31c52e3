package c6

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.velretia.socket.uikit.record.RecordStateListener
import java.io.File

/**
 * Records one voice clip at a time (AMR, from the microphone) into the audio cache folder, holding
 * the audio focus while it records. The listener hears the start, each whole second (onRecordTimeChange)
 * and the volume, then the finished file and its length in milliseconds, or that it was too short
 * (under a second), cancelled or failed. Listener calls run on the main thread.
 */
class RecordManager private constructor() {
    /** Names the business the clips belong to ("103" = secret letters); it prefixes the file names. */
    var bizType: String? = null

    @JvmField
    var listener: RecordStateListener? = null

    @JvmField
    var hasAudioFocus = false

    /** When the clip being recorded started (System.currentTimeMillis). */
    @JvmField
    var startTime = 0L

    /** Main-thread handler: message 1 carries the volume (the recorder's amplitude). */
    @JvmField
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) listener?.onRecordVolumeChange(msg.obj as? Int ?: 0)
        }
    }

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private val focusListener = AudioFocusListener(this)

    val isRecording: Boolean get() = recorder != null

    private val tick = object : Runnable {
        override fun run() {
            val r = recorder ?: return
            listener?.onRecordTimeChange(((System.currentTimeMillis() - startTime) / 1000L).toInt())
            handler.sendMessage(handler.obtainMessage(1, r.maxAmplitude))
            handler.postDelayed(this, 1000L)
        }
    }

    private val audioManager: AudioManager
        get() = BaseApp.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun startRecord() {
        if (isRecording) return
        @Suppress("DEPRECATION")
        hasAudioFocus = audioManager.requestAudioFocus(
            focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        val out = File(AudioCacheDir.getAudioDir(), "${bizType ?: "audio"}_${System.currentTimeMillis()}.amr")
        @Suppress("DEPRECATION")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            r.setOutputFile(out.absolutePath)
            r.prepare()
            r.start()
        } catch (e: Exception) {
            LogUtilBase.w(e)
            r.release()
            out.delete()
            abandonFocus()
            handler.post(RecordStateNotifier(this, 4))
            return
        }
        recorder = r
        file = out
        startTime = System.currentTimeMillis()
        handler.post(RecordStateNotifier(this, 2))
        handler.postDelayed(tick, 1000L)
    }

    /** Ends the recording: a clip of a second or more is handed over, a shorter one is dropped. */
    fun stopRecord() {
        val r = recorder ?: return
        val out = file
        val duration = System.currentTimeMillis() - startTime
        finish(r)
        if (duration < 1000L || out == null || !out.exists()) {
            out?.delete()
            handler.post(RecordStateNotifier(this, 1))
        } else {
            val path = out.absolutePath
            handler.post { listener?.onRecordFinish(path, duration) }
        }
    }

    /** Ends a recording (dropping its file) and gives the audio focus back. */
    fun release() {
        val r = recorder ?: return abandonFocus()
        finish(r)
        file?.delete()
        handler.post(RecordStateNotifier(this, 3))
    }

    fun onAudioFocusGained() {}

    /** Another app took the audio: the recording is cancelled. */
    fun onAudioFocusLost() = release()

    private fun finish(r: MediaRecorder) {
        handler.removeCallbacks(tick)
        recorder = null
        try {
            r.stop()
        } catch (e: RuntimeException) {
            // stop() right after start() has no data yet; the clip is then too short anyway
        }
        r.release()
        abandonFocus()
    }

    private fun abandonFocus() {
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
        hasAudioFocus = false
    }

    companion object {
        @JvmStatic
        fun create(): RecordManager = RecordManager()
    }
}
