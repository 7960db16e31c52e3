package com.cydario.me.model

import java.io.Serializable

/**
 * 会员
 */
data class VipMember(
    val id: String,
    var monthLength: Int,
    var price: Double,
    var vipType: Int,
    var mark: String,
) : Serializable
