/*
 * Data class of one user's profile, location and distance, with value equality and copy generated
 * from every constructor property.
 */
package com.velretia.socket.model

/**
 * Properties without defaults, such as pendantUrl and distance, must be passed when constructing.
 */
data class NearModel(
    var targetUserId: String,
    var nickName: String,
    var account: String,
    var portrait: String,
    var vipType: Int = 0,
    var nickNameColour: Int = 0,
    var pendantUrl: String,
    var sex: Int = 1,
    var onLineState: Int = 0,
    var beautifulNumber: Int = 0,
    var province: String,
    var countries: String,
    var city: String,
    var distance: Double,
    var age: Int,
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
