/*
 * Immutable holder pairing an Int icon with name and type strings.
 */
package com.cydario.main.model

data class HelpItemVo(
    val icon: Int,
    val name: String,
    val type: String
)
