/*
 * Immutable entry with an integer icon, title and info; type defaults to 0.
 */
package com.cydario.me.model

data class PrivilegeVo(
    val icon: Int,
    val title: String,
    val info: String,
    val type: Int = 0
)
