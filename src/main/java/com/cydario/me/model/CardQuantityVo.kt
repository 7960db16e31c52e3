package com.cydario.me.model

/**
 * 卡数量
 */
data class CardQuantityVo(
    var cardType: Int,
    var quantity: Int
)
