/*
 * Room loads each TeamModel together with the Member rows whose groupId equals its id.
 */
package com.velretia.socket.xmpp.db.model

import androidx.room.Embedded
import androidx.room.Relation

data class GroupWithMembers(
    @Embedded
    val groupInfo: TeamModel,

    @Relation(
        parentColumn = "id",
        entityColumn = "groupId",
    )
    val members: List<Member>
)
