/*
 * Mutable, Serializable record of a group notice with applicant, inviter and operator names and
 * portraits. It also holds group data such as number, nickname style and maximum count, a state
 * code, and VIP and style fields for display.
 */
package com.velretia.socket.model

import java.io.Serializable

/**
 * Each field is a primitive, a Long or a String, so default Java serialization covers the whole
 * object.
 */
class TeamNoticeModel : Serializable {
    var id: String = ""
    var realName = 0
    var userId: String? = null
    var type = 0
    var operatorId: String? = null
    var operatorName = ""
    var cover = ""
    var nicknameEmoji: String? = null
    var nickNameColour = 0
    var groupBeautifulNumber = 0
    var bubbleUrl: String? = null
    var pendantUrl: String? = null
    var applyPortrait = ""
    var operatorPortrait = ""
    var source = 0
    var vipType = 0
    var specialSvip = 0
    var vipGrade = 0
    var fontColor: String? = null
    var nameplate = 0
    var beautifulNumber = 0
    var name = ""
    var groupId = ""
    var invitationId = ""
    var applyId: String? = null
    var createTime: Long = 0
    var updateTime: Long = 0
    var invitationName = ""
    var invitationPortrait = ""
    var isOnly = 0
    var applyName: String? = null
    var state = 0
    var blackDiamond = 0
    var groupNo: String? = null
    var verificationMsg: String? = null
    var groupNickNameEmoji: String? = null
    var groupNickNameColour = 0
    var groupMaxCount = 0
}
