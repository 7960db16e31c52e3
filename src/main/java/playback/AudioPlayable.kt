package playback

import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage

/**
 * A voice message as a playable: its audio attachment's local file when there is one, else its url;
 * the attachment's time (seconds) as the duration.
 */
class AudioPlayable(val message: ChatMessage) : Playable {
    private val audio: AudioAttachment? get() = message.attachment as? AudioAttachment

    override val path: String?
        get() = audio?.path?.takeIf { it.isNotBlank() } ?: audio?.url

    override val duration: Long
        get() = ((audio?.time ?: 0.0) * 1000).toLong()
}
