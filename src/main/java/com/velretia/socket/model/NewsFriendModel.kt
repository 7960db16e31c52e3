/*
 * Mutable record of ids, state, creation time and profile display fields; every property has a
 * default, so an instance can be built empty and filled afterwards.
 */
package com.velretia.socket.model

class NewsFriendModel {
    var id: Int = 0
    var targetId: String = ""
    /**
     * mark and refuseMark stay null when absent, not empty.
     */
    var mark: String? = null
    var refuseMark: String? = null
    var userId: String = ""
    var createTime: Long = 0
    var addMode: Int = 0
    var state: Int = 0
    var portrait: String = ""
    var nickName: String = ""
    var pendantUrl: String = ""
    var isOnly: Int = 0
    var fontColor: String? = null
    var bubbleUrl: String? = null
    var vipGrade: Int = 0
    var vipType: Int = 0
    var specialSvip: Int = 0
    var nicknameEmoji: String? = null
    var nameplate: Int = 0
    var blackDiamond: Int = 0
    var realName: Int = 0
    var nickNameColour: Int = 0
    var beautifulNumber: Int = 0

}
