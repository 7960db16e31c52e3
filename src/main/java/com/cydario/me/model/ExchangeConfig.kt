/*
 * Mutable data holder pairing a card type with coin and par amounts.
 */
package com.cydario.me.model

data class ExchangeConfig(
    var cardType: Int,
    var coinNum: Double,
    var parValue: Double,
)
