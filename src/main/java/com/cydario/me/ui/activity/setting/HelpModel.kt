/*
 * Record of a fixed integer id and four mutable strings.
 */
package com.cydario.me.ui.activity.setting

/**
 * Equality and hashing use all five properties, so mutating one changes them.
 */
data class HelpModel(
    val id: Int,
    var code: String,
    var value: String,
    var dictType: String,
    var mark: String
)
