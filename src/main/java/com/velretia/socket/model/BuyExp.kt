/*
 * Serializable purchase option that BuyDetailOption copies into a group expansion detail.
 */
package com.velretia.socket.model

import java.io.Serializable

data class BuyExp(
    var expValue: Double,
    var id: String,
    var mark: String,
    var price: Double,
    var expType : Int,
    var give : Int,
    var other:Int? = null
):Serializable
