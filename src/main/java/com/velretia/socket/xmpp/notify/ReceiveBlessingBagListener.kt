/*
 * Callback that receives the ChatMessage for a received blessing bag.
 */
package com.velretia.socket.xmpp.notify

import com.velretia.socket.xmpp.db.model.ChatMessage

interface ReceiveBlessingBagListener {

    fun onReceiveBlessingBag(message: ChatMessage)
}
