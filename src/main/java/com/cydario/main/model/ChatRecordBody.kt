/*
 * Serializable record of a chat entry: its type, content and sender id.
 */
package com.cydario.main.model

import java.io.Serializable

data class ChatRecordBody(
    var type: Int,
    var record: String,
    var sendId: String,
) : Serializable
