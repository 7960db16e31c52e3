/*
 * Records, per chat keyed by chatId, when offline messages were last pulled for it.
 */
package com.velretia.socket.xmpp.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "offline_msg_time",
    indices = [
        Index("chatId")
    ]
)
data class OfflineMsgTime(
    @PrimaryKey
    var chatId: String,
    var lastPullTime: Long,  //上一次拉取离线的时间、
)
