/*
 * Wraps a Flow with catch, so any upstream exception ends the flow after a log line. No branch
 * rethrows or emits, so collectors only see normal completion. Exceptions thrown inside collect
 * itself are not caught.
 */
package com.velretia.socket.xmpp.db

import android.database.sqlite.SQLiteDatabaseLockedException
import android.database.sqlite.SQLiteException
import com.velretia.socket.log.logw
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Flow 扩展函数：数据库异常静默处理
 * 
 * 处理以下异常：
 * - IllegalStateException: connection pool has been closed
 * - IllegalStateException: there is no current transaction
 * - SQLiteDatabaseLockedException: 数据库被锁定
 * - SQLiteException: room_table_modification_log
 *
 * 其他异常同样只记录日志，不向下游传递
 */
fun <T> Flow<T>.dbGuard(): Flow<T> = catch { cause ->
    when {
        // 数据库连接池已关闭
        cause is IllegalStateException &&
        (cause.message?.contains("connection pool has been closed") == true ||
         cause.message?.contains("there is no current transaction") == true) -> {
            // A closed pool or missing transaction also closes the database held by
            // DatabaseManager.
            logw("connection pool has been closed 数据库已关闭，静默结束 Flow")
            // 主动关闭数据库
            DatabaseManager.getInstance().close()
        }

        // SQLiteDatabaseLockedException：静默终止 Flow
        cause is SQLiteDatabaseLockedException -> {
            // A locked database is only logged and never closed here.
            logw("SQLiteDatabaseLockedException 数据库被锁定（切换账号或重建中），静默结束 Flow")
        }

        // SQLiteException：消息中包含 room_table_modification_log
        cause is SQLiteException && cause.message?.contains("room_table_modification_log") == true -> {
            // Room's table_modification_log errors during setup or migration are only logged.
            logw("room_table_modification_log Room 正在初始化或迁移，静默结束 Flow")
        }

        // 其他未预期异常：
        else -> {
            // Any other cause is logged with its class and message and is swallowed as well.
            logw("${cause::class.java}:${cause.message},数据库异常 静默结束 Flow")
        }
    }
}
