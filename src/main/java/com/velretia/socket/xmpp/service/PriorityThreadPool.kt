/*
 * Holds three lazily created executors: a single thread for HIGH tasks, a bounded pool sized from
 * AppUtils for NORMAL tasks, and a small bounded pool for submit. execute logs and swallows
 * rejections, while submit lets them propagate. shutdown stops all three and nulls them, so later
 * calls rebuild them.
 */
package com.velretia.socket.xmpp.service

import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PriorityThreadPool {
    private var normalPriorityPool: ThreadPoolExecutor? = null
    private var highPriorityPool: ExecutorService? = null

    private var submitPriorityPool: ThreadPoolExecutor? = null
    private fun getHighPriorityPool(): ExecutorService {
        if (highPriorityPool == null) {
            // A single thread runs HIGH tasks one at a time in the order they arrive, on an
            // unbounded queue.
            highPriorityPool = Executors.newSingleThreadExecutor()
        }
        return highPriorityPool!!
    }

    private fun getSubmitPriorityPool(): ThreadPoolExecutor {
        if (submitPriorityPool == null) {
            // 2 core threads, growing to 4, with idle extras ended after 30 s. Extra threads start
            // only once the 10-slot queue is full, and a task arriving while 4 threads are busy
            // and 10 are queued is rejected.
            submitPriorityPool = ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(10))
        }
        return submitPriorityPool!!
    }

    fun execute(task: Runnable, priority: Priority) {
        try {
            when (priority) {
                Priority.HIGH -> getHighPriorityPool().execute(task)
                Priority.NORMAL -> getNormalPriorityPool().execute(task)
            }
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
    }

    fun getNormalPriorityPool(): ThreadPoolExecutor {
        if (normalPriorityPool == null) {
            val codePoolSize = AppUtils.getCodePoolSize()
            normalPriorityPool = ThreadPoolExecutor(
                codePoolSize,
                codePoolSize * 2,
                60,
                TimeUnit.SECONDS,
                LinkedBlockingQueue<Runnable>(50))
        }
        return normalPriorityPool!!
    }

    val isSendMessage: Boolean
        get() {
            // True while fewer than core size plus 2 tasks are waiting: with a core size of 4, a
            // queue of 5 gives true and 6 gives false.
            val corePoolSize = AppUtils.getCodePoolSize() + 2
            return getNormalPriorityPool().queue.size < corePoolSize
        }

    fun shutdown() {
        try {
            if (null != highPriorityPool) highPriorityPool!!.shutdownNow()
            if (null != normalPriorityPool) normalPriorityPool!!.shutdownNow()
            if (null != submitPriorityPool) submitPriorityPool!!.shutdownNow()
            highPriorityPool = null
            normalPriorityPool = null
            submitPriorityPool = null
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
    }

    fun submit(task: Runnable): Future<*> {
        val poolExecutor = getSubmitPriorityPool()
        return poolExecutor.submit(task)
    }

    enum class Priority {
        HIGH,
        NORMAL
    }
}
