/*
 * Header entry with icon, name resource, optional count and optional tap callback.
 */
package com.cydario.main.model

data class FriendHeader(
    val icon: Int,
    val nameRes: Int,
    var count:Int?=null,
    val action: (() -> Unit)? = null
)
