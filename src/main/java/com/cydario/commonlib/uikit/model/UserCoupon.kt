/*
 * Serializable holder of a record's id, mark, value, expiry, grant and exchange fields, plus
 * optional card-specific fields; it is built empty or through the full constructor and then
 * mutated through its public properties.
 */
package com.cydario.commonlib.uikit.model

import java.io.Serializable

class UserCoupon : Serializable {
    var id: String = ""
    var mark: String = ""
    /**
     * Both the field and the constructor default give to 1, so either construction path yields 1
     * unless a value is passed.
     */
    var give: Int = 1
    var expireDay: Int = 0
    var expiresTime: Long = 0
    var giveState: Int = 0
    /**
     * The 0.00 literal makes this a Double, matching the constructor's parParam type.
     */
    var parValue = 0.00
    var getMode: Int = 0

    var exchangeTime: Long = 0

    // ------------ 道具卡附加属性
    var isSelect: Boolean = false
    var account: String? = null
    /**
     * These nullable counts distinguish "not set" (null) from 0, and neither constructor assigns
     * them.
     */
    var usageCount: Int? = null
    var remainUsageCount: Int? = null
    var reservationUseTime: String? = null
    var reservationUseGroup: String? = null
    var coinNum: Double = 0.0
    var cardType = 0

    var state: Int = 0
    var disassembleExp: String? = null

    /**
     * Keeps every declared default, for callers that fill the properties afterwards.
     */
    constructor() {}


    /**
     * Leaves usageCount, remainUsageCount, reservationUseTime, reservationUseGroup and state at
     * their defaults; the eight leading parameters have no defaults and must always be supplied.
     */
    constructor(
        expireDay: Int,
        expiresTime: Long,
        giveState: Int,
        id: String,
        mark: String,
        parValue: Double,
        getMode: Int,
        exchangeTime: Long,
        isSelect: Boolean = false,
        account: String? = null,
        coinNum: Double = 0.0,
        cardType: Int = 0,
        disassembleExp: String? = null,
        give: Int = 1
    ) {
        this.expireDay = expireDay
        this.expiresTime = expiresTime
        this.giveState = giveState
        this.id = id
        this.mark = mark
        this.parValue = parValue
        this.getMode = getMode
        this.exchangeTime = exchangeTime
        this.isSelect = isSelect
        this.account = account
        this.coinNum = coinNum
        this.cardType = cardType
        this.disassembleExp = disassembleExp
        this.give = give
    }
}
