/*
 * Internal playback states: nothing playing, a ring sound, or background audio.
 */
package com.velretia.socket.xmpp.service

internal enum class PlayState {
    NONE,
    PLAYING_RING,
    PLAYING_BACKGROUND
}
