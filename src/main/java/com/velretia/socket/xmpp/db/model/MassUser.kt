/*
 * Room row in mass_user tying a msgId to a user's id, name and avatar.
 */
package com.velretia.socket.xmpp.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mass_user")
data class MassUser(
    @PrimaryKey(autoGenerate = true) var id: Long,
    var msgId: String,
    var userId: String,
    var name: String,
    var avatar: String,
)
