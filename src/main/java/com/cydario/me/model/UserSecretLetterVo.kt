/*
 * Carries a nickname, a portrait string and a shield id as one mutable data object.
 */
package com.cydario.me.model

data class UserSecretLetterVo(
    var nickName: String,
    var portrait: String,
    var shieldId: String,
)
