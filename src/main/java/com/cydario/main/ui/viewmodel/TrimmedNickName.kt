/*
 * Maps a user to its nickname with leading and trailing whitespace removed.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.User

internal val TrimmedNickName: (User) -> CharSequence = { it.nickName.trim() }
