/*
 * Holds one group rule record with punishment, timing and keyword fields, and is serializable
 * through Java object streams.
 */
package com.cydario.commonlib.uikit.model

import java.io.Serializable

/**
 * An omitted state becomes 0, while the other optional fields become null.
 */
data class  HouseKeep(
    var answer: String,
    var content: String,
    var id:String,
    var prohibitSpeakTime: Long,
    var punishWay: Int,
    var ruleType: Int,
    var groupId: String,
    var timeSlot: String,
    var cycle: String,
    var keywords: String? = null,
    var nickName: String? = null,
    var updateTime: Long? = null,
    var state: Int ? = 0,
):Serializable
