package com.velretia.socket.xmpp

import android.os.Handler
import android.os.Looper
import com.velretia.socket.thread.ThreadUtils
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.JsonObject
import com.velretia.socket.model.UserStatus
import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.uikit.attachment.LineServiceModel
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.model.AitSelfMessage
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.repo.AitMessageRepo
import com.velretia.socket.xmpp.db.repo.ChatMessageRepo
import com.velretia.socket.xmpp.http.getService
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.velretia.socket.xmpp.message.addCouponAttachment
import com.velretia.socket.xmpp.notify.MessageListener
import com.velretia.socket.xmpp.notify.MessageListenerManager
import com.velretia.socket.xmpp.notify.NotifyManager
import com.velretia.socket.xmpp.service.EMConnectionManager
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isContentUri
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.gson.toJson
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.alibaba.android.arouter.launcher.ARouter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock
import retrofit2.Call
import retrofit2.awaitResponse

/**
 * 消息：创建、发送（HTTP，正文为 AesMsgExt 加密的 ChatMessage JSON）、本地存取与界面通知。
 *
 * 发送：先存库并通知界面（发送中），需要上传的文件经 OssManager 上传后再发；
 * msg/sendMsg 单条，msg/forwardMsg 转发多条（JSON 数组）。
 * 回答 code 0 时为发送成功，其它为失败（错误码交给 ConfigOptions.mMsgHttpErrorEvent）。
 * 回执与已读回执只走 IM 长连接（EMConnectionManager.sendAck）。
 */
class MsgManager private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance: MsgManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MsgManager() }

        fun getInstance(): MsgManager = instance
    }

    /** Java 调用方和回调里起的协程；登录后用账号的 scope */
    private val fallbackScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val scope: CoroutineScope get() = AccountScopeManager.currentScope ?: fallbackScope

    private val inputState = MutableLiveData<String>()
    private val userState = MutableLiveData<UserStatus>()

    /** 接龙：标题 MD5 -> 最新一条接龙的时间 */
    private val relayTimes = ConcurrentHashMap<String, Long>()

    // ======================== 创建 ========================

    fun createMessage(sessionId: String, sessionType: SessionTypeEnum, type: MsgTypeEnum = MsgTypeEnum.text): ChatMessage {
        val chatMessage = ChatMessage()
        chatMessage.chatId = sessionId
        chatMessage.contentType = type.type
        chatMessage.messageType = sessionType.value
        chatMessage.messageState = MsgStatusEnum.sending.status
        chatMessage.message = ""
        addExtend(chatMessage)
        return chatMessage
    }

    /**
     * 发送者信息：方向、时间、新 id、发送人，以及 extend 里的昵称头像与会员标识；
     * 群聊时用本人在群里的名片，并带上群信息；好友或群设置了阅后即焚时带上时长
     */
    fun addExtend(chatMessage: ChatMessage) {
        chatMessage.apply {
            direct = MsgDirectionEnum.Out.direct
            createTime = currentTimeMillis()
            id = ConfigOptions.randomUUID()
            userId = getUserId().orEmpty()
            ownerId = userId
            val user = loginUserInfo()
            val extend = ChatMessage.Extend()
            extend.fromAccount = user?.account
            extend.fromNickName = user?.nickName
            extend.fromAvatar = user?.portrait
            extend.vipType = user?.vipType
            extend.vipGrade = user?.vipGrade
            extend.nameplate = user?.nameplate
            extend.nickNameColour = user?.nickNameColour
            extend.pendantUrl = user?.pendantUrl
            extend.beautifulNumber = user?.beautifulNumber
            extend.specialSvip = user?.specialSvip
            extend.blackDiamond = user?.blackDiamond
            extend.realName = user?.realName
            extend.isOnly = user?.only
            extend.nicknameEmoji = user?.nicknameEmoji
            extendModel = extend
            // only what is in memory: this runs on the caller's thread, Java callers included
            if (isTeam) {
                val team = GroupManager.instance.getCacheById(chatId)
                setTeamExtend(team, GroupManager.instance.getCacheMemberById(chatId, userId))
                team?.chatSet?.readingBurn?.takeIf { it > 0 }?.let { burning(it) }
            } else {
                UserManager.instance.getCacheUser(chatId)?.chatSet?.readingRuin?.takeIf { it > 0 }?.let { burning(it) }
            }
        }
    }

    private fun ChatMessage.burning(time: Int) {
        extendModel?.let {
            it.isBurning = true
            it.burningTime = time
            extendModel = it
        }
    }

    // ======================== 发送 ========================

    /**
     * 发送一条消息：存库、通知界面，然后上传附件或直接发出
     */
    fun sendMessage(sessionId: String, message: ChatMessage) {
        if (message.id.isEmptyBase()) message.id = ConfigOptions.randomUUID()
        message.chatId = sessionId
        message.direct = MsgDirectionEnum.Out.direct
        if (message.ownerId.isEmptyBase()) message.ownerId = ConfigOptions.getLoginId()
        if (message.contactId.isEmptyBase()) {
            message.contactId = if (message.isSecretChat) "${sessionId}_secretChat" else sessionId
        }
        scope.launch {
            try {
                saveMessage(message)
                updateRecentContact(message)
                notifyMessage(message)
                val attachment = message.attachment
                if (attachment is BaseFileAttachment && attachment.url.isEmptyBase() && !attachment.path.isEmptyBase()) {
                    message.messageState = MsgStatusEnum.uploading.status
                    // a picked document's content Uri is no file path: the transfer upload reads it
                    if (attachment.path.isContentUri()) OssManager.instance.pushTransfer(attachment.path!!, attachment.code, UploadSingFileListener(attachment, message, this@MsgManager))
                    else OssManager.instance.push(OssType.CHAT, attachment.path!!, attachment.code, UploadSingFileListener(attachment, message, this@MsgManager))
                } else if (attachment is ImageMoreAttachment && attachment.images?.any { it.url.isEmptyBase() } == true) {
                    uploadImages(message, attachment)
                } else {
                    apiSend(message)
                }
            } catch (e: Throwable) {
                if (e !is CancellationException) LogUtilBase.w(e)
            }
        }
    }

    /** 多图：逐张上传，全部成功后发送 */
    private fun uploadImages(message: ChatMessage, attachment: ImageMoreAttachment) {
        val pending = attachment.images?.filter { it.url.isEmptyBase() && !it.path.isEmptyBase() }.orEmpty()
        if (pending.isEmpty()) {
            updateMessageState(message, MsgStatusEnum.sending)
            return
        }
        val image = pending.first()
        OssManager.instance.push(OssType.CHAT, image.path!!, image.code, object : com.velretia.socket.oss.OnPushStateListener {
            override fun onSuccess(result: String) {
                image.url = result
                message.attachment = attachment
                uploadImages(message, attachment)
            }

            override fun onFailure(error: String) {
                updateMessageState(message, MsgStatusEnum.fail)
            }
        })
    }

    /**
     * POST msg/sendMsg：content 为加密后的消息 JSON（不含本地路径）
     */
    suspend fun apiSend(chatMessage: ChatMessage) {
        chatMessage.messageState = MsgStatusEnum.sending.status
        val body = chatMessage.toJson(true).addParamAes().toJsonString().toJsonRequestBody()
        val result = post(getService().sendMsg(body))
        applySendResult(listOf(chatMessage), result)
    }

    /**
     * 转发多条：SING_FORWARD 逐条发送，其它一次 msg/forwardMsg（群发消息由群发页走 msg/fastGroupSend）
     */
    suspend fun batchForwardMessage(list: List<ChatMessage?>, sendType: SendType, isShowTip: Boolean = false) {
        val messages = list.filterNotNull()
        if (messages.isEmpty()) return
        if (sendType == SendType.SING_FORWARD) {
            messages.forEach { sendMessage(it.chatId, it) }
            return
        }
        messages.forEach {
            if (it.id.isEmptyBase()) it.id = ConfigOptions.randomUUID()
            if (it.ownerId.isEmptyBase()) it.ownerId = ConfigOptions.getLoginId()
            if (it.contactId.isEmptyBase()) it.contactId = it.chatId
            it.messageState = MsgStatusEnum.sending.status
            saveMessage(it)
            updateRecentContact(it)
            notifyMessage(it)
        }
        val result = post(getService().sendBatchMsg(messages.toJson(true).addParamAes().toJsonString().toJsonRequestBody()))
        applySendResult(messages, result)
        if (isShowTip) withContext(Dispatchers.Main) { sendMessage(result != null) }
    }

    /** 群语音通话的邀请/状态消息 */
    fun sendGroupCallMessage(message: ChatMessage) {
        sendMessage(message.sessionId, message)
    }

    /** 在线客服：把选中的问题发给客服 */
    fun sendAutoReplyContent(model: LineServiceModel) {
        val message = createMessage("102", SessionTypeEnum.P2P, MsgTypeEnum.text)
        message.message = model.value ?: ""
        sendMessage("102", message)
    }

    /** 群签到：以本人群名片发"签到" */
    fun signGroup(groupId: String, team: TeamModel?, member: Member?) {
        val message = createMessage(groupId, SessionTypeEnum.Team, MsgTypeEnum.text)
        message.message = "签到"
        message.setTeamExtend(team, member)
        sendMessage(groupId, message)
    }

    /** 转赠卡券：生成卡券消息后去选择好友 */
    fun <T : Any> sendCouponMessage(list: ArrayList<T>, cardType: Int) {
        val messages = ArrayList<ChatMessage>()
        list.forEach {
            messages.add(createMessage("", SessionTypeEnum.P2P, MsgTypeEnum.couponCard).addCouponAttachment(cardType, it.toJsonString()))
        }
        ARouter.getInstance().build("/main/Forward")
            .withParcelableArrayList("model", messages)
            .withInt("type", 3)
            .navigation()
    }

    /** 回执（已读时为已读回执），只走长连接 */
    fun sendAckMessage(message: ChatMessage) {
        EMConnectionManager.getInstance().sendAck(message)
    }

    private suspend fun post(call: Call<JsonObject>?): JsonObject? {
        if (call == null) return null
        return try {
            val response = call.awaitResponse()
            val body = response.body()
            val code = body?.get("code")?.asInt ?: response.code()
            if (response.isSuccessful && code == 0) {
                body
            } else {
                val msg = body?.get("msg")?.takeIf { !it.isJsonNull }?.asString ?: response.message()
                ConfigOptions.mMsgHttpErrorEvent?.onCodeThrowable(code, msg)
                withContext(Dispatchers.Main) { sendComplete(msg) }
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LogUtilBase.w(e)
            null
        }
    }

    /** 服务器收下即为成功（之后对方的已读回执会再改状态）；发出的通话邀请打开本人的通话页 */
    private suspend fun applySendResult(messages: List<ChatMessage>, result: JsonObject?) {
        val state = if (result != null) MsgStatusEnum.success else MsgStatusEnum.fail
        messages.forEach {
            if (it.messageState < MsgStatusEnum.success.status || state == MsgStatusEnum.fail) {
                it.messageState = state.status
            }
            saveMessage(it)
            updateRecentContact(it)
            notifyMessageStateChange(it)
            if (state == MsgStatusEnum.success && ((it.attachment as? VideoCallAttachment)?.status == CallStatusEnum.start.type
                        || (it.attachment as? GroupVoiceCallAttachment)?.type == 0)) {
                NotifyManager.startCall(it)
            }
        }
    }

    // ======================== 状态 ========================

    /**
     * 改消息状态：sending 时发出，其它存库并刷新界面（上传回调里用）
     */
    fun updateMessageState(chatMessage: ChatMessage, messageState: MsgStatusEnum) {
        scope.launch { updateMessageStateAndNotify(chatMessage, messageState, this@MsgManager) }
    }

    suspend fun updateMessageState(chatId: String?, msgState: Int, msgId: String?) {
        updateMessageStateInRepo(chatId, msgState, msgId, this)
    }

    /** 游戏表情播放后标为已播放 */
    fun updateMessageStateASync(message: ChatMessage) {
        message.messageState = MsgStatusEnum.palyed.status
        scope.launch { updateMessageState(message.sessionId, message.messageState, message.uuid) }
    }

    suspend fun updateTimeMessageState(chatId: String, msgState: Int, time: Long) {
        ChatMessageRepo.updateTimeMessageState(chatId, msgState, time)
    }

    fun updateMessageContent(chatId: String?, content: String?, msgId: String?) {
        scope.launch { updateMessageContentInRepo(chatId, content, msgId) }
    }

    /** 投票详情刷新后更新投票消息 */
    suspend fun updateGroupVoteMsg(msgId: String, vote: VoteAttachment?) {
        val message = getChatMessage(msgId) ?: return
        vote ?: return
        message.attachment = vote
        ChatMessageRepo.updateMessageContent(message.sessionId, message.message, message.uuid)
        notifyMessageStateChange(message)
    }

    // ======================== 通知界面 ========================

    fun notifyMessage(message: ChatMessage) {
        MessageListenerManager.instance.notifyNewMessage(message)
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The listeners are screens: they hear a change on the main thread, wherever it was made. */
    fun notifyMessageStateChange(message: ChatMessage) {
        if (ThreadUtils.isMainThread()) MessageListenerManager.instance.notifyMessageStateChange(message)
        else mainHandler.post { MessageListenerManager.instance.notifyMessageStateChange(message) }
    }

    fun notifyChatHomeOfflineMessage(chatId: String) {
        com.velretia.socket.xmpp.notifyChatHomeOfflineMessage(chatId)
    }

    fun notifyInputStateChange(sessionId: String) {
        inputState.postValue(sessionId)
    }

    fun notifyUserStateChange(status: UserStatus) {
        userState.postValue(status)
    }

    fun observeNewMessage(listener: MessageListener) {
        MessageListenerManager.instance.registerListener(listener)
    }

    fun removeObserverNewMessage(listener: MessageListener) {
        MessageListenerManager.instance.unregisterListener(listener)
    }

    fun observeInputStateChange(owner: LifecycleOwner, observer: Observer<String>) {
        inputState.observe(owner, observer)
    }

    fun observeUserStateChange(owner: LifecycleOwner, observer: Observer<UserStatus>) {
        userState.observe(owner, observer)
    }

    fun removeObserverP2P(owner: LifecycleOwner) {
        inputState.removeObservers(owner)
        userState.removeObservers(owner)
    }

    // ======================== 存储 ========================

    /** Not once deleted by id (MessageBatchProcessor.deletedIds), nor while a delete is being made */
    suspend fun saveMessage(message: ChatMessage) {
        MessageBatchProcessor.flushMutex.withLock {
            if (message.uuid !in MessageBatchProcessor.deletedIds) ChatMessageRepo.insertOrReplace(message)
        }
    }

    suspend fun batchSaveMessage(list: List<ChatMessage>) {
        ChatMessageRepo.insertOrReplace(list)
    }

    suspend fun batchSaveAitMessage(list: List<AitSelfMessage>) {
        AitMessageRepo.insertOrReplace(list)
    }

    suspend fun getChatMessage(uuid: String): ChatMessage? = ChatMessageRepo.findByMsgId(uuid)

    suspend fun existsByMsgId(msgId: String): Boolean = ChatMessageRepo.existsByMsgId(msgId)

    /** 已在库里的消息 id */
    suspend fun getExistingMsgIds(ids: List<String>): Set<String> {
        val result = HashSet<String>()
        ids.distinct().chunked(500).forEach { chunk -> ChatMessageRepo.findByMsgIds(chunk).forEach { result.add(it.id) } }
        return result
    }

    suspend fun getLastChatMessage(chatId: String): ChatMessage? = ChatMessageRepo.queryLastChatMessage(chatId)

    /** A chat's messages of one direction (MsgDirectionEnum.direct), newest first: the secret letters' inbox and outbox. */
    suspend fun gerChatMessagesDirect(chatId: String, direct: Int): List<ChatMessage> =
        ChatMessageRepo.queryChatMessagesDirect(chatId, direct)

    suspend fun getLastCallChatMessage(chatId: String): ChatMessage? = ChatMessageRepo.queryLastCallChatMessage(chatId)

    suspend fun getBuildingChatMessages(chatId: String, buildingId: String, time: Long): List<ChatMessage> =
        ChatMessageRepo.queryBuildingChatMessages(chatId, buildingId, time)

    fun getBuildingChatMessagesAsync(chatId: String, buildingId: String, time: Long, callBack: BaseCallBack) {
        scope.launch {
            val list = getBuildingChatMessages(chatId, buildingId, time)
            withContext(Dispatchers.Main) { getBuildingChatMessagesAsync(callBack, list) }
        }
    }

    suspend fun getPageChatMessages(chatId: String, time: Long, limit: Int, isReversed: Boolean): List<ChatMessage> =
        ChatMessageRepo.queryPageChatMessages(chatId, time, limit, isReversed)

    suspend fun getChatMessageContent(chatId: String, content: String): List<ChatMessage> =
        ChatMessageRepo.queryChatMessageContent(chatId, "%$content%")

    suspend fun countChatMessageContent(chatId: String, content: String): Int = ChatMessageRepo.countChatMessageContent(chatId, content)

    suspend fun getChatMessageContentType(): List<ChatMessage> = ChatMessageRepo.queryChatMessageContentType(MsgTypeEnum.file.type)

    suspend fun getChatMessageGroupNotice(): List<ChatMessage> = ChatMessageRepo.queryChatMessageGroupNotice(200, 0)

    suspend fun getChatMessageType(chatId: String, contentType: Int, limit: Int, offset: Int): List<ChatMessage> =
        ChatMessageRepo.queryChatMessageType(chatId, contentType, limit, offset)

    suspend fun getChatMessageSpecial(chatId: String, userId: String): List<ChatMessage> =
        ChatMessageRepo.queryChatMessageSpecial(chatId, userId)

    suspend fun getChatMessageByMedia(chatId: String, type: Int): List<ChatMessage> = ChatMessageRepo.queryChatMessageByMedia(chatId, type)

    suspend fun getRecentDistinctContactIds(content: String, limit: Int): List<ChatMessage> =
        ChatMessageRepo.queryRecentDistinctContactIds(content, limit)

    /** 这个人在 time 之后发的群发消息条数（群发只留最新一条） */
    suspend fun countNewestMass(chatId: String, time: Long, userId: String): Int =
        ChatMessageRepo.countNewestMass(chatId, userId, time, "%\"groupHair\":1%")

    suspend fun deleteUserMass(chatId: String, time: Long, userId: String): Int =
        ChatMessageRepo.deleteUserMass(chatId, userId, time, "%\"groupHair\":1%")

    // ======================== 删除 ========================

    /** 按 id（逗号分隔）删除，返回删除条数; their batched writes are dropped first, and a batch being written ends first (either would put them back) */
    suspend fun deleteChatMessage(msgIds: String): Int = MessageBatchProcessor.flushMutex.withLock {
        MessageBatchProcessor.withdrawDoubleCacheByIds(msgIds)
        ChatMessageRepo.deleteMsgId(msgIds)
    }

    suspend fun deleteChatMessage(message: ChatMessage): Int = ChatMessageRepo.deleteMessages(message)

    suspend fun deleteChatMessages(message: ChatMessage): Int = deleteChatMessage(message)

    suspend fun deleteMessage(message: ChatMessage, chatId: String) {
        deleteChatMessage(message.uuid)
        RecentManager.instance.updateLastMessage(chatId)
    }

    suspend fun deleteMessageChatType(chatId: String, msgType: Int): Int = ChatMessageRepo.deleteAllMessageType(chatId, msgType)

    suspend fun deleteAllMessage(chatId: String): Int = ChatMessageRepo.deleteChatId(chatId)

    suspend fun clearChatMessages(chatId: String): Int = deleteAllMessage(chatId)

    suspend fun clearAllMessage(): Int = ChatMessageRepo.deleteAllData()

    suspend fun deleteToTime(chatId: String, time: Long): Int = ChatMessageRepo.deleteToTime(chatId, time)

    suspend fun deleteUserToTime(chatId: String, userId: String, time: Long): Int = ChatMessageRepo.deleteUserToTime(chatId, userId, time)

    suspend fun deleteUserRiskTip(chatId: String, content: String): Int = ChatMessageRepo.deleteUserRiskTip(chatId, "%$content%")

    suspend fun clearChatRecords(chatId: String, time: Long) {
        ChatMessageRepo.clearChatRecords(chatId, time)
    }

    /** 某类会话（单聊/群聊）time 之前的消息 */
    suspend fun clearTypeRecords(sessionType: String, time: Long) {
        RecentManager.instance.getAllRecentContacts().filter { it.sessionType == sessionType }.forEach {
            ChatMessageRepo.clearChatRecords(it.contactId, time)
        }
    }

    // ======================== @我 ========================

    suspend fun updateAitSelf(id: String, aitSelf: Int) {
        AitMessageRepo.updateAitSelf(id, aitSelf)
    }

    suspend fun updateAitMessageState(msgId: String?, status: Int) {
        if (msgId.isEmptyBase()) return
        AitMessageRepo.updateMessageState(msgId!!, status)
    }

    suspend fun deleteAitMsg(id: String): Int = AitMessageRepo.deleteId(id)

    suspend fun clearAllAitMessage() {
        AitMessageRepo.clearAllMessage()
    }

    // ======================== 接龙 ========================

    /** 同一标题的接龙只有最新一条显示"参与接龙" */
    fun isShowRelay(titleMd5: String, time: Long): Boolean {
        val latest = relayTimes.merge(titleMd5, time) { old, new -> maxOf(old, new) } ?: time
        return time >= latest
    }

    fun clearRelay() {
        relayTimes.clear()
    }
}
