/*
 * One vote option whose content is fixed, while isSelect starts false and can change.
 */
package com.cydario.main.model

data class VoteItem(
        val content: String,
        var isSelect: Boolean = false
)
