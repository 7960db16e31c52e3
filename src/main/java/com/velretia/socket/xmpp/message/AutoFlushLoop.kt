package com.velretia.socket.xmpp.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

// ⚠️ 持有：MessageBatchProcessor.flushMutex
// 功   能：自动刷新循环，定期清空 buffer 并刷新

internal suspend fun CoroutineScope.autoFlushLoop() {
    // Runs until the scope is cancelled. delay() throws on cancellation, which ends the loop
    // between flushes.
    while (isActive) {
        // The 800 ms gap starts after the previous flush, so flushes come at most every 800 ms
        // plus flush time.
        delay(800L)

        // 持有 flushMutex 期间清空 buffer 并刷新
        MessageBatchProcessor.flushMutex.withLock {
            MessageBatchProcessor.drainBufferAndFlush()
        }
    }
}
