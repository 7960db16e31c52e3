/*
 * Periodically prunes stored chat messages on a coroutine launched in the current account scope.
 * start cancels any previous loop, then runs runCleanup once per interval. runCleanup first trims
 * each chat ID reported over the 10,000-message limit. Then, only when the database size exceeds
 * 5.0 GB, it deletes messages older than 30 days per chat while keeping a floor of 2,000.
 * Deletions run in capped batches with 10 ms pauses, and the job field is the only shared state.
 */
package com.velretia.socket.xmpp.db.dao

import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.DatabaseManager
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 定期清理消息
 *
 * 双保险:
 * - 容量: chatId 消息数超过 10000 条时分批删除 (每批 800 条, 每次最多约 1000 条)
 * - 时间: 数据库 > 5GB, 删 30 天前消息 (每个 chatId 至少保留 2000 条)
 * - 每批删除后短 delay 避免阻塞
 *
 * 用法:
 * ```
 * RegularCleanupMsg.start()
 * RegularCleanupMsg.stop()
 * ```
 */
object RegularCleanupMsg {

    private const val TAG = "CleanupMsg"
    private const val MAX_MSGS_PER_CHAT = 10_000
    private const val TARGET_MSGS_PER_CHAT = 9_000
    private const val DB_SIZE_THRESHOLD_GB = 5.0
    private const val OLD_MSG_DAYS = 30L
    private const val CLEANUP_INTERVAL_MIN = 10L
    private const val MIN_KEEP_PER_CHAT = 2_000

    private var job: Job? = null

    /**
     * Calls stop first so at most one loop is held in job; with the default 10 minutes the delay
     * is 600,000 ms.
     */
    fun start(intervalMinutes: Long = CLEANUP_INTERVAL_MIN) {
        stop()
        job = AccountScopeManager.getCurrentScope()?.launch {
            logw("cleanup started (interval=${intervalMinutes}min)", TAG)
            while (isActive) {
                runCleanup()
                delay(intervalMinutes * 60 * 1000L)
            }
        }
        // launch is skipped when there is no current scope, which leaves job null.
        if (job == null) {
            logw("no active scope, cleanup not started", TAG)
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    private suspend fun runCleanup() {
        // Any exception ends only this pass, and the loop tries again after the next delay.
        try {
            val chatDao = DatabaseManager.instance.getOrCreate().chatMessageDao()
            val dbSizeGB = DatabaseManager.instance.getDataBaseSize()

            // 容量 (消息数超过 10000 的 chatId)
            val overIds = chatDao.getOverCapacityChatIds(MAX_MSGS_PER_CHAT)
            if (overIds.isNotEmpty()) {
                logw("capacity ids: ${overIds.toJsonString()}", TAG)
                var deleted = 0
                for (chatId in overIds) {
                    deleted += trimToTarget(chatDao, chatId)
                }
                logw("trimmed deleted=${deleted}", TAG)
            }

            if (dbSizeGB > DB_SIZE_THRESHOLD_GB) {
                // Uses Long arithmetic, so 30 days is 2,592,000,000 ms back from the current time.
                val ts = System.currentTimeMillis() - OLD_MSG_DAYS * 24 * 60 * 60 * 1000L
                logw("time: cleanup msgs before ${OLD_MSG_DAYS}d (dbSize=${"%.2f".format(dbSizeGB)}GB)", TAG)
                cleanOldMessages(chatDao, ts)
            }
        } catch (e: Exception) {
            logw("cleanup error: ${e.message}", TAG)
        }
    }

    private suspend fun trimToTarget(chatDao: ChatMessageDao, chatId: String): Int {
        var total = 0
        // 每批删 800, 累计达到 1000 条或无可删时停止
        while (true) {
            val deleted = chatDao.deleteChatId(chatId, 800)
            if (deleted <= 0) break
            total += deleted
            // The limit is checked only after each batch, so two full batches of 800 stop at
            // 1,600.
            if (total >= 1000) break
            delay(10)
        }
        return total
    }

    /** 数据库大小超过阈值时清理旧消息 */
    private suspend fun cleanOldMessages(
        chatDao: ChatMessageDao,
        beforeTimestamp: Long
    ) {
        // 逐个 chatId 删 beforeTimestamp 之前的消息, 至少保留 2000 条
        val chatIds = chatDao.getAllContactIds()
        var totalDeleted = 0
        for (chatId in chatIds) {
            val count = chatDao.getMsgNumTotal(chatId)
            // The floor is based on the chat's total count, e.g. 2,500 messages gives needDelete
            // 500, so the first call asks for at most 500 rows.
            val needDelete = count - MIN_KEEP_PER_CHAT
            if (needDelete <= 0) continue
            // 每轮删 800 条
            var deletedThisChat = 0
            while (deletedThisChat < needDelete) {
                val deleted = chatDao.deleteToTime(chatId, beforeTimestamp, minOf(800, (needDelete - deletedThisChat).toInt()))
                // The loop stops once a call deletes nothing older than the cutoff, even if
                // needDelete has not been reached.
                if (deleted <= 0) break
                deletedThisChat += deleted
                totalDeleted += deleted
                delay(10)
            }
        }
        if (totalDeleted > 0) {
            logw("time cleanup done, deleted=${totalDeleted} messages", TAG)
        }
    }
}
