/*
 * Maps a message to its id, for joining ids in the HomeOffMsg log line.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.xmpp.db.model.ChatMessage

internal val singleOffMsgIdSelector: (ChatMessage) -> CharSequence = { it.id }
