package audio

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import java.lang.ref.WeakReference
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

    @JvmField
    var currentPlayable: Playable? = null

    /** The chat's voice rows: the mode they show (0 earpiece, 3 speaker), the listener of the row
     * that plays, the list and the message it plays (an unread one plays on to the next unread), and
     * whether the row asked for the transcript. */
    @JvmField
    var audioMode = AudioManager.STREAM_MUSIC
    @JvmField
    var playListenerRef: WeakReference<AudioPlayListener>? = null
    @JvmField
    var adapter: BaseMultiItemFetchLoadAdapter<*, *>? = null
    @JvmField
    var message: ChatMessage? = null
    @JvmField
    var unread = false
    @JvmField
    var showTrans = false
    @JvmField
    var transMode = false

    /** A clip is playing (or getting ready to). */
    val isPlaying: Boolean get() = player != null

    /** 0 = earpiece (voice call stream), 3 = speaker (music stream). */
    val streamType: Int get() = audioStreamType

    private val progress = object : Runnable {
        override fun run() {
            val mp = player ?: return
            listener?.updatePlayingProgress(currentPlayable, mp.currentPosition.toLong())
            handler.postDelayed(this, 100)
        }
    }

    /** Sets the stream the next clip plays on. */
    fun setStreamType(type: Int) {
        audioStreamType = type
    }

    /** Plays the voice message's clip. */
    fun play(message: ChatMessage, listener: AudioPlayListener?) = start(AudioPlayable(message), listener)

    /** The chat rows' play: the clip of the message, its events to the row's listener. */
    fun playAudio(message: ChatMessage, listener: AudioPlayListener?) {
        transMode = false
        play(message, listener)
        playListenerRef = listener?.let { WeakReference(it) }
    }

    /** Points the events of the clip playing at another row's listener (null: nobody hears them). */
    fun setPlayListener(l: AudioPlayListener?) {
        listener = l
        playListenerRef = l?.let { WeakReference(it) }
    }

    /** The stream the rows play on: 0 earpiece, 3 speaker. */
    fun setAudioMode(mode: Int) {
        audioMode = mode
        setStreamType(mode)
    }

    /**
     * The transcript of a voice message comes with the message (its attachment's content and
     * state, filled in by the server): the row is told at once (an end with no clip) to lay it out.
     */
    fun startTrans(message: ChatMessage, l: AudioPlayListener?) {
        transMode = true
        this.message = message
        l?.onEndPlay(null)
    }

    /** After an unread voice message, the next received unread one in the list plays. */
    private fun playNext(l: AudioPlayListener?) {
        val list = adapter ?: return
        val current = message ?: return
        var after = false
        for (i in 0 until list.itemCount) {
            val item = list.getItem(i) as? ChatMessage ?: continue
            if (!after) {
                after = item.uuid == current.uuid
            } else if (item.attachment is AudioAttachment && item.directMethod == MsgDirectionEnum.In
                && item.msgStatus.status < MsgStatusEnum.read.status) {
                message = item
                playAudio(item, l)
                return
            }
        }
    }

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
            mp.setOnCompletionListener {
                if (player === it) {
                    val current = listener
                    stop()
                    if (unread) playNext(current)
                }
            }
            mp.setOnErrorListener { it2, _, _ ->
                if (player === it2) stop()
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
