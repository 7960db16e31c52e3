/*
 * Maps a chat message to its sender id, throwing if that id is null.
 */
package com.cydario.main.ui.view

import com.velretia.socket.xmpp.db.model.ChatMessage

internal object FromUserIdSelector :  (ChatMessage)-> CharSequence {
    override fun invoke(message: ChatMessage): CharSequence {
        return message.fromUserId!!
    }
}
