/*
 * Pairs an id with a surplusShare count; equality compares both fields.
 */
package com.cydario.me.model

data class PrizeNumVo(
        var id:Int,
        var surplusShare:Int
)
