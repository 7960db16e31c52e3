/*
 * Forces a buffer drain and database write, serialized with any other holder of flushMutex.
 */
package com.velretia.socket.xmpp.message

import kotlinx.coroutines.sync.withLock

/**
 * 手动强制落库：在互斥锁内排空缓冲并写入数据库。
 */
suspend fun MessageBatchProcessor.flush() {
    flushMutex.withLock {
        drainBufferAndFlush()
    }
}
