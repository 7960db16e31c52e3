/*
 * Holds a group expansion offer's count, price, update time, type and give.
 */
package com.velretia.socket.model

data class BuyGroupExpansion(
    var groupDilatationCount: Int,
    var id: String,
    var mark: String,
    var money: Double,
    var updateTime: Long,
    var type: Int,
    var give: Int,
)
