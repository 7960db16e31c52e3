/*
 * Pairs a file attachment with an emoticon flag and a chat message that may be null.
 */
package com.cydario.main.model

import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage

data class WatchMedia(var isEmoticon: Boolean, var att: BaseFileAttachment, var message: ChatMessage?)
