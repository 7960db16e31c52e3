/*
 * Mutable invite row; isSelect can be flipped in place after construction.
 */
package com.cydario.main.model

data class InviteUser(
    var nickName: String,//昵称
    var userId: String,//用户ID
    var userPortrait: String,//用户头像
    var isSelect: Boolean,
    var pendantUrl: String
        )
