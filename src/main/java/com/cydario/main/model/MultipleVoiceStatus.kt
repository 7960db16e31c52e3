/*
 * Holds a voice channel's token, name, status and user count.
 */
package com.cydario.main.model

data class MultipleVoiceStatus(
    var agoraToken: String? = null,
    var channel: String? = null,
    var status: Int = 0,
    var userCount: Int = 0,
)
