/*
 * Room entity for the group table. toTeamModel copies its stored fields one by one into a fresh
 * TeamModel, and showName picks the label to display.
 */
package com.velretia.socket.xmpp.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.uikit.enums.TeamColorType
import java.io.Serializable

@Entity(tableName = "group", indices = [Index("id")])
open class Group : Serializable {

    @PrimaryKey
    var id: String = ""

    var cover: String = ""

    var name: String = ""

    var mark: String = ""

    var groupMark: String? = null

    var groupNo: String = ""

    var groupMaxCount = 0

    var groupCount = 0

    var state: Int = 1

    var role: Int = 3

    var nicknameEmoji: String? = null

    var nicknameColour: Int = TeamColorType.RED.type

    var beautifulNumber: Int = 0

    /**
     * Has no backing field, so Room stores no column for it. It returns groupMark unless
     * isEmptyBase reports it empty, in which case name is shown.
     */
    open val showName: String
        get() = if (groupMark.isEmptyBase()) {
            name
        } else groupMark?:""

    var allowProhibitSpeakTime: Int = 0

    var allowProhibitSpeak: Int=1

    var isSelect: Boolean=false

    /**
     * Any TeamModel field not assigned here keeps TeamModel's own default, so a field added to
     * Group must also be added here to survive the conversion.
     */
    fun toTeamModel(): TeamModel {
        val teamModel = TeamModel().apply {
            id = this@Group.id
            cover = this@Group.cover
            name = this@Group.name
            mark = this@Group.mark
            groupNo = this@Group.groupNo
            groupMaxCount = this@Group.groupMaxCount
            groupCount = this@Group.groupCount
            state = this@Group.state
            role = this@Group.role
            nicknameEmoji = this@Group.nicknameEmoji
            nicknameColour = this@Group.nicknameColour
            beautifulNumber = this@Group.beautifulNumber
            groupMark = this@Group.groupMark
            isSelect = this@Group.isSelect
            allowProhibitSpeak = this@Group.allowProhibitSpeak
            allowProhibitSpeakTime = this@Group.allowProhibitSpeakTime
        }
        return teamModel
    }


}
