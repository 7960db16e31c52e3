package audio

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.velretia.socket.xmpp.db.model.ChatMessage
import playback.AudioPlayListener
import playback.AudioPlayable
import playback.Playable

/**
 * Plays one voice clip at a time with a MediaPlayer, on the speaker (stream 3, the default) or the
 * earpiece (stream 0). The listener hears when the clip is ready, its position every 100 ms while it
 * plays, and its end; starting another clip ends the one playing.
 */
class AudioControl<T : Playable> private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var listener: AudioPlayListener? = null
    private var audioStreamType = AudioManager.STREAM_MUSIC

    /** The clip playing (null when none). */
    var currentPlayable: Playable? = null
        private set

    /** 0 = earpiece (voice call stream), 3 = speaker (music stream). */
    val streamType: Int get() = audioStreamType

    private val progress = object : Runnable {
        override fun run() {
            val mp = player ?: return
            listener?.updatePlayingProgress(currentPlayable, mp.currentPosition.toLong())
            handler.postDelayed(this, 100)
        }
    }

    /** True while a clip is set up or playing. */
    fun isPlaying(): Boolean = player != null

    /** Who hears about the clip playing. */
    val playListener: AudioPlayListener? get() = listener

    /** Hands the playing clip's callbacks to another listener (a chat row showing the same message again). */
    fun setPlayListener(l: AudioPlayListener?) {
        listener = l
    }

    /** Sets the stream the next clip plays on. */
    fun setStreamType(type: Int) {
        audioStreamType = type
    }

    /** Plays the voice message's clip. */
    fun play(message: ChatMessage, listener: AudioPlayListener?) = start(AudioPlayable(message), listener)

    private fun start(playable: Playable, l: AudioPlayListener?) {
        stop()
        val path = playable.path
        if (path.isNullOrBlank()) {
            l?.onEndPlay(playable)
            return
        }
        currentPlayable = playable
        listener = l
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder().setLegacyStreamType(audioStreamType).build()
            )
            mp.setDataSource(path)
            mp.setOnPreparedListener {
                if (player !== it) return@setOnPreparedListener
                l?.onAudioControllerReady(playable)
                it.start()
                handler.post(progress)
            }
            mp.setOnCompletionListener { if (player === it) stop() }
            mp.setOnErrorListener { failedPlayer, _, _ ->
                if (player === failedPlayer) stop()
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            stop()
        }
    }

    /** Ends the clip playing (if any) and tells its listener. */
    fun stop() {
        handler.removeCallbacks(progress)
        val mp = player ?: return
        val playable = currentPlayable
        val l = listener
        player = null
        currentPlayable = null
        listener = null
        try {
            mp.stop()
        } catch (_: IllegalStateException) {
        }
        mp.release()
        l?.onEndPlay(playable)
    }

    /** As [stop]: the chat screens' name for ending the clip. */
    fun stopAudio() = stop()

    /** Ends the clip and lets go of the player; the next play makes a new one. */
    fun release() = stop()

    companion object {
        private val shared: AudioControl<Playable> by lazy { AudioControl() }

        @JvmStatic
        fun getInstance(): AudioControl<Playable> = shared
    }
}
