/*
 * Mutable data holder for a user's experience, grade and profile fields.
 */
package com.cydario.me.model

data class ExpDetailModel(
    var account: String,
    var onLineDuration: Long,
    var distanceUpgrade: Double,
    var exp: Double,
    var grade: Int,
    var multiple: Double,
    var nickName: String,
    var portrait: String,
    var sex: Int,
    var todayExperience: Double,
    var userId: String,
    var userAchieveList: List<UserAchieve>? = null
)
