/*
 * Keeps one Room database per logged-in account, opened lazily, replaced when the login id
 * changes, and closed or deleted on request. getOrCreate and getDatabase decide under one shared
 * lock whether the cached instance can be reused. createDatabaseForAccount builds a new instance
 * with a chain of migrations from schema version 12 to 32 and two executors owned by this class;
 * closeDatabase waits on those executors, checkpoints the WAL and closes the connection. The
 * executors outlive any single database and are only torn down through clearDb. Most migration
 * steps go through addColumnIfAbsent, so a column that already exists is skipped instead of
 * failing the upgrade.
 */
package com.velretia.socket.xmpp.db

import android.database.Cursor
import android.database.SQLException
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.AppUtils
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

// 数据库管理类（单例模式）
class DatabaseManager {
    /**
     * Cached database, read and replaced only under lock. closeDatabase sets it to null before the
     * connection is actually closed, so nothing inside the lock can pick up an instance that is
     * being shut down.
     */
    private var db: DB? = null
    /**
     * Account id the cached db belongs to. It is set at the start of createDatabaseForAccount, so
     * after a failed build it can equal the login id while db is still null.
     */
    private var currentUserId: String? = null
    /**
     * True only while closeDatabase runs; volatile so isClosing can be read without taking the
     * lock.
     */
    @Volatile private var closing = false
    // 为 DB 自建的查询/事务池
    @Volatile private var queryPool: ExecutorService? = null
    /**
     * Single-thread executor for Room transactions. Like queryPool, it is reused by every database
     * built until shutdownExecutors clears both.
     */
    @Volatile private var transactionPool: ExecutorService? = null
    /**
     * One counter shared by both thread factories, so query and transaction threads never share a
     * suffix, e.g. hoQuery-1, hoQuery-2, hoTxn-3.
     */
    private val executorThreadSeq = AtomicInteger(0)

    // 后台查询并发信号量（见 runInBackgroundQuery）
    private val backgroundQuerySemaphore by lazy { Semaphore(1) }

    // 线程安全锁
    private val lock = Any()

    // 迁移：group_info 增加 housekeep*Open 开关字段
    private val MIGRATION_12_13 = object : Migration(12, 13) {
        // Each NOT NULL column carries DEFAULT 0 because SQLite only allows adding a NOT NULL
        // column to a table with existing rows when a non-null default is given.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 逐列补缺，不重建表
            addColumnIfAbsent(db, "group_info", "housekeepWelcomeOpen", "ALTER TABLE group_info ADD COLUMN housekeepWelcomeOpen INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "group_info", "housekeepAnswerOpen", "ALTER TABLE group_info ADD COLUMN housekeepAnswerOpen INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "group_info", "housekeepTimingOpen", "ALTER TABLE group_info ADD COLUMN housekeepTimingOpen INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "group_info", "housekeepSignOpen", "ALTER TABLE group_info ADD COLUMN housekeepSignOpen INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "group_info", "housekeepScreenOpen", "ALTER TABLE group_info ADD COLUMN housekeepScreenOpen INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "group_info", "housekeepRecordingOpen", "ALTER TABLE group_info ADD COLUMN housekeepRecordingOpen INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 迁移：group_info 增加 inOutNotice
    private val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "group_info", "inOutNotice", "ALTER TABLE group_info ADD COLUMN inOutNotice INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 迁移：@我处理
    private val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // aitTime is NOT NULL with default 0, while aitMsgId is a nullable TEXT column with no
            // default, so existing rows hold NULL there.
            addColumnIfAbsent(db, "recent_chat", "aitTime", "ALTER TABLE recent_chat ADD COLUMN aitTime INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "recent_chat", "aitMsgId", "ALTER TABLE recent_chat ADD COLUMN aitMsgId TEXT")
        }
    }

    // 迁移：group_chat_set 增加 groupMark
    private val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "group_chat_set", "groupMark", "ALTER TABLE group_chat_set ADD COLUMN groupMark TEXT")
        }
    }

    // 迁移：group_info 增加 housekeepSuperManage/housekeepManage/housekeepContinuousNum
    private val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "group_info", "housekeepSuperManage", "ALTER TABLE group_info ADD COLUMN housekeepSuperManage INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "group_info", "housekeepManage", "ALTER TABLE group_info ADD COLUMN housekeepManage INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "group_info", "housekeepContinuousNum", "ALTER TABLE group_info ADD COLUMN housekeepContinuousNum INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 迁移：user 增加 firstLetter
    private val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "user", "firstLetter", "ALTER TABLE user ADD COLUMN firstLetter TEXT")
        }
    }

    // 迁移：recent_chat 增加 protect + role
    private val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "recent_chat", "protect", "ALTER TABLE recent_chat ADD COLUMN protect INTEGER NOT NULL DEFAULT 0")
            // role defaults to 3, not 0, so every existing recent_chat row gets 3 after the
            // upgrade.
            addColumnIfAbsent(db, "recent_chat", "role", "ALTER TABLE recent_chat ADD COLUMN role INTEGER NOT NULL DEFAULT 3")
        }
    }

    // 迁移：group_info 补 state/reason/source/groupRiskTips/riskFlag/riskTime
    private val MIGRATION_19_20 = object : Migration(19, 20) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing group_info rows get state 1; riskFlag and riskTime below are nullable and
            // stay NULL on old rows.
            addColumnIfAbsent(db, "group_info", "state", "ALTER TABLE group_info ADD COLUMN state INTEGER NOT NULL DEFAULT 1")
            addColumnIfAbsent(db, "group_info", "reason", "ALTER TABLE group_info ADD COLUMN reason TEXT")
            addColumnIfAbsent(db, "group_info", "source", "ALTER TABLE group_info ADD COLUMN source INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "group_info", "groupRiskTips", "ALTER TABLE group_info ADD COLUMN groupRiskTips TEXT")
            addColumnIfAbsent(db, "group_info", "riskFlag", "ALTER TABLE group_info ADD COLUMN riskFlag INTEGER")
            addColumnIfAbsent(db, "group_info", "riskTime", "ALTER TABLE group_info ADD COLUMN riskTime INTEGER")
        }
    }

    // 迁移：group_info 增加 memberSendHorn
    private val MIGRATION_20_21 = object : Migration(20, 21) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "group_info", "memberSendHorn", "ALTER TABLE group_info ADD COLUMN memberSendHorn INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 迁移：user 增加 hideIdState
    private val MIGRATION_21_22 = object : Migration(21, 22) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "user", "hideIdState", "ALTER TABLE user ADD COLUMN hideIdState INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 迁移：user/recent_chat/member 增加 realName
    private val MIGRATION_22_23 = object : Migration(22, 23) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // The same column is checked and added per table, so a table that already has realName
            // is skipped while the others still get it.
            addColumnIfAbsent(db, "user", "realName", "ALTER TABLE user ADD COLUMN realName INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "recent_chat", "realName", "ALTER TABLE recent_chat ADD COLUMN realName INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "member", "realName", "ALTER TABLE member ADD COLUMN realName INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 迁移：recent_chat 增加 loadedMessageStatus
    private val MIGRATION_23_24 = object : Migration(23, 24) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "recent_chat", "loadedMessageStatus", "ALTER TABLE recent_chat ADD COLUMN loadedMessageStatus INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 迁移：user 增加 pinYin（仅 ALTER 追加，不重建）
    private val MIGRATION_24_25 = object : Migration(24, 25) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "user", "pinYin", "ALTER TABLE user ADD COLUMN pinYin TEXT")
        }
    }

    // 迁移：删除 limit_message_capacity 触发器（幂等）
    private val MIGRATION_25_26 = object : Migration(25, 26) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // MIGRATION_28_29 repeats this drop; IF EXISTS makes the second run a no-op when the
            // trigger is already gone.
            dropTrigger(db)
        }
    }

    // 迁移：group_info 增加 groupPoll
    private val MIGRATION_26_27 = object : Migration(26, 27) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "group_info", "groupPoll", "ALTER TABLE group_info ADD COLUMN groupPoll INTEGER NOT NULL DEFAULT 0")
        }
    }

    // 迁移：user 增加 mention
    private val MIGRATION_27_28 = object : Migration(27, 28) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "user", "mention", "ALTER TABLE user ADD COLUMN mention TEXT")
        }
    }

    // 迁移：再次删除 limit_message_capacity 触发器
    private val MIGRATION_28_29 = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            dropTrigger(db)
        }
    }

    // 迁移：user 增加 ipSwitch + ipLocation
    private val MIGRATION_29_30 = object : Migration(29, 30) {
        override fun migrate(db: SupportSQLiteDatabase) {
            addColumnIfAbsent(db, "user", "ipSwitch", "ALTER TABLE user ADD COLUMN ipSwitch INTEGER NOT NULL DEFAULT 0")
            addColumnIfAbsent(db, "user", "ipLocation", "ALTER TABLE user ADD COLUMN ipLocation TEXT")
        }
    }

    // 迁移：30 → 31
    private val MIGRATION_30_31 = DatabaseManagerMigration30To31()

    // 迁移：建「群」表 `group` + 补 group_info.groupMark
    private val MIGRATION_31_32 = object : Migration(31, 32) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // group is an SQL keyword, hence the backticks in both statements. Room checks the
            // migrated schema against its entity definitions, so these column types, nullability
            // and the primary key must match them exactly.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `group` (`id` TEXT NOT NULL, `cover` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                    "`mark` TEXT NOT NULL, `groupNo` TEXT NOT NULL, `groupMaxCount` INTEGER NOT NULL, " +
                    "`groupCount` INTEGER NOT NULL, `state` INTEGER NOT NULL, `role` INTEGER NOT NULL, " +
                    "`nicknameEmoji` TEXT, `nicknameColour` INTEGER NOT NULL, `beautifulNumber` INTEGER NOT NULL, " +
                    "`groupMark` TEXT, `isSelect` INTEGER NOT NULL, `allowProhibitSpeak` INTEGER NOT NULL, " +
                    "`allowProhibitSpeakTime` INTEGER NOT NULL, PRIMARY KEY(`id`))"
            )
            // IF NOT EXISTS here and on the table keeps the step from failing when it runs against
            // a database that already has them.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_group_id` ON `group` (`id`)")
            // groupMark was added to group_chat_set in 15 to 16; this step adds the same name to
            // group_info.
            addColumnIfAbsent(db, "group_info", "groupMark", "ALTER TABLE group_info ADD COLUMN groupMark TEXT")
        }
    }

    // DropTrigger（清除触发器）
    fun dropTrigger(db: SupportSQLiteDatabase) {
        // Any failure is logged and swallowed, so a migration that calls this never aborts because
        // of the drop. CancellationException here is the java.util.concurrent type imported above.
        runCatching {
            db.execSQL("DROP TRIGGER IF EXISTS limit_message_capacity")
        }.onFailure { if (it !is CancellationException) LogUtilBase.w(it) }
    }

    // PRAGMA table_info 检查列是否存在；异常按“不存在”处理
    private fun hasColumn(db: SupportSQLiteDatabase, table: String, column: String): Boolean {
        var cursor: Cursor? = null
        var exists = false
        try {
            cursor = db.query("PRAGMA table_info($table)")
            val nameIndex = cursor.getColumnIndex("name")
            while (cursor.moveToNext()) {
                if (cursor.getString(nameIndex) == column) { exists = true; break }
            }
        } catch (e: Exception) {
            logw("hasColumn 查询失败 $table.$column ${e.javaClass}:${e.message}", "Init")
        } finally {
            // Wrapped so an error while closing the cursor cannot replace the result already
            // computed.
            runCatching { cursor?.close() }
        }
        return exists
    }

    // 逐列迁移：列已存在就跳过，否则执行 ddl
    private fun addColumnIfAbsent(db: SupportSQLiteDatabase, table: String, column: String, ddl: String) {
        // Makes each step idempotent: a table that already has the column skips the ALTER instead
        // of failing with a duplicate-column error.
        if (hasColumn(db, table, column)) {
            logw("migrate skip: column $table.$column already exists", "Init")
            return
        }
        // ddl runs exactly as given; table and column are used only for the check and the log, so
        // the caller must keep all three consistent.
        db.execSQL(ddl)
        logw("migrate add: column $table.$column", "Init")
    }

    /**
     * Both callers, close and getDatabase, hold lock. The fields are cleared first, so even if a
     * later step fails, the manager keeps no cached database and the next getOrCreate builds a new
     * one.
     */
    private fun closeDatabase() {
        val dbToClose = db
        val oldUserId = currentUserId
        db = null
        currentUserId = null
        // Nothing cached means nothing to close; closing stays false.
        if (dbToClose == null) return
        closing = true
        // 先等事务池、查询池中已排队的任务结束（各最多 2 秒），再做 wal_checkpoint TRUNCATE，最后关闭连接
        try {
            // The transaction pool has one thread, so this no-op runs only after every task queued
            // ahead of it, giving pending transactions up to 2 seconds. A timeout or a shut-down
            // pool throws, and runCatching swallows it.
            runCatching { transactionPool?.submit { }?.get(2, TimeUnit.SECONDS) }
            // The query pool has several threads, so this returns once any worker picks up the
            // no-op; the wait is bounded at 2 seconds.
            runCatching { queryPool?.submit { }?.get(2, TimeUnit.SECONDS) }
            // TRUNCATE copies the WAL into the main file and cuts the -wal file to zero length, so
            // the closed database is complete in its .db file. A failed checkpoint is skipped
            // silently.
            runCatching { dbToClose.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(TRUNCATE)").close() }
                .onSuccess { logw("----wal_checkpoint done----", "Init") }
            try {
                // Close errors are only logged; db is already null, so callers go on as if it had
                // closed.
                dbToClose.close()
                logw("----${oldUserId ?: ""} db closed----", "Init")
            } catch (e: Exception) {
                logw("----${oldUserId ?: ""} db close error ${e.javaClass}:${e.message}----", "Init")
            }
        } finally {
            // Reset in finally so isClosing cannot stay true after an exception above.
            closing = false
        }
    }

    // 生成数据库实例（挂上自建的查询/事务池）
    private fun createDatabaseForAccount(userId: String): DB {
        // Recorded before build so the id is kept even if the builder throws; getDatabase sets it
        // again on success.
        currentUserId = userId
        val dbName = getDBName(userId)
        logw("start create DB id = $userId", "Init")
        // Migrations run when Room first opens the connection, not during build, so a migration
        // error surfaces on the first database access.
        return Room.databaseBuilder(BaseApp.appContext, DB::class.java, dbName)
            .addMigrations(
                MIGRATION_12_13, MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16,
                MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20,
                MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24,
                MIGRATION_24_25, MIGRATION_25_26, MIGRATION_26_27, MIGRATION_27_28,
                MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31, MIGRATION_31_32,
            )
            .addCallback(DatabaseCreateCallback(dbName))
            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            .setQueryExecutor(getQueryExecutor())
            .setTransactionExecutor(getTransactionExecutor())
            // 不调 fallbackToDestructiveMigration：找不到迁移时不会清库
            .build()
    }

    /**
     * Daemon threads do not keep the process alive. Each thread gets its own CrashHandler instance
     * as its uncaught-exception handler.
     */
    private fun dbExecutorThreadFactory(prefix: String): ThreadFactory = ThreadFactory { r ->
        Thread(r, "$prefix-${executorThreadSeq.incrementAndGet()}").apply {
            isDaemon = true
            uncaughtExceptionHandler = CrashHandler()
        }
    }

    /**
     * The pool is created on first use and kept in queryPool, so later databases reuse it; its
     * size comes from AppUtils.getCodePoolSize. Only createDatabaseForAccount calls this, under
     * lock.
     */
    private fun getQueryExecutor(): ExecutorService =
        queryPool ?: Executors.newFixedThreadPool(AppUtils.getCodePoolSize(), dbExecutorThreadFactory("hoQuery")).also { queryPool = it }

    /**
     * With one thread, transactions run strictly in submit order, which the drain in closeDatabase
     * depends on.
     */
    private fun getTransactionExecutor(): ExecutorService =
        transactionPool ?: Executors.newSingleThreadExecutor(dbExecutorThreadFactory("hoTxn")).also { transactionPool = it }

    // 生成数据库名称
    private fun getDBName(id: String?): String = "ho_database_$id.db"

    // 获取或创建数据库实例
    private fun getDatabase(id: String, isChange: Boolean = false): DB {
        // Same lock as getOrCreate and close, so only one build or close happens at a time.
        // Reentrant, because getOrCreate calls this while already holding it.
        synchronized(lock) {
            // Fast path for the same account with no forced change; the cached instance is
            // returned as is, and whether it is open is not checked here.
            if (!isChange && db != null && currentUserId == id) {
                return db!!
            }
            // Any other case with a cached instance closes it first, including isChange for the
            // same account, so this manager never holds two connections.
            if (db != null) {
                logw("----change db----", "Init")
                closeDatabase()
            }
            // If the build throws, db stays null and the exception goes to the caller.
            return createDatabaseForAccount(id).also {
                currentUserId = id
                db = it
            }
        }
    }

    companion object {
        /** CrashHandler: the executor threads' handler */
        @JvmStatic
        fun handleExecutorUncaught(thread: Thread, e: Throwable) {
            // A null message becomes empty, so the substring checks below cannot fail.
            val msg = e.message.orEmpty()
            // 连接池已关闭 / 无当前事务 / 拒绝执行 这三类按过期任务异常处理
            if (msg.contains("connection pool has been closed") ||
                msg.contains("there is no current transaction") ||
                e is RejectedExecutionException
            ) {
                // Matches are logged as ignorable stale-task errors.
                logw("执行器忽略过期任务异常: ${e.javaClass.simpleName}: $msg", "Init")
            } else {
                // Other errors are only logged too, with a different message; neither branch
                // rethrows.
                logw("执行器未捕获异常: ${e.javaClass.simpleName}: $msg", "Init")
            }
        }

        /**
         * Renames the JVM getter to instance(); the default name getInstance() would clash with
         * the function below.
         */
        @get:JvmName("instance")
        val instance: DatabaseManager by lazy {
            // lazy uses synchronized initialization by default, so concurrent first calls get one
            // shared instance.
            DatabaseManager()
        }

        fun getInstance(): DatabaseManager = instance
    }

    // 获取数据库实例（自动创建）
    fun getOrCreate(): DB {
        // loginId decides which account file is opened; an empty value means no user is logged in.
        val id = ConfigOptions.loginId
        if (id.isEmptyBase()) {
            logv("------创建数据库失败，用户未登录-------", "Init")
            // Login navigation is posted to the main thread only when a current scope exists. It
            // runs asynchronously, so the exception below is thrown before the login screen
            // starts.
            val scope = AccountScopeManager.currentScope
            scope?.launch(Dispatchers.Main) {
                startLogin(msg = ConfigOptions.LOGIN_OUT_MSG)
            }
            // android.database.SQLException is unchecked. createDatabase catches it; direct
            // callers of getOrCreate receive it.
            throw SQLException("------Failed to create database, user not logged in-------")
        }
        synchronized(lock) {
            // 登录用户与当前库绑定的用户不一致时重建
            if (id != currentUserId) {
                // Account switch: getDatabase closes the other account's database and builds this
                // one.
                return getDatabase(id)
            }
            // 同一用户但连接已关闭时重建
            return if (db?.isOpen == true) db!! else getDatabase(id)
        }
    }

    // 是否有正在进行的数据库关闭
    val isClosing: Boolean get() = closing

    // 关闭当前数据库
    fun close() {
        // The lock keeps a close from overlapping a build running on another thread.
        synchronized(lock) { closeDatabase() }
    }

    // 提前建库
    fun createDatabase() {
        // Failures, including the not-logged-in SQLException, are logged and dropped, so this
        // never throws.
        runCatching { getOrCreate() }
            .onFailure { if (it !is CancellationException) LogUtilBase.w(it) }
    }

    // 判断数据库是否可用（未关闭 + 已绑定当前登录用户）
    fun isDatabaseReady(): Boolean {
        synchronized(lock) {
            // Read under lock, so it cannot observe a half-finished close. It turns false after
            // the login id changes, until a database is built for the new id.
            return db?.isOpen == true && currentUserId == ConfigOptions.loginId
        }
    }

    // 后台查询经此排队执行（并发上限见 backgroundQuerySemaphore）
    suspend fun <T> runInBackgroundQuery(block: suspend () -> T): T =
        backgroundQuerySemaphore.withPermit { block() }

    // 删除数据库（删除db文件）
    fun clearDb(userId: String) {
        // Deletes the named user's files whichever account is cached; close shuts the cached one
        // first.
        logw("----deleting  DB----", "Init")
        // No database can be opened while the files are removed. close re-enters the same lock.
        runCatching { synchronized(lock) {
            close()
            val context = BaseApp.appContext
            // 删 DB 连同 wal/shm
            context.deleteDatabase(getDBName(userId))
            File(context.filesDir, "databases/${getDBName(userId)}-wal").delete()
            File(context.filesDir, "databases/${getDBName(userId)}-shm").delete()
            // 关闭自建的查询/事务池
            shutdownExecutors()
        } }.onFailure { if (it !is CancellationException) LogUtilBase.w(it) }
    }

    // 关闭自建的查询/事务池
    private fun shutdownExecutors() {
        // The fields are cleared before shutdown, so the next createDatabaseForAccount builds
        // fresh pools instead of handing Room shut-down ones.
        val q = queryPool
        val t = transactionPool
        queryPool = null
        transactionPool = null
        // shutdown lets queued tasks finish but rejects new ones. Each call is wrapped separately,
        // so a failure on the first pool still shuts the second.
        runCatching { q?.shutdown() }
        runCatching { t?.shutdown() }
    }

    /**
     * 检查数据库是否可用，不可用时为当前登录用户重新创建
     */
    fun checkDatabase() {
        if (!isDatabaseReady()) {
            logw("----数据库异常关闭----", "Init")
            // isChange = true forces a close and a fresh build even when the cached instance
            // belongs to the same account, which a plain getDatabase call would return unchanged.
            getDatabase(ConfigOptions.loginId, isChange = true)
        }
    }

    // 获取数据库大小（单位GB）
    fun getDataBaseSize(): Double {
        return try {
            // Only the main .db file is measured, not its -wal or -shm files.
            val dbFile = BaseApp.appContext.getDatabasePath(getDBName(getUserId()))
            // A missing file counts as 0 bytes. For example, 536870912 bytes gives 536870912 /
            // 1024 / 1024 / 1024 = 0.5.
            val length = if (dbFile.exists()) dbFile.length() else 0L
            (length.toDouble() / 1024 / 1024 / 1024)
        } catch (e: Exception) {
            // Any failure here returns 0.0 instead of propagating.
            e.printStackTrace()
            0.0
        }
    }
}
