package com.cydario.baselib.other

/**
 *des:数值类型扩展
 */

fun Boolean.toInt() = if (this) 1 else 0
