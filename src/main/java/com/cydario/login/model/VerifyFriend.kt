package com.cydario.login.model

/**
 * A friend who has confirmed a new-device login (user/getVerifyFriends).
 */
data class VerifyFriend(var nickName: String? = null, var portrait: String? = null)
