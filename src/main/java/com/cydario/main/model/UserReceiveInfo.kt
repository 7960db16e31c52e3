/*
 * Mutable record of one user's receipt, with profile fields, timestamps, amounts and counts;
 * sendType is -1 when a caller omits it.
 */
package com.cydario.main.model

data class UserReceiveInfo(
    var luck: Int,
    var nickName: String,
    var portrait: String,
    var receiveTime: Long,
    var svipCard: Int,
    var vipCard: Int,
    var createTime:Long,
    var receiveValue: Double,
    var userId: String,
    var bagNum: Int,
    var receiveNum: Int,
    var state: Int,
    var faceValue: Double,
    var sendType: Int = -1
)
