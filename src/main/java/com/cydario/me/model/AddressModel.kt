/*
 * Holds one delivery address record with product, logistics and state fields; only the two
 * logistics fields may be null, and Serializable lets it go into an Intent or Bundle.
 */
package com.cydario.me.model

import java.io.Serializable

data class AddressModel(
    var address: String,
    var cardId: String,
    var createTime: Long,
    var logisticsCompany: String?,
    var logisticsNumber: String?,
    var id: String,
    var name: String,
    var phone: String,
    var productColour: String,
    var productName: String,
    var region: String,
    var state: Int,
    var userId: String
) : Serializable
