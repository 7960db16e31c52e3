package playback

/**
 * A piece of audio the player can play: where its sound is (a local path or a url) and how long it
 * lasts, in milliseconds.
 */
interface Playable {
    val path: String?
    val duration: Long
}
