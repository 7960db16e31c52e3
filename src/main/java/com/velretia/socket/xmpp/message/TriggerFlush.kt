/*
 * Runs drainBufferAndFlush at once under flushMutex, suspending while another flush holds the
 * lock.
 */
package com.velretia.socket.xmpp.message

import kotlinx.coroutines.sync.withLock

// ⚠️ 持有：MessageBatchProcessor.flushMutex
// 功   能：触发立即刷新

internal suspend fun triggerFlush() {
    MessageBatchProcessor.flushMutex.withLock {
        MessageBatchProcessor.drainBufferAndFlush()
    }
}
