/*
 * Serializable history of one card: receive, give, back and expiry times, recipient details and
 * two state codes.
 */
package com.cydario.me.model

import java.io.Serializable

data class CouponRecord(
    var cardId: String,
    var expireTime: Long,
    var receiveTime: Long,
    var backTime: Long,
    var giveTime: Long,
    var mark: String,
    var name: String?,
    var beGiverName: String?,
    var beGiverId: String?,
    var state: Int,
    var nameState: Int,
) : Serializable
