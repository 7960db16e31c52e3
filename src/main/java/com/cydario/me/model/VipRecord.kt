package com.cydario.me.model

import java.io.Serializable

/**
 * 会员记录
 */
data class VipRecord(
    var discountMoney: Double,
    var orderName: String,
    var orderNo: String,
    var payMoney: Double,
    var payTime: Long,
    var quantity: Int,
    ) : Serializable
