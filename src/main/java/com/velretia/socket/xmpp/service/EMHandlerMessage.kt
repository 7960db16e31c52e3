/*
 * Stores and reacts to chat messages: offline batches for the home screen or an open chat, single
 * live messages, group notices, two-way withdrawals and offline acks. A home batch goes to
 * applyHomeOfflineMsg, which passes it to applyOfflineMsg when that chat is open. Both first check
 * DatabaseManager.isClosing and park the batch with MessageBatchProcessor.savePrefs if it is set.
 * Otherwise they read the already stored ids once, then send each message through
 * dispatchOfflineMsgLocked under MessageProcessor.withProcessLock for its session. applySingleMsg
 * runs the side effects of one message and returns true when it consumed it.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.log.loge
import com.velretia.socket.log.logw
import com.velretia.socket.model.OfflineMsg
import com.velretia.socket.uikit.attachment.CouponAttachment
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.NotificationAttachment
import com.velretia.socket.uikit.attachment.ReplyAttachment
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.uikit.attachment.WithdrawDoubleAttachment
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.utils.WithdrawNoticeHelper
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.FriendApply
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.http.getGroupVoteInfo
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.message.RecentChatUpdate
import com.velretia.socket.xmpp.notify.NotifyManager
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.constant.TeamNoticeTypeEnum
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.postBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Holds no properties of its own; all state is read from and written to ConfigOptions and the
 * managers it calls.
 */
object EMHandlerMessage {

    /**
     * Handles one home-screen offline batch. All messages are taken to share the first one's
     * session. Each kept message is added to MessageBatchProcessor one at a time. applyOfflineMsg
     * instead collects its messages and saves them in a single batch. unReadCount only fills
     * offlineMsg where it is still null. An empty list does nothing.
     */
    internal suspend fun applyHomeOfflineMsg(list: Array<ChatMessage>, ownerId: String, unReadCount: Int) {
        if (list.isEmpty()) return
        val chatId = list[0].sessionId
        if (ConfigOptions.isCurrentChat(chatId)) { // 到达首页的离线消息，如果正好在对应的会话定位页面，就移交到 applyOfflineMsg 处理
            logw("-----HomeOffMsg 在进入页面之后达到$chatId,size=${list.size}-----", "offlineMsg")
            applyOfflineMsg(list, ownerId, true)
            // applyOfflineMsg is called with isHomeOffline = true, so it saves the messages but
            // returns before sending an ack or saving a time. The open chat is told only after
            // that save.
            MsgManager.getInstance().notifyChatHomeOfflineMessage(chatId)
            return
        }

        val databaseManager = DatabaseManager.getInstance()
        // ownerId is set on every message before it is parked, so the stored copies still carry
        // their account when they are replayed.
        if (databaseManager.isClosing) {
            val ids = list.map { it.id }
            loge("HomeOffMsg------${ids.toJsonString()}\n离线消息未到达,数据库正在关闭，暂存本地待DB恢复重入库-----", "offlineMsg")
            list.forEach { it.ownerId = ownerId }
            MessageBatchProcessor.savePrefs(list.toList())
            return
        }

        // The set of stored ids is read once, before the loop. Every duplicate check in
        // dispatchOfflineMsgLocked uses this snapshot.
        val existIds = databaseManager.runInBackgroundQuery {
            existingHomeOfflineMsgIds(list)
        }
        var massMessage: ChatMessage? = null
        list.forEach { message ->
            if (message.offlineMsg == null) {
                message.offlineMsg = unReadCount
            }

            // Sender id "106" is rewritten to "team_1000" before dispatch, so everything after
            // this step sees only the new id. applyOfflineMsg does the same.
            if (message.userId == "106") {
                message.userId = "team_1000"
            }

            // Messages not meant for the local database, and batches for an account other than the
            // logged-in one, are skipped without dispatch.
            if (!message.isSaveLocDB || ownerId != ConfigOptions.loginId) {
                return@forEach
            }

            // The lock is per message session. The offline @-mention update runs on the dispatched
            // result inside the same lock. A null result means the message was a duplicate or was
            // filtered out.
            val newMessage = MessageProcessor.withProcessLock(message.sessionId) {
                dispatchOfflineMsgLocked(message, ownerId, existIds)?.also { RecentChatUpdate.applyOfflineAit(it) }
            }
            if (newMessage == null) {
                return@forEach
            }

            // Runs outside the lock, and only for messages that were actually dispatched.
            MessageProcessor.consumePendingAck(newMessage)
            // groupHair messages are not added right away. Each one overwrites the last, so only
            // the last in list order survives the loop.
            if (newMessage.groupHair == 1) {
                massMessage = newMessage
            } else {
                MessageBatchProcessor.addMessage(newMessage)
            }
        }

        massMessage?.let {
            // The count check and the add share one session lock. The kept groupHair message is
            // added only when countNewestMass returns zero or less.
            MessageProcessor.withProcessLock(it.sessionId) {
                // 群发消息只保留最新的一条
                if (MsgManager.getInstance().countNewestMass(it.sessionId, it.createTime, it.userId) <= 0) {
                    MessageBatchProcessor.addMessage(it)
                }
            }
        }
    }

    // 处理单聊、群聊的离线消息
    private suspend fun applyOfflineMsg(list: Array<ChatMessage>, ownerId: String, isHomeOffline: Boolean = false): Long? {
        if (list.isEmpty()) {
            logw("---ChatOfflineMsg empty---", "offlineMsg")
            return null
        }

        // 格式化离线消息日志
        val listContent = list.joinToString(",") { item -> item.id.toString() }
        logw("ChatOfflineMsg=${isHomeOffline} ${listContent}", "offlineMsg")

        val databaseManager = DatabaseManager.getInstance()
        if (databaseManager.isClosing) {
            val ids = list.map { it.id }
            loge("------ChatOfflineMsg=${ids.toJsonString()}\n离线消息未到达,数据库正在关闭，暂存本地待DB恢复重入库-----", "offlineMsg")
            list.forEach { it.ownerId = ownerId }
            MessageBatchProcessor.savePrefs(list.toList())
            return null
        }

        val existIds = databaseManager.runInBackgroundQuery {
            existingOfflineMsgIds(list)
        }
        // 获取会话ID
        val lastPro = list[list.size - 1]
        val chatId = lastPro.sessionId
        val newList = ArrayList<ChatMessage>()
        var massMessage: ChatMessage? = null
        list.forEach { message ->
            message.offlineMsg = -1
            if (message.userId.equals("106")) {
                message.userId = "team_1000"
            }
            // 保存到本地数据库
            if (!message.isSaveLocDB || !(ownerId == ConfigOptions.loginId)) {
                return@forEach
            }
            // Every message is locked under the last message's session, not its own sessionId.
            val newMessage = MessageProcessor.withProcessLock(chatId) {
                dispatchOfflineMsgLocked(message, ownerId, existIds)
            }
            if (newMessage == null) {
                return@forEach
            }

            MessageProcessor.consumePendingAck(newMessage)

            if (newMessage.groupHair == 1) {
                massMessage = newMessage
            } else {
                newList.add(newMessage)
            }
        }

        // As on the home path, only the last groupHair message is considered. It joins the batch
        // only when countNewestMass returns zero or less.
        massMessage?.let {
            val massCount = MsgManager.getInstance().countNewestMass(chatId, it.createTime, it.userId)
            if (massCount <= 0) {
                newList.add(it)
            }
        }

        if (newList.isNotEmpty()) {
            // isClosing is checked again right before the batch save. If it is now set, the
            // dispatched messages are parked with their owner and the method returns null, so no
            // ack is sent and no time is saved.
            if (DatabaseManager.getInstance().isClosing) {
                val ids = newList.map { it.id }
                loge("------ChatOfflineMsg =${ids.toJsonString()}\n离线消息已到达，但可能丢失,数据库正在关闭-----", "offlineMsg")
                newList.forEach { it.ownerId = ownerId }
                MessageBatchProcessor.savePrefs(newList.toList())
                return null
            } else {
                MsgManager.getInstance().batchSaveMessage(newList)
            }
        }
        // Home batches end here; the home flow does its own ack and recent-chat work.
        if (isHomeOffline) return null
        lastPro.messageState = MsgStatusEnum.success.status
        // The ack is sent on the last message after marking it successful.
        MsgManager.getInstance().sendAckMessage(lastPro)

        //保存消息时间
        val newTime1 = if (list.size < 50) Long.MIN_VALUE else list[0].time
        RecentManager.getInstance().saveOfflineMsgTime(chatId, newTime1)
        val listSize = list.size
        val messageUuid = lastPro.id
        val ackId = lastPro.id
        val sendAckTime = lastPro.createTime
        logw("ChatOfflineMsg finish chatId= $chatId, newTime=${newTime1},size=${listSize},uuid=${messageUuid},ackId=${ackId},sendAckTime= ${sendAckTime}", "offlineMsg")

        return newTime1
    }

    //单个首页离线消息处理
    private suspend fun applySingleOffMsg(scope: CoroutineScope, chatId: String, offlineMessage: OfflineMsg, ownerId: String) {
        val notCurrent = ownerId != ConfigOptions.loginId // 不是当前登陆账号，不进行处理了
        if (!notCurrent && !DatabaseManager.getInstance().isClosing) {
            scope.launch { // the newest message to the recent chats, the rest stored, then the ack
                com.velretia.socket.xmpp.service.applySingleOffMsg(offlineMessage, ownerId, chatId)
            }

            offlineMessage.friendApplyNum?.let {
                FriendApply.addFriendApplyCount(it.toInt())
            }
            return
        }
        // When the owner differs or the database is closing, the batch is only logged and not
        // stored.
        val list = offlineMessage.newSocketMessage
        val ids = list?.map { it.id }
        loge("------${ids.toJsonString()}\n首页离线消息未到达,数据库正在关闭-----", "offlineMsg")
    }

    // 处理特殊消息
    private suspend fun applyTeamNotice(chatMessage: ChatMessage): Boolean {
        val loginId = ConfigOptions.loginId
        if (chatMessage.messageType != SessionTypeEnum.Team.value || chatMessage.contentType != MsgTypeEnum.groupNotice.type) {
            return false
        }
        val jsonAttachment = chatMessage.attachment as? NotificationAttachment ?: return true
        val chatId = chatMessage.sessionId
        val noticeType = jsonAttachment.type
        // The group is removed only when the login id is among the affected ids and the notice's
        // own userId is not the login id. Separately, a two-id list whose second id is "104"
        // clears housekeepOpen on the stored group.
        if (noticeType == TeamNoticeTypeEnum.remove.type || noticeType == TeamNoticeTypeEnum.joinBlack.type) {
            //移除群 加入黑名单
            val userIds = jsonAttachment.userIds
            if (userIds != null && userIds.contains(loginId) && !(jsonAttachment.userId == loginId)) {
                removeGroup(chatId)
                return true
            }
            if (userIds != null && userIds.size == 2 && userIds[1].equals("104")) {
                val model = GroupManager.getInstance().getByGroupId(chatMessage.sessionId)
                if (model != null) {
                    model.housekeepOpen = 0
                    GroupManager.getInstance().saveGroupLoc(model)
                }
            }
        } else if (noticeType == TeamNoticeTypeEnum.memberExit.type) {
            //群成员退出
            val exitIds = jsonAttachment.userIds
            // Only the first id in the list is handled. If it is the logged-in user, the whole
            // group is removed and the notice is consumed; otherwise just that member is deleted.
            if (!exitIds.isNullOrEmpty()) {
                val exitId = exitIds[0]
                if (exitId == loginId) {
                    removeGroup(chatId) // 清群
                    return true
                }
                GroupManager.getInstance().deleteMemberId(chatId, exitId)
            }
        } else if (noticeType == TeamNoticeTypeEnum.transferGroup.type) {
            // Each role notice writes a fixed role value for the logged-in user, both to its
            // member row and to the stored group.
            setGroupRole(chatId, 1) //群主
        } else if (noticeType == TeamNoticeTypeEnum.setAdminCancel.type) {// 取消管理员
            setGroupRole(chatId, 3) //普通成员
        } else if (noticeType == TeamNoticeTypeEnum.setAdmin.type) {// 设置管理员
            setGroupRole(chatId, 2) //管理员
        } else if (noticeType == TeamNoticeTypeEnum.mute.type) {//全员禁言
            // allowProhibitSpeak gets 0 on a mute-all notice and 1 on an unmute notice.
            setMuteAll(chatId, 0) // 禁言
        } else if (noticeType == TeamNoticeTypeEnum.memberMute.type) {// 成员禁言
            // The mute length is read from body.allowProhibitSpeakTime in the raw message JSON and
            // treated as minutes. Example: 10 becomes 600000 ms, so the expiry is now + 600000. If
            // the field is missing nothing changes. A malformed message makes the JSONObject
            // constructor throw JSONException.
            var allowTime = 0L
            val jsonObject = JSONObject(chatMessage.message)
            if (jsonObject.has("body")) {
                val body = jsonObject.getJSONObject("body")
                if (body.has("allowProhibitSpeakTime")) {
                    allowTime = body.getLong("allowProhibitSpeakTime") * 60 * 1000
                    setMute(chatId, 0, currentTimeMillis() + allowTime)
                }
            }
        } else if (TeamNoticeTypeEnum.unmute.type == noticeType) {// 恢复发言
            setMuteAll(chatId, 1)
        } else if (noticeType == TeamNoticeTypeEnum.memberUnMute.type) {
            // Unmute passes no expiry, so setMute stores prohibitSpeakTime as 0.
            setMute(chatId, 1)
        } else if (noticeType == TeamNoticeTypeEnum.applyTeam.type) {
            // Join requests are consumed here and go no further.
            return true // 申请入群

        } else if (noticeType == TeamNoticeTypeEnum.setMemberPro.type) {
            setGroupProtect(chatId, 1)
        } else if (TeamNoticeTypeEnum.setMemberProCancel.type == noticeType) {
            setGroupProtect(chatId, 0)
        } else if (TeamNoticeTypeEnum.giveCoupon.type == noticeType) {
            // Looks up the referenced coupon message in the cache or the database. It sets
            // giveState to 0, writes the message content back by session and uuid, then tells
            // listeners. A blank msgId or a missing message returns false.
            val msgId = jsonAttachment.msgId
            if (msgId.isNullOrBlank()) {
                return false
            }
            val lastMessage = MessageProcessor.getCachedOrDbMessage(msgId)
            if (lastMessage == null) {
                return false
            }

            val attachment = lastMessage.attachment
            if (attachment is CouponAttachment) {
                val coupon = attachment
                coupon.giveState = 0
                lastMessage.attachment = coupon
                MsgManager.getInstance().updateMessageContent(lastMessage.sessionId, lastMessage.message, lastMessage.uuid)
                MsgManager.getInstance().notifyMessageStateChange(lastMessage)
            }
        }

        return false
    }

    // 处理双向撤回消息，返回删除的条数
    private suspend fun applyWithdrawDouble(chatMessage: ChatMessage): Int {
        var deleteRows = 0
        val messageType = chatMessage.msgType
        val chatId = chatMessage.sessionId
        if (messageType == MsgTypeEnum.withdrawDouble) {
            val attachment = chatMessage.attachment as? WithdrawDoubleAttachment
            if (attachment != null) {
                val role = attachment.role
                // In a one-to-one chat, or when the sender's role is a manager, messages up to
                // this time are deleted: every sender's when targetId is empty, otherwise only the
                // target's.
                if (!chatMessage.isTeam || TeamRole.isManager(role)) {
                    // 如果是管理员，删除其下面的所有人的消息
                    MessageBatchProcessor.withdrawDoubleCache(chatMessage.sessionId, chatMessage.createTime, attachment.targetId)
                    deleteRows = if (attachment.targetId.isEmptyBase()) {
                        MsgManager.getInstance().deleteToTime(chatId, chatMessage.time)
                    } else {
                        MsgManager.getInstance().deleteUserToTime(chatId, attachment.targetId!!, chatMessage.time)
                    }
                } else if (chatMessage.isTeam && role == TeamRole.Member.role) {
                    deleteRows = MsgManager.getInstance().deleteUserToTime(chatId, chatMessage.userId, chatMessage.time)
                }
            }
        } else if (messageType == MsgTypeEnum.withdrawDoubleTeam) {
            //群组：按消息 ID 删除
            val ids = if (chatMessage.withdrawAttachment != null) chatMessage.withdrawAttachment!!.ext + "" else chatMessage.message
            MessageBatchProcessor.withdrawDoubleCacheByIds(ids)
            deleteRows = MsgManager.getInstance().deleteChatMessage(ids)
        }

        return deleteRows
    }

    /**
     * Its callers hold MessageProcessor.withProcessLock for the session. Returns null to skip a
     * message; otherwise it sets ownerId and returns the result of MessageProcessor.dispatch.
     * File, vote, verifyJoin and signGroup duplicates are always skipped. A duplicate coupon card
     * is skipped only when the stored copy has giveState 0, or when the stored and incoming copies
     * both have giveState 1; otherwise it is dispatched again.
     */
    internal suspend fun dispatchOfflineMsgLocked(message: ChatMessage, ownerId: String, existIds: Set<String>): ChatMessage? {

        val messageType = message.msgType
        if ((message.isFile || messageType == MsgTypeEnum.vote || messageType == MsgTypeEnum.verifyJoin || messageType == MsgTypeEnum.signGroup)
            && existIds.contains(message.id)
        ) { // 已存在的消息不重复处理
            return null
        }

        if (messageType == MsgTypeEnum.couponCard) {
            if (existIds.contains(message.id)) {
                val ignoreMessage = MessageProcessor.getCachedOrDbMessage(message.id)
                val coupon = ignoreMessage?.attachment as? CouponAttachment
                val newCoupon = message.attachment as? CouponAttachment
                // && binds tighter than ||. The test reads (ignoreMessage != null && stored
                // giveState == 0) || (stored and new giveState both equal 1).
                if (ignoreMessage != null
                    && (coupon != null && coupon.giveState == 0) || (coupon?.giveState == newCoupon?.giveState && newCoupon != null && newCoupon.giveState == 1)
                ) {
                    logw("couponCard==》id=" + message.id + ",giveState=" + newCoupon?.giveState.toString())
                    return null
                }
            }
        } else if ((message.message.contains("^-up-log-ad$") && message.userId == "1100" && message.messageType == SessionTypeEnum.P2P.value)
            || existIds.contains(message.id)
        ) { // 日志上传消息，不接收
            return null
        }

        message.ownerId = ownerId
        return MessageProcessor.dispatch(message, true)
    }

    // 批量处理首页离线消息: 只处理当前登入用户 ownerId
    private suspend fun doBatchMainOffMsg(
        scope: CoroutineScope,
        list: List<OfflineMsg>,
        ownerId: String,
    ) {
        if (ownerId != ConfigOptions.loginId) return

        list.forEach { msg ->
            val chatId = (if (msg.messageType == SessionTypeEnum.Team.value) msg.groupId else msg.fromUserId) ?: ""
            try {
                applySingleOffMsg(scope, chatId, msg, ownerId)
            } catch (e: Exception) {
                loge("OffMsg--Offline message processing error session ID=$chatId")
                e.printStackTrace()
                LogUtilBase.w(e)
            }
        }

        val currentChat = ConfigOptions.currentSessionId
        // The open chat is refreshed if any message matches it. The match tries fromUserId first
        // and groupId only when fromUserId is null, which differs from how chatId is picked above.
        if (!currentChat.isEmptyBase() && list.any { (it.fromUserId ?: it.groupId) == currentChat }) {
            "CHAT_SESSION_EVENT".postBus(currentChat, EventType.EVENT_ACTION_LIST_CHANGE)
        }
    }

    /**
     * role is set to -1 on the stored group before it is passed to deleteGroupsLocked. A group not
     * found locally is ignored.
     */
    private suspend fun removeGroup(chatId: String) {
        val group = GroupManager.getInstance().getByGroupId(chatId)
        if (group != null) {
            group.role = -1
            GroupManager.getInstance().deleteGroupsLocked(group)
        }
    }

    /**
     * 发送离线消息确认
     *
     * @param chatId
     * @param message 用来获取 type
     */
    internal fun sendOfflineAckMessage(chatId: String, message: OfflineMsg, newSocketMessage: ChatMessage?) {
        val ackMessage = newSocketMessage ?: message.newMsg
        var threadAckMessage: ChatMessage? = ackMessage?.clone()
        if (ackMessage == null || threadAckMessage == null) {
            if (message.receiptMsgId == null) {
                return
            }

            threadAckMessage = MsgManager.getInstance().createMessage(chatId, SessionTypeEnum.typeOfValue(message.messageType))
        }

        val receiptMsgId = message.receiptMsgId
        if (receiptMsgId != null) {
            threadAckMessage.id = receiptMsgId
        }
        threadAckMessage.messageState = MsgStatusEnum.success.status
        EMConnectionManager.getInstance().sendAck(threadAckMessage)
    }

    /**
     * Writes protect to the stored group; a group not found locally is ignored.
     */
    private suspend fun setGroupProtect(chatId: String, protect: Int) {
        val group = GroupManager.getInstance().getByGroupId(chatId)
        if (group != null) {
            group.protect = protect
            GroupManager.getInstance().saveGroupLoc(group)
        }
    }

    /**
     * Updates the logged-in user's member row first, then the stored group's role if the group
     * exists locally.
     */
    private suspend fun setGroupRole(chatId: String, role: Int) {
        GroupManager.getInstance().updateMemberRole(chatId, ConfigOptions.loginId, role)
        val group = GroupManager.getInstance().getByGroupId(chatId)
        if (group != null) {
            group.role = role
            GroupManager.getInstance().saveGroupLoc(group)
        }
    }

    /**
     * A null expiredTime is stored as 0. Nothing is written if the logged-in user has no member
     * row for chatId.
     */
    private suspend fun setMute(chatId: String, mute: Int, expiredTime: Long? = null) {
        val member: Member? = GroupManager.getInstance().getByMemberId(chatId, ConfigOptions.loginId)
        if (member != null) {
            member.prohibitSpeak = mute
            member.prohibitSpeakTime = expiredTime ?: 0L
            GroupManager.getInstance().saveMember(member, chatId)
        }
    }

    /**
     * Writes allowProhibitSpeak to the stored group; a group not found locally is ignored.
     */
    private suspend fun setMuteAll(chatId: String, mute: Int) {
        val group = GroupManager.getInstance().getByGroupId(chatId)
        if (group != null) {
            group.allowProhibitSpeak = mute
            GroupManager.getInstance().saveGroupLoc(group)
        }
    }

    /**
     * Runs the side effects of one message. It returns true when the message is consumed here and
     * false otherwise. The first block runs only for messages not flagged as offline. Then come
     * group notices, friend requests, withdrawals, image sizes and reply threading, in that order.
     * The order matters, because an earlier true return skips the later steps.
     */
    suspend fun applySingleMsg(msg: ChatMessage, preFetchHttp: Boolean = false): Boolean {
        var message = msg
        val messageType = message.msgType
        val isOfflineMsg = message.isOfflineMsg
        if (!isOfflineMsg) {
            if (messageType == MsgTypeEnum.videoCall) {
                val callAttachment = message.attachment as? VideoCallAttachment
                // For a call update other than start, the latest call message is taken from the
                // cache or the database, whichever is newer. Example: cached createTime 200
                // against stored 150 picks the cached one. A null stored message picks the cached
                // one, even if that is also null. When one is found, the server is notified, the
                // sender is restored, listeners are told, and the message is saved.
                if (callAttachment != null && callAttachment.status != CallStatusEnum.start.type) {
                    val cached = MessageBatchProcessor.findLatestCachedMessage { it.sessionId == message.sessionId && it.msgType == message.msgType }
                    val lastSend = MsgManager.getInstance().getLastCallChatMessage(message.sessionId)

                    val lastMessage = if (lastSend == null || (cached != null && cached.createTime > lastSend.createTime)) {
                        cached
                    } else {
                        lastSend
                    }

                    if (lastMessage != null) {
                        MessageProcessor.notifyServer(message)
                        message.restoreSender(lastMessage)
                        NotifyManager.onCallMessageSendStateChange(message)
                        MsgManager.getInstance().notifyMessageStateChange(message)
                        MsgManager.getInstance().saveMessage(message)
                        return true
                    }
                }
            } else if (messageType == MsgTypeEnum.GroupVoiceCall) {
                val voiceCallAttachment = message.attachment as? GroupVoiceCallAttachment
                val type = voiceCallAttachment?.type ?: 0
                // Group voice call types 2 to 4 only notify listeners with a clone and are
                // consumed. Other types fall through to the steps below.
                if (type in 2..4) {// 在线才走
                    MsgManager.getInstance().notifyMessage(msg.clone())
                    return true
                }
            } else if (MsgTypeEnum.isCouponCard(messageType) && MsgTypeEnum.blessingBag != messageType) { // 券状态变更
                // Coupon state changes always return false from this branch. Listeners are told
                // only when the JSON holds giveState 0 and the earlier message exists. JSON errors
                // are caught and printed.
                val lastMessage = MessageProcessor.getCachedOrDbMessage(message.uuid)
                if (lastMessage == null) {
                    return false
                }

                try {
                    val jsonObject = JSONObject(message.message)
                    if (jsonObject.has("giveState")) {// 检查msg中是否有giveState字段
                        val giveState = jsonObject.getInt("giveState")
                        if (giveState == 0) {
                            message.restoreSender(lastMessage)
                            MsgManager.getInstance().notifyMessageStateChange(message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return false
            } else if (!preFetchHttp && message.directMethod == MsgDirectionEnum.In && message.msgType == MsgTypeEnum.vote) { // 投票查详情
                val voteBody = message.attachment as? VoteAttachment
                val voteId = voteBody?.id
                if (voteId != null) {
                    val participators = getGroupVoteInfo(message.sessionId, voteId)
                    if (participators != null) {
                        message.attachment = participators
                    }
                }
            }
        }

        if (applyTeamNotice(message)) {
            return true
        }

        // Only live incoming friend requests post a notification and add one to the count; they
        // are consumed.
        if (!message.isOfflineMsg && messageType == MsgTypeEnum.friendApply && message.directMethod == MsgDirectionEnum.In) {
            NotifyManager.onNewMessage(message) //推送
            FriendApply.addFriendApplyCount()
            return true
        }

        // 刷新消息
        if (MsgTypeEnum.isRefactorMsg(messageType.type)) {
            // Only the withdraw type looks up the withdrawn message, using the message text as its
            // id. Other types pass null to the notice builder.
            val messageCached = if (messageType.type != MsgTypeEnum.withdraw.type) null else MessageProcessor.getCachedOrDbMessage(message.message)

            WithdrawNoticeHelper.buildNotificationText(message, messageCached)
            return false
        } else if (message.msgType == MsgTypeEnum.withdrawDouble || message.msgType == MsgTypeEnum.withdrawDoubleTeam) {
            // The deleted-row count is dropped and the message continues as not consumed.
            applyWithdrawDouble(message)
            return false
        }

        // 不保存本地库的消息不再处理
        if (!message.isSaveLocDB) {
            return false
        }

        // A live incoming image or emotion with a zero width or height gets its size read from the
        // remote URL. The first value becomes the width and the second the height, and it is left
        // unchanged if the lookup returns null.
        if ((messageType == MsgTypeEnum.image || messageType == MsgTypeEnum.emotion) && !isOfflineMsg && message.directMethod == MsgDirectionEnum.In) {
            val imageBody = message.attachment as? ImageAttachment
            if (imageBody != null && (imageBody.width == 0.0 || imageBody.height == 0.0)) {
                val size = BitmapUtils.getNetWorkImgWh(imageBody.url)
                if (size != null) {
                    imageBody.width = size[0].toDouble()
                    imageBody.height = size[1].toDouble()
                    message.attachment = imageBody
                }
            }
        }

        // Sets up threading once, when buildingId is still null. A missing targetMessageId falls
        // back to the embedded message's uuid, or "". The embedded message is then dropped and the
        // thread id is copied to buildingId. If the chat is open, the thread's messages up to this
        // time are loaded, with this message appended.
        if (message.contentType == MsgTypeEnum.reply.type && message.buildingId == null) {
            val replyBody = message.attachment as? ReplyAttachment
            if (replyBody != null) {
                if (replyBody.targetMessageId.isEmptyBase()) {
                    replyBody.targetMessageId = replyBody.targetMessage?.uuid ?: ""
                }
                replyBody.targetMessage = null
                message.attachment = replyBody
                message.buildingId = replyBody.targetMessageId
                if (ConfigOptions.isCurrentChat(message.sessionId)) { // 在这个页面，查询一下这个会话的历史消息
                    val buildingMessages = MsgManager.getInstance().getBuildingChatMessages(message.sessionId, replyBody.targetMessageId + "", message.time).toMutableList()
                    buildingMessages.add(message)
                    message.buildingCMessages = buildingMessages
                    return false
                }
            }
        }
        return false
    }

    /**
     * Wraps the home batch so any exception is logged instead of thrown to the caller.
     */
    suspend fun doBatchInTransMainOffMsg(scope: CoroutineScope, list: List<OfflineMsg>, ownerId: String) {
        try {
            doBatchMainOffMsg(scope, list, ownerId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            loge("OffMsg-------Home Offline message processing exception ${e.javaClass} ${e.message}---------")
            LogUtilBase.w(e)
        }
    }

    /**
     * A null list returns null without work. Otherwise it runs the chat offline path for the
     * logged-in account and returns the saved time, or null.
     */
    suspend fun doChatBatch(list: List<ChatMessage>?): Long? {
        if (list != null) {
            return applyOfflineMsg(list.toTypedArray(), ConfigOptions.loginId, false)
        }
        return null
    }
}
