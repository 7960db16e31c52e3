/*
 * Holds one experience entry: a creation time, amount and text mark.
 */
package com.cydario.me.model

data class ExpDetailedVo(
    var createTime: Long, var exp: Double, var mark: String
)
