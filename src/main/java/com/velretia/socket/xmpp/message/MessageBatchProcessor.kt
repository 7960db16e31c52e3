/*
 * Buffers chat messages and @-mention records in memory and writes them to the database in
 * batches. addMessage fills two maps under `lock` and starts a flush at once when the message
 * buffer grows past 50 entries or the message is outgoing. Otherwise a timed loop drains the maps
 * every 800 ms, or less often after failed writes. Each drain clears the maps under `lock`, then
 * writes outside it while holding `flushMutex`, so only one drain writes at a time, and a failed
 * write goes back into the buffer. startAutoFlush restores messages saved in Prefs before the loop
 * begins, and stopAutoFlush writes whatever remains.
 */
package com.velretia.socket.xmpp.message

import RequestDispatcher.isAitSelf
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.velretia.socket.log.loge
import com.velretia.socket.log.logw
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.gson.toJson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.sys.Prefs
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object MessageBatchProcessor {
    /**
     * addMessage triggers a flush once the buffer holds more than 50 entries, that is, on the 51st
     * distinct uuid.
     */
    private const val BATCH_SIZE = 50
    private const val FLUSH_INTERVAL = 800L
    /**
     * Backoff starts at 500 and doubles per failed write up to 8000. The loop waits max(800,
     * backoff), so failures give waits of 1000, 2000, 4000, 8000, then 8000 again.
     */
    private const val MAX_BACKOFF = 8000L
    private const val MIN_BACKOFF = 500L
    private const val NOTIFY_DEBOUNCE = 800L

    /**
     * Keyed by uuid, so a later add of the same uuid replaces the earlier copy. HashMap is not
     * synchronized, so every access goes through `lock`.
     */
    internal val messageBuffer = HashMap<String, ChatMessage>()
    internal val aitMessageBuffer = HashMap<String, AitSelfMessage>()
    // deleted by id: no write after it puts them back (a copy an ack read before it, a send's answer)
    internal val deletedIds: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    /**
     * Guards both buffers and noticeMsg. It is held only for map work, never across a database
     * write.
     */
    internal val lock = ReentrantLock()
    private var autoFlushJob: Job? = null
    private var noticeJob: Job? = null
    private val flushScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Coroutine mutex that serialises drains. It is not reentrant, so code already holding it must
     * not take it again.
     */
    internal val flushMutex = Mutex()

    private fun triggerFlush() {
        flushScope.launch {
            // tryLock drops this request if a drain is already running. Messages added meanwhile
            // wait for the next trigger or the timer.
            if (!flushMutex.tryLock()) return@launch
            try {
                drainBufferAndFlush()
            } finally {
                flushMutex.unlock()
            }
        }
    }

    /**
     * Written by flush coroutines on Dispatchers.Default and read by the timer loop on other
     * threads.
     */
    @Volatile
    internal var backoffMillis = MIN_BACKOFF

    /**
     * 缓冲区快照 → 批量写库 → 失败保留
     */
    internal suspend fun drainBufferAndFlush() {
        val finalMessages: List<ChatMessage>
        val finalAitMessages: List<AitSelfMessage>
        lock.withLock {
            // Nothing buffered means an early return that leaves backoff untouched.
            if (messageBuffer.isEmpty() && aitMessageBuffer.isEmpty()) return
            finalMessages = messageBuffer.values.toList()
            finalAitMessages = aitMessageBuffer.values.toList()
            messageBuffer.clear()
            aitMessageBuffer.clear()
        }
        // NonCancellable keeps a write going even when the caller's job is cancelled, for example
        // by stopAutoFlush. The buffers are already cleared, so an aborted write would drop the
        // snapshot.
        withContext(NonCancellable) {
            if (flushMessagesToDatabase(finalMessages, finalAitMessages)) {
                backoffMillis = MIN_BACKOFF
            } else {
                // 写库失败：放回缓冲区等待下次刷盘，并加大刷盘间隔
                lock.withLock {
                    finalMessages.forEach {
                        // Only absent keys are restored, so a newer copy added during the failed
                        // write keeps priority over the older snapshot copy.
                        if (!messageBuffer.containsKey(it.uuid)) messageBuffer[it.uuid] = it
                    }
                    finalAitMessages.forEach {
                        if (!aitMessageBuffer.containsKey(it.id)) aitMessageBuffer[it.id] = it
                    }
                }
                backoffMillis = (backoffMillis * 2).coerceAtMost(MAX_BACKOFF)
            }
        }
    }

    /**
     * 把本次快照的消息批量写库，回执后更新单聊已读状态；写库失败时返回 false。
     */
    internal suspend fun flushMessagesToDatabase(
        messagesToInsert: List<ChatMessage>,
        aitMessageToInsert: List<AitSelfMessage>
    ): Boolean {
        // Only failures of the two batch saves reach the outer catch and return false. A failing
        // ack or read-state update is only logged, and the result stays true.
        try {
            if (messagesToInsert.isNotEmpty()) {
                MsgManager.instance.batchSaveMessage(messagesToInsert)
                // The ack runs only after batchSaveMessage has returned without throwing.
                runCatching {
                    MessageProcessor.ackFlushedMessages(messagesToInsert)
                }.onFailure {
                    if (it !is CancellationException) LogUtilBase.w(it)
                }
            }
            if (aitMessageToInsert.isNotEmpty()) {
                MsgManager.instance.batchSaveAitMessage(aitMessageToInsert)
            }
            try {
                // 单聊：每个会话只按最新一条消息的时间更新一次已读状态
                val latestReadTime = HashMap<String, Long>()
                for (message in messagesToInsert) {
                    if (message.messageType != SessionTypeEnum.P2P.value) continue
                    val read = MsgStatusEnum.read
                    // Counts P2P, non-secret messages that are either outgoing and already read,
                    // or incoming and not an input-status message.
                    if (((message.messageState == read.status && message.direct == MsgDirectionEnum.Out.direct)
                                || (message.contentType != MsgTypeEnum.inputStatus.type
                                && message.direct == MsgDirectionEnum.In.direct))
                        && !message.isSecretChat
                    ) {
                        val sessionId = message.sessionId
                        // Worked example: times 100, 300, 200 in one session update at 100 and 300
                        // and skip 200. The list is not sorted, so ascending times can update a
                        // session more than once.
                        if (latestReadTime.containsKey(sessionId)
                            && latestReadTime[sessionId]!! >= message.createTime
                        ) {
                            continue
                        }
                        latestReadTime[sessionId] = message.createTime
                        // createTime only decides whether to skip; the update itself uses the
                        // current clock.
                        MsgManager.instance.updateTimeMessageState(sessionId, read.status, currentTimeMillis())
                    }
                }
            } catch (e: Exception) {
                LogUtilBase.w(e)
            }
            return true
        } catch (e: Exception) {
            LogUtilBase.w(e)
            return false
        }
    }

    private fun intPrefs() {
        // Only the current login's key is read, so messages saved under other owners stay in
        // Prefs.
        val data = Prefs.with("app_sp_name").read("message_${ConfigOptions.loginId}")
        if (data.isEmptyBase()) return
        // Restored messages go straight into the buffer under `lock`, replacing any buffered copy
        // with the same uuid.
        lock.withLock {
            runCatching {
                // 转换成缓存对象
                val list: List<ChatMessage>? = try {
                    val listType = object : TypeToken<List<ChatMessage>>() {}.type
                    appGson.fromJson<List<ChatMessage>>(data, listType)
                } catch (e: Exception) {
                    try {
                        logw("转换失败", "json")
                        JSON.parseArray(data, ChatMessage::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                list?.forEach {
                    messageBuffer[it.uuid] = it
                }
                // The stored value is overwritten so the same messages are not restored twice.
                Prefs.with("app_sp_name").write("message_${ConfigOptions.loginId}", "")
                loge("恢复未入库的消息${messageBuffer.size}", "Init")
            }.onFailure {
                if (it !is CancellationException) LogUtilBase.w(it)
            }
        }
    }

    /**
     * 保存未入库的消息
     */
   fun savePrefs(pending: List<ChatMessage>? = null) {
       // With no argument, this copies the buffer without clearing it, so the messages stay queued
       // for the next flush too.
       val list = pending ?: lock.withLock {
           if (messageBuffer.isEmpty()) null else messageBuffer.values.toList()
       }
       if (list == null) {
           return
       }
       runCatching {
           // Example: owners A, A, B give two writes, message_A holding two messages and message_B
           // one. Each write replaces that key's previous value, and messages without an owner are
           // not saved.
           list.groupBy { it.ownerId ?: "" }.forEach { (ownerId, ownerMessages) ->
               if (!ownerId.isEmptyBase()) Prefs.with("app_sp_name").write("message_$ownerId", ownerMessages.toJson())
           }
           loge("保存未入库的消息${list.size}", "Init")
       }.onFailure {
           if (it !is CancellationException) LogUtilBase.w(it)
       }
   }

    private val noticeScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    internal var noticeMsg: ChatMessage? = null

    private fun armNotice() {
        // Only one notice job runs at a time; a request made while it is active is ignored.
        if (noticeJob?.isActive == true) return
        noticeJob = noticeScope.launch { armNoticeJob() }
    }


    fun addMessage(message: ChatMessage) {
        var shouldArmNotice = false
        var needImmediateFlush = false
        
        lock.withLock {
            // Ids recorded by withdrawDoubleCacheByIds are never buffered again.
            if (message.uuid in deletedIds) return
            if (message.ownerId.isEmptyBase()){
                // Filling ownerId lets savePrefs file the message under the logged-in user's key.
                message.ownerId = ConfigOptions.loginId
            }
            messageBuffer[message.uuid] = message
            // a mention of the user (live or pulled offline) is kept for the home's @我 list too
            if (isAitSelf(message) > 0) addAitMessage(AitSelfMessage(message.uuid, message.ownerId ?: "", message.sessionId, message.messageState, message.userId, message.extend ?: "", message.message, message.time))
            // The buffer size is read while still locked; the flush itself starts only after the
            // lock is released.
            needImmediateFlush = messageBuffer.size > BATCH_SIZE
            
            val chatSessionId = message.sessionId
            if (message.directMethod == MsgDirectionEnum.In && !message.isOfflineMsg) {
                // The first live incoming message becomes the notice candidate. A later one
                // replaces it only when the current candidate is a team message or getGroupNotice
                // returns 0 for the new session.
                if (noticeMsg == null) {
                    noticeMsg = message
                    shouldArmNotice = true
                } else if (noticeMsg!!.isTeam || RecentChatUpdate.getGroupNotice(chatSessionId) == 0) {
                    noticeMsg = message
                    shouldArmNotice = true
                }
            }
        }
        
        // The flush and the notice are started outside `lock`, because the launched flush takes
        // `lock` itself.
        if (needImmediateFlush || message.directMethod == MsgDirectionEnum.Out) {
            triggerFlush()
        }
        if (shouldArmNotice) armNotice()
    }

    /**
     * 添加@自己消息到缓存
     * @param message @自己消息
     */
    fun addAitMessage(message: AitSelfMessage) {
        lock.withLock {
            aitMessageBuffer[message.id] = message
        }
    }

    /**
     * 移除双API撤回标记消息缓存
     */
    fun withdrawDoubleCache(chatId: String, time: Long, targetId: String? = null) {
        lock.withLock {
         // Removes buffered messages in the chat created at or before `time`, limited to one
         // sender when targetId is given.
         messageBuffer.entries.removeAll {
             it.value.sessionId == chatId && it.value.createTime <= time
                     && (targetId == null || it.value.userId == targetId)
         }
        }
    }
    /**
     * 移除双API撤回标记消息缓存
     */
    fun withdrawDoubleCacheByIds(ids:String) {
        if (ids.isEmptyBase()){
            return
        }
        lock.withLock {
           // Example: "a, b" removes "a" and "b" and records both in deletedIds, even if neither
           // was buffered.
           ids.split(",").forEach {
               messageBuffer.remove(it.trim())
               deletedIds.add(it.trim())
           }
        }
    }

    /**
     * 根据UUID从内存缓存中获取消息对象（包括未入库的）
     */
    fun getCachedMessage(uuid: String): ChatMessage? {
        lock.withLock {
            // Returns the buffered object itself, so changes made to it before the next flush are
            // what gets written.
            return messageBuffer[uuid]
        }
    }

    /**
     * 查找缓存中最新的一条符合条件的消息
     */
    fun findLatestCachedMessage(match: (ChatMessage) -> Boolean): ChatMessage? {
        lock.withLock {
            // Searches only unflushed messages; anything already in the database is not
            // considered.
            return messageBuffer.values.filter(match).maxByOrNull { it.createTime }
        }
    }

    /**
     * 移除群发消息缓存
     * 获取重复的消息
     * @param chatId 聊天ID
     * @param time 群发消息时间戳
     * @param userId 用户ID
     */
    fun removeMassCache(chatId: String, time: Long, userId: String): Int {
        var removedCount = 0
        lock.withLock {
            val it = messageBuffer.iterator()
            while (it.hasNext()) {
                val msg = it.next().value
                // Matches incoming bulk-sent messages from this user in this chat that are
                // strictly older than `time`.
                val massEntryPredicate = msg.sessionId == chatId
                        && msg.userId == userId
                        && time > msg.createTime
                        && msg.groupHair == 1
                        && msg.directMethod == MsgDirectionEnum.In
                if (massEntryPredicate) {
                    it.remove()
                    removedCount++
                }
            }
        }
        return removedCount
    }

    /**
     * 移除群发风险提示消息缓存
     * 获取重复的消息
     * @param chatId 聊天ID
     */
    fun removeMassRiskCache(chatId: String): Int{
        var removedCount = 0
        lock.withLock {
            val it = messageBuffer.iterator()
            while (it.hasNext()) {
                val msg = it.next().value
                // Matches incoming messages in the chat whose text contains the fixed notice
                // phrase.
                val massEntryPredicate = msg.sessionId == chatId
                        && msg.message.contains("了解网络诈骗形式>>")
                        && msg.directMethod == MsgDirectionEnum.In
                if (massEntryPredicate) {
                    it.remove()
                    removedCount++
                }
            }
        }
        return removedCount
    }

    /**
     * 删除与某会话相关的所有消息
     */
    fun removeSessionCache(chatId: String) {
        lock.withLock {
            messageBuffer.entries.removeAll { it.value.sessionId == chatId
            }
            aitMessageBuffer.entries.removeAll { it.value.contactId == chatId
            }
        }
       

        // Called after `lock` is released.
        RecentChatUpdate.removeRecentContactCache(chatId)
    }

    /**
     * 立即把某个会话的缓存消息写库
     */
    suspend fun flushSessionSync(chatId: String?) {
        // A null or empty chatId does nothing, and so does a missing login or a database that is
        // closing.
        if (chatId.isEmptyBase()) return
        if (ConfigOptions.loginId.isEmptyBase() || DatabaseManager.instance.isClosing) return
        // Waiting on flushMutex stops a timed drain and this session flush from writing the same
        // messages at once.
        flushMutex.withLock {
            val sessionMessages: List<ChatMessage>
            val sessionAitMessages: List<AitSelfMessage>
            lock.withLock {
                sessionMessages = messageBuffer.values.filter { it.sessionId == chatId }
                sessionAitMessages = aitMessageBuffer.values.filter { it.contactId == chatId }
                // Returning here leaves both withLock blocks, releasing `lock` and flushMutex.
                if (sessionMessages.isEmpty() && sessionAitMessages.isEmpty()) return
                sessionMessages.forEach { messageBuffer.remove(it.uuid) }
                sessionAitMessages.forEach { aitMessageBuffer.remove(it.id) }
            }
            // Like the timed flush, a failed write puts the snapshot back into the buffer.
            withContext(NonCancellable) {
                flushSessionSync(sessionMessages, sessionAitMessages)
            }
        }
    }

    fun startAutoFlush() {
        // Restoring first means the loop's first drain already includes the saved messages.
        intPrefs()
        // Cancelling the old job lets a repeated start keep a single loop.
        autoFlushJob?.cancel()
        autoFlushJob = flushScope.launch {
            // 定时刷盘，写库失败后按退避时间拉长间隔
            while (isActive) {
                // The wait comes before the drain, so the first timed write happens at least 800
                // ms after start.
                delay(maxOf(FLUSH_INTERVAL, backoffMillis))
                flushMutex.withLock { drainBufferAndFlush() }
            }
        }
    }

    fun stopAutoFlush() {
        autoFlushJob?.cancel()
        autoFlushJob = null
        noticeJob?.cancel()
        noticeJob = null
        // Runs after both jobs are cancelled, so the final synchronous drain does not race the
        // timer loop.
        flush()
    }

    fun flush() {
        // Blocks the calling thread until any running drain finishes and this snapshot is written
        // or put back.
        runBlocking {
            flushMutex.withLock { drainBufferAndFlush() }
        }
    }
}
