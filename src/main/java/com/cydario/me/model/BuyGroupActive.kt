package com.cydario.me.model

/**
 * 购买群活动
 * activePointNum 预购数量
 * activeType 活动类型
 * buy 买
 * give 赠送
 * id 活动id
 * money 金额
 */
data class BuyGroupActive(
    var activePointNum: Double,
    var id: String,
    var mark: String,
    var money: Double,
    var activeType: Int,
    var buy: Int,
    var give: Int
)
