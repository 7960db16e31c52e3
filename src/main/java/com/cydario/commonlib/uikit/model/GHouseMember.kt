/*
 * Serializable data record; all six constructor properties take part in equals and copy.
 */
package com.cydario.commonlib.uikit.model

import java.io.Serializable

data class GHouseMember(
    var id: String,
    var monthDuration: Int,
    var money: Double,
    var mark: String,
    var updateTime: Long,
    var useDiscount: Int
) : Serializable
