package com.cydario.me.model

import java.io.Serializable

/**
 * Serializable, and every field is a String, number or Boolean, so any field added later must also
 * be serializable.
 */
data class MyPrizeModel(
    //卡卷 编号
    var cardId: String,
    //更新时间
    var updateTime: Long,
    //过期时间 时间戳
    var expiresTime: Long?,
    //id
    var id: String,
    //操作
    var mark: String,
    //面值
    var parValue: Double,
    //券类型
    var prizeType: Int,
    //用户ID
    var userId: String,
    //赠送
    var give: Int = 0,
    //是否被选中
    var isSelect: Boolean = false,
) : Serializable
