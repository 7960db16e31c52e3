/*
 * Holds a signed-in user's identity and session token; nickName, portrait and token can be changed
 * in place.
 */
package com.cydario.commonlib.uikit.model

data class Account(
    val userId: String, val account: String, var nickName: String,
    var portrait: String, var token: String
) {
    /** 切换账号时重新登录用的密码；没存过时为空 */
    var password: String = ""
}
