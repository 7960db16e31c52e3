/*
 * Pairs a city name with its code; data-class equality compares both fields.
 */
package com.cydario.commonlib.uikit.model

data class AreaCode(var city: String, var code: String)
