/*
 * One priced option with an id, month length, mark and tips text.
 */
package com.cydario.me.model

data class AutoTaskVo(
    val id: String,
    val mark: String,
    val monthLength: Int,
    val price: Double,
    val tips: String)
