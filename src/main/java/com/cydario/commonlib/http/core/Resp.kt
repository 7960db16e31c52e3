/*
 * Generic response envelope pairing a status code and message with a typed data payload and a
 * sysTime value.
 */
package com.cydario.commonlib.http.core

data class Resp<T>(
    val code: Int,
    val msg: String,
    val data: T,
    val sysTime: Long
)
