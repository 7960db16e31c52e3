/*
 * Writes a given chat's messages and @-self messages straight to the database when the
 * conversation page opens. On failure, each item goes back into its buffer under the shared lock,
 * and any entry already stored under the same key is kept. The call then returns at once, without
 * changing or waiting on the backoff used by the batch path.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.velretia.socket.xmpp.db.model.ChatMessage
import kotlin.concurrent.withLock

/**
 * 进入会话页时，将指定会话的消息定向写入数据库，失败时回收到缓冲
 */
internal suspend fun MessageBatchProcessor.flushSessionSync(
    messages: List<ChatMessage>,
    aitMessages: List<AitSelfMessage>
) {
    val success = flushMessagesToDatabase(messages, aitMessages)
    if (!success) {
        loge("---进入会话页定向落库失败，${messages.size}条回收缓冲待重试---", "MessageBatch")
        lock.withLock {
            messages.forEach { msg ->
                val key = msg.uuid
                if (!messageBuffer.containsKey(key)) {
                    messageBuffer[key] = msg
                }
            }
            aitMessages.forEach { aitMsg ->
                val key = aitMsg.id
                if (!aitMessageBuffer.containsKey(key)) {
                    aitMessageBuffer[key] = aitMsg
                }
            }
        }
        // 此处不做退避等待，回收的消息留在缓冲中
    }
}
