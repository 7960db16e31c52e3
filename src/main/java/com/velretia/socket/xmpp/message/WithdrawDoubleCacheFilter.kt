/*
 * Matches map entries whose message has sessionId equal to chatId and was created before time,
 * and, unless isEmptyBase reports targetId as empty, whose userId equals targetId.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.isEmptyBase

class WithdrawDoubleCacheFilter(
    private val chatId: String,
    private val time: Long,
    private val targetId: String,
) : (MutableMap.MutableEntry<String, ChatMessage>) -> Boolean {
    override fun invoke(map: MutableMap.MutableEntry<String, ChatMessage>): Boolean {
        val value = map.value
        return value.sessionId == chatId
                && value.createTime < time
                && (targetId.isEmptyBase() || targetId == value.userId)
    }
}
