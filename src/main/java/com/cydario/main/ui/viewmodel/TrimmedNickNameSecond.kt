/*
 * Gives the same result as TrimmedNickName: the user's nickname with surrounding whitespace
 * trimmed.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.User

internal val TrimmedNickNameSecond: (User) -> CharSequence = { it.nickName.trim() }
