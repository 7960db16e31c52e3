/*
 * Writes one drained batch of messages and @-self messages, or saves the messages to prefs when no
 * user is logged in or the database is closing. On a failed write, each item goes back into its
 * buffer before the call sleeps with exponential backoff. Success resets the backoff to 500 ms.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.log.loge
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.isEmptyBase
import kotlin.concurrent.withLock
import kotlinx.coroutines.delay

/**
 * 批量落库；失败时将消息回收到缓冲并加倍退避延迟（上限 8000 ms），成功时重置退避延迟
 */
private suspend fun MessageBatchProcessor.flushOrRequeue(
    messagesToInsert: List<ChatMessage>,
    aitMessageToInsert: List<AitSelfMessage>
) {
    // 未登录或数据库正在关闭时，改为保存到 prefs
    if (ConfigOptions.loginId.isEmptyBase() || DatabaseManager.getInstance().isClosing) {
        savePrefs(messagesToInsert)
        return
    }

    val success = flushMessagesToDatabase(messagesToInsert, aitMessageToInsert)
    if (!success) {
        // Doubles up to a cap, for example 500 → 1000 → 2000 → 4000 → 8000, then it stays at 8000.
        backoffMillis = (backoffMillis * 2).coerceAtMost(8_000L)
        loge(
            "---批量落库失败，${messagesToInsert.size}条消息回收缓冲待重试，backoff=$backoffMillis---",
            "MessageBatch"
        )
        lock.withLock {
            messagesToInsert.forEach { msg ->
                val key = msg.uuid
                // Existing entries win, so a failed copy never overwrites a message already
                // buffered under the same key.
                if (!messageBuffer.containsKey(key)) {
                    messageBuffer[key] = msg
                }
            }
            aitMessageToInsert.forEach { aitMsg ->
                val key = aitMsg.id
                if (!aitMessageBuffer.containsKey(key)) {
                    aitMessageBuffer[key] = aitMsg
                }
            }
        }
        // The delay runs after the lock is released, so producers can keep buffering while this
        // waits.
        delay(backoffMillis)
    } else {
        backoffMillis = 500L
    }
}
