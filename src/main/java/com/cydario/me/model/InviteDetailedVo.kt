/*
 * Mutable per-user record; only account and nickName accept null values.
 */
package com.cydario.me.model

data class InviteDetailedVo(
    var single:Double,
    var account:String?,
    var nickName:String?,
    var portrait:String,
    var userId:String
)
