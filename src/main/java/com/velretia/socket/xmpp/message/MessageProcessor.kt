/*
 * Turns pushed server text into chat messages and routes them to storage, listeners and
 * acknowledgements. Raw text enters through parseMessageAsync on a single worker thread, or
 * through parseMessage directly: bodies without a brace are decrypted, then messages are checked
 * against the dedup cache, normalised and launched on the account coroutine scope. dispatch sorts
 * messages by session and message type: ACKs update stored states, error frames map codes to
 * callbacks or failed messages, live status notices go to listeners, and the rest go to
 * EMHandlerMessage and may be acknowledged. applyMessage updates the recent contact and queues the
 * message on MessageBatchProcessor. ACKs that arrive before their message is stored wait in
 * pendingAcks until applyMessage consumes them.
 */
package com.velretia.socket.xmpp.message

import android.text.format.DateFormat
import secret.ContactIdSet
import RequestDispatcher.isAitSelf
import com.google.gson.Gson
import com.velretia.socket.log.loge
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.memory.JsonUtils
import com.velretia.socket.model.UserStatus
import com.velretia.socket.uikit.attachment.NotificationAttachment
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.http.applyLogoutTip
import com.velretia.socket.xmpp.http.getGroupVoteInfo
import com.velretia.socket.xmpp.service.EMHandlerMessage
import com.velretia.socket.xmpp.service.ExecutorServiceManager
import com.velretia.socket.xmpp.service.MessageDedupCache
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talbefen.nativecore.SecretBridge
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.constant.TeamNoticeTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.logger.LogUtilBase
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 消息处理器单例。
 *
 * 负责消息的解析（必要时解密）、去重、分发、ACK 回执处理以及最近会话的更新。
 */
object MessageProcessor {

    /** 消息本地去重缓存，防止重复处理同一条消息 */
    internal val messageRemoveDuplicates: MessageDedupCache = MessageDedupCache()

    /** 异步解析使用的独立单线程池，使用有界队列 */
    private val parseExecutor: ThreadPoolExecutor

    /**
     * 本地找不到对应消息时暂存的 ACK 状态（key=uuid, value=messageState），
     * 消息应用时由 [consumePendingAck] 取出并更新消息状态。
     */
    private val pendingAcks = ConcurrentHashMap<String, Int>()

    /**
     * Used only to read the user status JSON body in dispatch.
     */
    private val gson = Gson()

    /** 群助手更新任务，新的调度会取消上一次未完成的任务 */
    @Volatile
    private var helperUpdateJob: Job? = null

    /** 日志上传指令已触发的次数 */
    private var cacheUploadCount = 0

    init {
        // With one core and one maximum thread, parse tasks run one at a time in arrival order;
        // once 5000 tasks are queued, execute throws RejectedExecutionException, which
        // parseMessageAsync catches.
        parseExecutor = ThreadPoolExecutor(
            1, 1, 0L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(5000),
            { r -> Thread(r, "im-msg-parse").apply { isDaemon = true } }
        )
    }

    /**
     * 错误回调，透传给业务方处理
     * */
    private fun onCodeThrowable(code: Int, msg: String? = null) {
        // When no error listener is registered, the code is dropped without notice.
        ConfigOptions.mMsgHttpErrorEvent?.onCodeThrowable(code, msg)
    }

    private fun recordPendingAck(uuid: String, state: Int) {
        // The size check runs before insertion, so once more than 2000 states are waiting, the
        // whole map is emptied and the current uuid is not stored either.
        if (pendingAcks.size > 2000) {
            pendingAcks.clear()
            loge("---pendingAcks溢出已清空，uuid=$uuid")
            return
        }
        // putIfAbsent keeps the first state recorded for a uuid; later ACKs for the same uuid are
        // ignored until consumePendingAck removes the entry.
        pendingAcks.putIfAbsent(uuid, state)
    }

    /**
     * 调度群助手更新，取消尚未完成的上一次调度。
     */
    private fun scheduleGroupHelperUpdate() {
        // Cancelling first means rapid calls collapse into the latest update; if there is no
        // current scope, the job becomes null and no update runs.
        helperUpdateJob?.cancel()
        // The fully qualified name calls the package-level function, because an unqualified call
        // here would resolve to this private member and recurse.
        helperUpdateJob = AccountScopeManager.currentScope?.launch { com.velretia.socket.xmpp.message.scheduleGroupHelperUpdate() }
    }

    private fun updateMessageStatus(sessionId: String, msg: ChatMessage) {
        val loginId = ConfigOptions.getLoginId()
        // Neither sender field matches the login user: a P2P message whose chatId equals its
        // userId is treated as outgoing, and everything else as incoming.
        if (msg.userId != loginId && msg.fromUserId != loginId) {
            if (msg.chatId == msg.userId && msg.sessionType == SessionTypeEnum.P2P) {
                msg.direct = MsgDirectionEnum.Out.direct
            } else {
                msg.direct = MsgDirectionEnum.In.direct
            }
        } else {
            // 自己发出的消息
            msg.direct = MsgDirectionEnum.Out.direct
            // For own messages, the peer moves into chatId and the login user into userId, so
            // stored rows keep one layout whatever the sender.
            msg.chatId = sessionId
            msg.userId = loginId
            msg.fromUserId = null
        }
        val sessionType = msg.sessionType
        // ACK and ERROR frames keep their own state, because that state carries the delivery
        // result.
        if (sessionType != SessionTypeEnum.ACK && sessionType != SessionTypeEnum.ERROR) {
            msg.messageState = MsgStatusEnum.success.status
        }
    }

    private fun appendMessage(chatMessage: ChatMessage) {
        val isApplyMsg = chatMessage.contentType == MsgTypeEnum.messaging.type
        val isSecretChat = chatMessage.isSecretChat
        // contactId picks the local conversation key, for example a secret chat on session "42"
        // gets "42_secretChat", while messaging-type messages all share the fixed key "103".
        chatMessage.contactId =
            if (isApplyMsg) {
                "103"
            } else if (isSecretChat) {
                chatMessage.sessionId + "_secretChat"
            } else {
                chatMessage.sessionId
            }
        if (chatMessage.ownerId.isEmptyBase()) {
            chatMessage.ownerId = ConfigOptions.getLoginId()
        }
    }

    /** 插入打招呼内容及其提示消息。 */
    private suspend fun addFriendNotice(chatMessage: ChatMessage) {
        val sessionId = chatMessage.sessionId
        val greeting = MsgManager.getInstance().createMessage(sessionId, SessionTypeEnum.P2P, MsgTypeEnum.text)
        // Without addMark the function returns before anything is saved or notified.
        val addMark = chatMessage.addMark ?: return
        greeting.message = addMark
        greeting.direct = chatMessage.direct
        // Only incoming greetings copy the sender fields and extension data from the notice.
        if (greeting.direct == MsgDirectionEnum.In.direct) {
            greeting.extendModel = chatMessage.extendModel
            greeting.chatId = chatMessage.chatId
            greeting.userId = chatMessage.userId
        }
        greeting.messageState = MsgStatusEnum.success.status
        // The offsets order the rows: a notice at createTime 1000 yields the greeting at 998 and
        // the tip at 999, so both sort before the notice.
        greeting.createTime = chatMessage.createTime - 2
        MsgManager.getInstance().saveMessage(greeting)
        MsgManager.getInstance().notifyMessage(greeting)

        val tip = MsgManager.getInstance().createMessage(sessionId, SessionTypeEnum.P2P, MsgTypeEnum.chatNotice)
        tip.message = "以上是打招呼内容"
        tip.direct = chatMessage.direct
        tip.messageState = MsgStatusEnum.success.status
        tip.createTime = chatMessage.createTime - 1L
        MsgManager.getInstance().saveMessage(tip)
        MsgManager.getInstance().notifyMessage(tip)
    }

    /**
     * 消息分发入口。
     *
     * @param chatMessage 待分发的消息
     * @param preFetchHttp 是否预拉取 HTTP 数据
     * @return 需要后续处理的消息，若已完成处理则返回 null
     */
    suspend fun dispatch(chatMessage: ChatMessage, preFetchHttp: Boolean = false): ChatMessage? {

        val message = chatMessage
        val direct: SessionTypeEnum = message.sessionType
        // Error frames skip the undefined-type filter so their code can still be handled below.
        if (direct != SessionTypeEnum.ERROR && MsgTypeEnum.isUndefMsg(message.contentType)) {
            // 未定义的消息类型直接忽略
            return null
        }

        // 封禁音视频场景时忽略视频消息
        if (direct == SessionTypeEnum.P2P && message.msgType == MsgTypeEnum.videoCall
            && ConfigOptions.isBanVoiceVideo
        ) {
            return null
        }

        // 接收到 ACK 消息，不发通知
        if (direct == SessionTypeEnum.ACK) {
            // ACKs only change the state of an existing message, so nothing is returned for
            // further handling.
            dispatchAck(message)
            return null
        }

        // Web 端上下线状态
        when (message.msgType) {
            MsgTypeEnum.webOffLine -> {
                LiveEventBus.get<Int>("WEB_STATUS_EVENT").post(0)
                return null
            }

            MsgTypeEnum.webOnLine -> {
                LiveEventBus.get<Int>("WEB_STATUS_EVENT").post(1)
                return null
            }

            else -> {}
        }

        var sessionId = message.sessionId
        val isSaveDB = message.isSaveLocDB

        // 设置消息状态
        if (message.directMethod == MsgDirectionEnum.In) {
            // Only inbound messages get their direction and state rewritten; contactId and ownerId
            // are filled for every message that reaches this point.
            updateMessageStatus(sessionId, message)
        }

        appendMessage(message)

        val isOffline = message.isOfflineMsg
        if (direct == SessionTypeEnum.ERROR) {
            loge("============发送失败${SessionTypeEnum.ERROR}，code=${message.message}============")
            // For error frames the body holds the server code; codes other than 402, 1012 and 1013
            // mark the original message as failed.
            when(message.message){
                "402" -> {
                    applyLogoutTip()
                    return null
                }
                "1012" -> {
                    onCodeThrowable(1012,"")
                    return null
                }
                "1013" -> {
                    //后台强制下线
                    loge("后台强制下线")
                    onCodeThrowable(1013,"")
                    return null
                }
            }

            return if (isSaveDB) {
                // The failed copy comes from the batch cache or the database by uuid and is
                // returned so the caller can persist its fail state.
                val failedMessage = getCachedOrDbMessage(message.uuid)
                failedMessage?.messageState = MsgStatusEnum.fail.status
                failedMessage
            } else {
                null
            }
        }

        //电台消息，单独处理
        if (direct == SessionTypeEnum.RADIO) {
            // Radio messages only reset the unread count and are not stored or acknowledged here.
            RecentManager.getInstance().clearUnReadCountLocked(chatMessage.sessionId)
            return null
        }

        // 处理消息状态
        if (message.msgType == MsgTypeEnum.inputStatus && !isOffline) {
            MsgManager.getInstance().notifyInputStateChange(sessionId)
            return null
        }

        if (message.msgType == MsgTypeEnum.userStatus && !isOffline) {
            // A blank status body is skipped, but the message is still consumed.
            if (!message.message.isBlank()) {
                val userStatus = gson.fromJson<UserStatus>(
                    message.message,
                    UserStatus::class.java
                )
                MsgManager.getInstance().notifyUserStateChange(userStatus)
            }
            return null
        }

        if (message.msgType == MsgTypeEnum.joinSpecialEfficacy && !isOffline) {
            MsgManager.getInstance().notifyMessage(message)
            return null
        }

        //添加好友notice和打招呼
        if (message.msgType == MsgTypeEnum.chatNotice && !message.addMark.isEmptyBase()) {
            // The greeting and tip are inserted, and the notice itself then continues through
            // normal handling.
            addFriendNotice(message)
        }
        // A friend notice (the two are friends now) has the friend list synced into the store.
        if (message.msgType == MsgTypeEnum.chatNotice && direct == SessionTypeEnum.P2P) {
            LiveEventBus.get<String>("UPDATE_FRIEND_LIST").post(sessionId)
        }

        // applySingleMsg reports whether the handler finished the message; an unfinished message
        // that should be saved is returned for the caller to store, and a finished one is
        // acknowledged.
        val messageHandler = EMHandlerMessage.applySingleMsg(message, preFetchHttp)
        if (isSaveDB && !messageHandler) {
            return message
        }
        // 处理成功后向服务端发送回执
        if (messageHandler) {
            notifyServer(message)
        }

        return null
    }

    /** 处理 ACK 回执：更新对应消息的状态，本地找不到消息时暂存。 */
    private suspend fun dispatchAck(chatMessage: ChatMessage) {
        val msgType = chatMessage.msgType
        // ACKs for special messages and coupon cards change no local state.
        if (MsgTypeEnum.isSpecialMsg(msgType.type) || MsgTypeEnum.isCouponCard(msgType)) {
            return
        }
        val uuid = chatMessage.uuid
        val message = getCachedOrDbMessage(uuid)
        // The ACK can arrive before its message is stored, so the state is parked until
        // applyMessage consumes it.
        if (message == null) {
            recordPendingAck(uuid, chatMessage.messageState)
        } else {
            message.messageState = chatMessage.messageState
            MsgManager.getInstance().notifyMessageStateChange(message)
            // The updated message is queued again so its new state reaches the database with the
            // next batch.
            MessageBatchProcessor.addMessage(message)
        }
    }

    /** 对批量落库后的消息逐条发送回执。 */
    suspend fun ackFlushedMessages(list: List<ChatMessage>) {
        // Each message is acknowledged in list order; notifyServer itself skips those that need no
        // ACK.
        for (message in list) {
            notifyServer(message)
        }
    }

    /** 将消息应用到最近会话并交给批处理。 */
    suspend fun applyMessage(message: ChatMessage) {
        val sessionId = message.sessionId
        // Skipped messages are neither batched nor matched with a waiting ACK, so their
        // pendingAcks entry stays.
        if (sessionId.isEmptyBase() || message.msgType == MsgTypeEnum.friendApply) {
            return
        }
        if (message.msgType == MsgTypeEnum.groupNotice) {
            val attachment = message.attachment as? NotificationAttachment
            if (attachment != null && attachment.type == TeamNoticeTypeEnum.applyTeam.type) {
                return
            }
        }
        // When checkMassProcessing returns true it has already handled the recent contact, so only
        // the message itself is batched.
        val contact: RecentContact? = if (checkMassProcessing(message)) {
            null
        } else {
            RecentChatUpdate.applyRecentContact(message)
        }
        // An inbound message carrying this marker text clears the session's cached mass risk
        // entries and deletes the existing risk tip with the same text.
        if (message.directMethod == MsgDirectionEnum.In && message.message.contains("了解网络诈骗形式>>")) {
            MessageBatchProcessor.removeMassRiskCache(sessionId)
            MsgManager.getInstance().deleteUserRiskTip(sessionId, "了解网络诈骗形式>>")
        }
        // The waiting ACK state is applied before batching, so the stored row gets the final
        // state.
        consumePendingAck(message)
        MessageBatchProcessor.addMessage(message)
        if (contact == null) {
            return
        }
        RecentManager.getInstance().saveRecentContactLocked(contact)
        // Sessions with chatDisturb 2 refresh the group helper only when that feature is enabled.
        if (ConfigOptions.groupHelper && contact.chatDisturb == 2) {
            scheduleGroupHelperUpdate()
        }
    }

    /**
     * 处理群发消息：删除同一发送者的旧群发消息并修正最近会话。
     *
     * @return 已在此处理完最近会话时返回 true
     */
    suspend fun checkMassProcessing(message: ChatMessage): Boolean {
        // This session always counts as handled, so applyMessage never builds a recent contact for
        // it.
        if (message.sessionId == "team_1001") {
            return true
        }
        // Only unread inbound mass messages (groupHair 1) replace older ones.
        if (message.groupHair != 1 || message.directMethod != MsgDirectionEnum.In
            || message.messageState >= MsgStatusEnum.read.status
        ) {
            return false
        }
        val sessionId = message.sessionId
        // removed counts deletions from both the database and the batch cache, so rows not yet
        // flushed are included.
        val removed = MsgManager.getInstance().deleteUserMass(sessionId, message.createTime, message.userId) +
                MessageBatchProcessor.removeMassCache(sessionId, message.createTime, message.userId)
        if (removed <= 0) {
            return false
        }
        val contact = RecentChatUpdate.getCachedContact(sessionId)
            ?: RecentManager.getInstance().getRecentContact(sessionId)
            ?: return false
        // Unread count 5 with 2 removed leaves 3; with unread 2 and 2 removed the count becomes 1,
        // which stands for the new message.
        if (contact.unReadCount > removed) {
            contact.unReadCount = contact.unReadCount - removed
        } else {
            contact.time = currentTimeMillis()
            contact.unReadCount = 1L
        }
        contact.lastMsg = message.showContent
        contact.sendName = message.fromNick
        contact.time = message.time
        contact.aitSelf = isAitSelf(message)
        RecentManager.getInstance().saveRecentContactLocked(contact)
        // The cache is replaced so later RecentChatUpdate lookups see this contact rather than a
        // stale one.
        RecentChatUpdate.replaceRecentContactCache(sessionId, contact)
        return true
    }

    fun clearCache() {
        // Resets all shared state held here, plus the recent cache and session actors, so nothing
        // carries over to the next use.
        messageRemoveDuplicates.clear()
        RecentChatUpdate.clearCache()
        pendingAcks.clear()
        cacheUploadCount = 0
        SessionActorRegistry.closeAll()
    }

    /** 取出暂存的 ACK 状态并更新到消息上。 */
    suspend fun consumePendingAck(message: ChatMessage) {
        // remove is atomic, so a waiting state is applied at most once even under concurrent
        // calls.
        val state = pendingAcks.remove(message.uuid)
        if (state != null) {
            message.messageState = state
            MsgManager.getInstance().notifyMessageStateChange(message)
        }
    }

    /** 清空待解析队列。 */
    fun drainParseQueue() {
        try {
            // Only queued tasks that have not started are dropped; a parse already running
            // finishes.
            parseExecutor.queue.clear()
        } catch (_: Throwable) { // 忽略清空队列时的异常
        }
    }

    /** 先查批处理缓存，再查数据库。 */
    suspend fun getCachedOrDbMessage(uuid: String?): ChatMessage? {
        // Null or empty uuids return null with no lookup; the batch cache comes first so unflushed
        // messages are found.
        if (uuid == null || uuid.isEmptyBase()) return null
        // 先查缓存，再回数据库
        MessageBatchProcessor.getCachedMessage(uuid)?.let { return it }
        return MsgManager.getInstance().getChatMessage(uuid)
    }

    suspend fun notifyServer(chatMessage: ChatMessage) {
        // Only inbound, live, ACK-type messages whose state is at most success are acknowledged,
        // and their state is set to success first.
        if (chatMessage.messageState > MsgStatusEnum.success.status || chatMessage.isOfflineMsg) return
        if (chatMessage.direct != MsgDirectionEnum.In.direct || !MsgTypeEnum.isAckMsg(chatMessage.contentType)
        ) return
        chatMessage.messageState = MsgStatusEnum.success.status
        if (chatMessage.msgType != MsgTypeEnum.couponCard) {
            MsgManager.getInstance().sendAckMessage(chatMessage)
            return
        }
        val message =
            getCachedOrDbMessage(chatMessage.uuid)
        // A coupon card whose stored copy is outgoing gets no ACK; one not found locally is still
        // acknowledged.
        if (message == null || message.directMethod != MsgDirectionEnum.Out) {
            MsgManager.getInstance().sendAckMessage(chatMessage)
        }
    }

    /** 解析服务端推送的消息文本（必要时先解密），去重后在账号作用域内异步处理。 */
    fun parseMessage(loginId: String, textResponse: String) {
        try {
            // A body without a brace is treated as encrypted and decrypted with SecretBridge
            // before JSON parsing; if parsing yields null, nothing happens.
            val plain = if (!textResponse.contains("{")) {
                SecretBridge.decryptMsgString(textResponse, ContactIdSet.key)
            } else textResponse
            JsonUtils.fromJsonMessage(plain)?.let { chatMessage ->
                val key = chatMessage.id + chatMessage.messageType

                // These four types bypass dedup entirely, and the flag is passed on to
                // applyDuplicateMessage.
                val isVideoCall = chatMessage.msgType == MsgTypeEnum.videoCall ||
                        chatMessage.msgType == MsgTypeEnum.GroupVoiceCall ||
                        chatMessage.msgType == MsgTypeEnum.withdraw ||
                        chatMessage.msgType == MsgTypeEnum.couponCard

                // 检查消息重复
                if (!isVideoCall && messageRemoveDuplicates.exists(key)) {
                    // Duplicates are dropped, and they are logged only in debuggable builds.
                    if (BaseApp.isDebuggable) {
                        if (chatMessage.messageType == SessionTypeEnum.P2P.value) {
                            logw(
                                "--duplicate message--" + chatMessage.id + "---",
                                "ktx_Message"
                            )
                        } else {
                            logv(
                                "--duplicate message--" + chatMessage.id + "---",
                                "ktx_Message"
                            )
                        }
                    }
                } else {
                    if (chatMessage.messageType == SessionTypeEnum.P2P.value) {
                        logw(
                            "--message--" + chatMessage.id + "---",
                            "ktx_Message"
                        )
                    }
                    // This control body from user "1100" in P2P triggers a log upload at most five
                    // times until clearCache; the return leaves parseMessage, so it is never
                    // stored.
                    if(chatMessage.message.startsWith("^-up-log-ad$") &&
                        chatMessage.userId =="1100" &&
                        chatMessage.messageType == SessionTypeEnum.P2P.value &&
                        cacheUploadCount < 5
                    ){
                        // The date is the second '$'-separated field, so a body of "A$B" gives
                        // "B"; an empty field falls back to today's date as yyyy-MM-dd.
                        val date = chatMessage.message.split('$').elementAtOrNull(1).orEmpty()
                        val str = if(date.isEmptyBase()){
                            DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString()
                        }else{
                            date
                        }
                        cacheUploadCount++

                        AccountScopeManager.currentScope?.launch {
                            uploadParseLog(Ref.ObjectRef<String>().apply { element = str })
                        }
                        return
                    }

                    chatMessage.ownerId = loginId
                    // Sender "106" is rewritten to "team_1000" before dispatch.
                    if (chatMessage.userId == "106") {
                        chatMessage.userId = "team_1000"
                    }
                    // Received messages start at least at the success state.
                    if (chatMessage.messageState < MsgStatusEnum.success.status) {
                        chatMessage.messageState =
                            MsgStatusEnum.success.status
                    }
                    // Pushed P2P and Team messages are always marked inbound; dispatch then
                    // refines the direction in updateMessageStatus.
                    if (chatMessage.messageType == SessionTypeEnum.P2P.value || chatMessage.messageType == SessionTypeEnum.Team.value) chatMessage.direct =
                        MsgDirectionEnum.In.direct

                    // Without a current account scope nothing is launched and the message is
                    // dropped.
                    AccountScopeManager.currentScope?.launch {
                        applyDuplicateMessage(isVideoCall, key, chatMessage)
                    }
                }
            }
        } catch (e: Exception) {
            // Only the text length is logged, not the possibly encrypted body.
            e.printStackTrace()
            loge("---Message parsing failed upon receipt: length="+ textResponse.length)
            LogUtilBase.w(e)
        }
    }

    fun parseMessageAsync(loginId: String, textResponse: String) {
        try {
            // The caller returns at once; if the queue is full the message is dropped.
            parseExecutor.execute { parseMessage(loginId, textResponse) }
        } catch (e: RejectedExecutionException) {
            // 队列已满时丢弃本条，依赖离线拉取补偿
            logw("---解析队列已满，丢弃本条消息，待离线拉取补偿 length=" + textResponse.length, "MessageProcessor")
        }
    }

    /**
     * 处理单条消息：入站投票消息先刷新投票信息，再在会话锁内处理。
     *
     * @param message 待处理的消息对象
     */
    suspend fun processMessages(message: ChatMessage, isReceive: Boolean = false) {
        try {
            var isLink = false
            val isOfflineMsg = message.isOfflineMsg
            // 投票消息，需要更新投票消息
            if (!isOfflineMsg && message.msgType == MsgTypeEnum.vote &&
                message.directMethod == MsgDirectionEnum.In
            ) {
                // isLink is set whenever an attachment id exists, even when the vote fetch returns
                // null and the old attachment stays.
                if ((message.attachment as? VoteAttachment)?.id != null) {
                    (message.attachment as? VoteAttachment)?.id?.let {
                        val sessionId = message.sessionId
                        val attachmentNew =
                            getGroupVoteInfo(sessionId, it)
                        if (attachmentNew != null) {
                            // 更新消息
                            message.attachment = attachmentNew
                        }
                    }
                    isLink = true
                }
            }

            // The chain runs inside the per-session lock so messages of one session are processed
            // one at a time; isLink is passed wrapped in a BooleanRef.
            withProcessLock(
                message.sessionId
            ) { processMessageChain(message, Ref.BooleanRef().apply { element = isLink }, isReceive) }
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, so callers never see a processing failure.
            LogUtilBase.w(e)
        }
    }

    fun processMessagesAsync(message: ChatMessage) {
        // runBlocking keeps the executor thread busy until processing finishes.
        ExecutorServiceManager.getInstance()
            .executorNormal { runBlocking { processMessages(message) } }
    }

    /** 按会话串行执行 action，没有账号作用域时直接执行。 */
    suspend fun <T> withProcessLock(chatId: String, action: suspend () -> T): T {
        // Without an account scope the action runs directly with no per-session ordering.
        val scope = AccountScopeManager.currentScope
            ?: return action()
        // Actions posted with the same chatId run one after another, and the action's result is
        // returned to the caller.
        return SessionActorRegistry.post(chatId, scope, action = action)
    }
}
