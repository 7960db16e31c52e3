package com.cydario.me.model

/**
 * num vip数量
 * vipDay vip剩余天数
 */
data class CardVipNumVo(
    var num: Int,
    var vipDay: String,
    var vipGroupType: Int
)
