/*
 * Mutable holder for a user's trend settings, where only bg may be null.
 */
package com.cydario.main.model

data class UserTrendsSet(
    var allow: Int,
    var bg: String?,
    var dynamicSwitch: Int,
    var lookRange: Int,
    var stranger: Int
)
