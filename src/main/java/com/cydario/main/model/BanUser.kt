/*
 * Plain data holder for a banned user's identity, update time and reason.
 */
package com.cydario.main.model

data class BanUser(
    var nickName: String,
    var id: String,
    var account: String,
    var updateTime: Long,
    var statusReason: String,
)
