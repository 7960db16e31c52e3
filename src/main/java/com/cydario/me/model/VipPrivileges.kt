package com.cydario.me.model

/**
 * 会员
 */
data class VipPrivileges(
    val id: Int,
    var content: String,
    var url: String
)
