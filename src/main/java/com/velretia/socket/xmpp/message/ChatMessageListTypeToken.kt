/*
 * Gson type token that carries the generic List<ChatMessage> type for deserialization.
 */
package com.velretia.socket.xmpp.message

import com.google.gson.reflect.TypeToken
import com.velretia.socket.xmpp.db.model.ChatMessage

internal class ChatMessageListTypeToken : TypeToken<List<ChatMessage>>()
