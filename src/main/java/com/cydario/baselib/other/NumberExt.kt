package com.cydario.baselib.other

/**
 *des:数值类型扩展
 */

fun Boolean.toInt() = if (this) 1 else 0

/** The number the text holds, or [default] when it holds none. */
fun String?.toInt(default: Int): Int = this?.trim()?.toIntOrNull() ?: default
