package com.cydario.main.model

/**
 * Describe:陌生人
 */
data class StrangeModel(
    val userId: String,
    val nickName: String,
    val account: String,
    val portrait: String,
    var vipType: Int,
    var nickNameColour: Int,
    val pendantUrl: String,
    val sex: Int = 1,
    val onlineState: Int = 0,
    val beautifulNumber: Int = 0,
    var birthday: Long? = null,
    var label: String? = null,
    var autograph: String? = null,
    var isOnly: Int = 0,
    var vipGrade: Int = 0,
    var nameplate: Int = 0,
    var specialSvip: Int = 0,
    var nicknameEmoji: String? = null,
    var realName: Int = 0
)
