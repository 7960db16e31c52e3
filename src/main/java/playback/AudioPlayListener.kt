package playback

/**
 * What the audio controller tells about the clip it plays: ready (playback starts), the position
 * while it plays, and the end (finished, stopped or failed).
 */
interface AudioPlayListener {
    fun onAudioControllerReady(audio: Playable?)

    fun onEndPlay(audio: Playable?)

    fun updatePlayingProgress(playable: Playable?, curPosition: Long)
}
