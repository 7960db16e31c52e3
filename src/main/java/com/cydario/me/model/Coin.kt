/*
 * One coin entry; payMoney, fromId and residue may be null.
 */
package com.cydario.me.model

data class Coin(
    var coinNum: Double,
    var createTime: Long,
    var mark: String,
    var payMoney: Double?,
    var payType: Int,
    var fromId: String?,
    var residue: Double?,
)
