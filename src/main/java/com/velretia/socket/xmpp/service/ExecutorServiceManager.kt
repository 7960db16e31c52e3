/*
 * Process-wide singleton that lazily creates one PriorityThreadPool and hands high-priority,
 * normal and Future-returning tasks to it. shutdown discards the pool, so the next call builds a
 * fresh one.
 */
package com.velretia.socket.xmpp.service

import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

class ExecutorServiceManager {
    private var mPriorityThreadPool: PriorityThreadPool? = null
    private val threadPool: PriorityThreadPool
        get() {
            if (mPriorityThreadPool == null) {
                mPriorityThreadPool = PriorityThreadPool()
            }
            return mPriorityThreadPool!!
        }

    fun executorHigh(task: Runnable) {
        threadPool.execute(task, PriorityThreadPool.Priority.HIGH)
    }

    fun executorNormal(task: Runnable) {
        threadPool.execute(task, PriorityThreadPool.Priority.NORMAL)
    }

    val normalPriorityPool: ThreadPoolExecutor
        get() = threadPool.getNormalPriorityPool()

    fun shutdown() {
        if (mPriorityThreadPool != null) mPriorityThreadPool!!.shutdown()
        // Clearing the field makes the next threadPool access build a new pool instead of reusing
        // the one that was shut down.
        mPriorityThreadPool = null
    }

    fun submit(task: Runnable): Future<*> {
        return threadPool.submit(task)
    }

    companion object {
        @Volatile
        private var instance: ExecutorServiceManager? = null
        fun getInstance(): ExecutorServiceManager {
            // The volatile read skips the lock once the instance is set, and the second check
            // inside synchronized stops two threads from creating two instances.
            return instance ?: synchronized(this) {
                instance ?: ExecutorServiceManager().also { instance = it }
            }
        }
    }
}
