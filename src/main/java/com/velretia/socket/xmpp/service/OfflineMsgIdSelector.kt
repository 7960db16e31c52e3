/*
 * Maps a chat message to its id as a CharSequence, for joining.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.xmpp.db.model.ChatMessage

internal val offlineMsgIdSelector: (ChatMessage) -> CharSequence = { it.id }
