/*
 * Debounces new-message notifications. After an 800 ms wait it takes the pending noticeMsg under
 * the lock and clears it, so messages arriving during the wait collapse into one notification for
 * the latest one. Failures other than cancellation are only logged.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.notify.NotifyManager
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock
import kotlinx.coroutines.delay

/**
 * 通知防抖
 *
 * 等 800 ms 后取出待通知的最后一条消息，clone 一份后发一次通知
 */
internal suspend fun MessageBatchProcessor.armNoticeJob() {
    delay(800)
    val msgToNotify = lock.withLock {
        // If nothing is pending, return without notifying.
        val msg = noticeMsg ?: return@withLock null
        noticeMsg = null
        msg
    } ?: return
    try {
        NotifyManager.onNewMessage(msgToNotify.clone())
    } catch (e: Throwable) {
        if (e !is CancellationException) LogUtilBase.w(e)
    }
}
