/*
 * Tab entry whose index can be reassigned; isFragment defaults to true.
 */
package com.cydario.main.model

data class HomeTab(
        var index: Int,
        val type: Int,
        val name: Int,
        var isFragment: Boolean = true
)
