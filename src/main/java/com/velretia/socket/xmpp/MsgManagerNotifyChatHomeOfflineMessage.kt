/*
 * Forwards a chat id to the shared listener manager's offline-message notification.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.notify.MessageListenerManager

fun notifyChatHomeOfflineMessage(chatId: String) {
    MessageListenerManager.instance.notifyChatHomeOfflineMessage(chatId)
}
