/*
 * Removes chatId from RecentChatUpdate.updatingChats, so that chat is no longer listed as
 * updating.
 */
package com.velretia.socket.xmpp.message

fun removeUpdatingChat(chatId: String, e: Throwable?) {
    RecentChatUpdate.updatingChats.remove(chatId)
}
