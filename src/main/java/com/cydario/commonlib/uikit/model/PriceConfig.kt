/*
 * Pairs a price with a numeric id and a type code.
 */
package com.cydario.commonlib.uikit.model

data class PriceConfig(var id: Int, var price: Double,
                       var type: Int)
