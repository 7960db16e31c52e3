/*
 * Processes incoming chat packets. newIncomingMessage sorts each one by session type and message
 * type. It handles receipts, send failures, call status, recalls, typing and presence updates, and
 * passes ordinary messages on to storage and dispatch. Messages for the open session go to
 * ListenerManager at once. Messages for other sessions are kept per session in cacheListChatMsg
 * and flushed in one batch by a Timer every two seconds, or when 500 have accumulated. Team
 * messages first make sure the group exists in TeamDao, fetching it over Retrofit if it is absent,
 * and group notices update team and member rows. The cache writes and flushes take the instance
 * lock, because callers, the Retrofit callback and the Timer thread all reach them.
 */
package socket.xmpp

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.constant.TeamNoticeTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.uikit.TeamRole
import com.cydario.commonlib.uikit.attachment.NotificationAttachment
import com.cydario.commonlib.uikit.attachment.VideoCallAttachment
import com.cydario.commonlib.uikit.rtc.RtcEngineUtils
import com.velretia.socket.xmpp.ConfigOptions

import com.orhanobut.logger.Logger
import com.blankj.utilcode.util.LogUtils
import com.velretia.socket.xmpp.http.getService

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import socket.db.dao.ChatMessageDao
import socket.db.dao.MemberDao
import socket.db.dao.RecentContactDao
import socket.db.dao.TeamDao
import socket.db.dao.UserDao
import socket.db.model.ChatMessage
import socket.db.model.TeamModel
import socket.db.model.UserStatus

class XChatMessageListener {
    /**
     * Counts messages added to cacheListChatMsg since the last flush. notifyNewMsg resets it to 0,
     * and notifyNewMessage flushes early once it reaches 500.
     */
    var cacheCount=0
    /**
     * The periodic flush timer. Null means no flush is scheduled, and startTimer checks for that
     * before creating one.
     */
    private var mTimer: Timer? = null
    /**
     * Messages are matched here by uuid when receipts, failure notices or call updates arrive. An
     * entry is removed on read status, on a failure notice, or once its content has been updated.
     */
    val listChatMsg = mutableListOf<ChatMessage>()//消息状态修改集合
    /**
     * Keyed by sessionId, so one flush can gather the messages of several background sessions into
     * one list.
     */
    val cacheListChatMsg = hashMapOf<String, MutableList<ChatMessage>>()//新消息缓存集合

    /**
     * Cancels the periodic flush. A later background message schedules a new timer, since
     * startTimer only checks for null.
     */
    fun onDestroy() {
        mTimer?.cancel()
        mTimer = null
    }

    /**
     * 收到消息
     */
    suspend fun onReceiveMessage(chatMessage: ChatMessage) {
        // Moves the handling off the caller's thread onto Dispatchers.IO and suspends until it
        // finishes.
        withContext(Dispatchers.IO, XChatMessageListenerOnReceiveMessageClosure2(this, chatMessage))
    }


    /**
     * Only team messages from newIncomingMessage come here. For a cached team, delivery to
     * notifyNewMessage is synchronous. Otherwise it happens inside the Retrofit callback, so the
     * message may be dispatched after messages that arrived later.
     */
    private fun checkTeamInfo(chat: ChatMessage) {
        //先通过本地找，找到了，就直接显示
        val team = TeamDao.getInstance().getTeamByTeamId(chat.sessionId)
        // The team is fetched from the server only when it is not in the local table, and the
        // result is saved so later messages skip the request. Every path, whether the response is
        // not 200, the group is missing or the call fails, still ends in notifyNewMessage, so the
        // message is never dropped. This also holds for a 200 response with a null body, null data
        // or a non-object data field.
        if (team == null) {
            val call: Call<JsonObject> =
                getService().getGroup(hashMapOf("groupId" to chat.sessionId))
            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(
                    call: Call<JsonObject>, response: Response<JsonObject>
                ) {
                    if (response.code() == 200) {
                        val jsonObject = response.body()
                        if (jsonObject != null) {
                            val data: JsonElement? = jsonObject["data"]
                            if (data != null && data.isJsonObject) {
                                val jsono = data.asJsonObject
                                if (jsono != null) {
                                    val gson = Gson()
                                    // A missing or non-object group field becomes a null argument,
                                    // for which Gson returns null, so the early-return branch
                                    // below is taken.
                                    val team: TeamModel? = gson.fromJson(
                                        jsono["group"]?.takeIf { it.isJsonObject },
                                        TeamModel::class.java
                                    )

                                    //算了，保存一下，下次就不用走这里了
                                    if (team == null) {
                                        notifyNewMessage(chat)
                                        return
                                    }
                                    // The caller's role sits beside the group object in data
                                    // rather than inside it, so it is copied onto the model before
                                    // saving.
                                    if (jsono.has("role")) {
                                        team.role = jsono["role"].asInt
                                    }
                                    TeamDao.getInstance().saveTeamMode(team)
                                    notifyNewMessage(chat)
                                }
                            } else {
                                notifyNewMessage(chat)
                            }
                        } else {
                            notifyNewMessage(chat)
                        }
                    } else {
                        notifyNewMessage(chat)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    notifyNewMessage(chat)
                }
            })
        } else {
            notifyNewMessage(chat)
        }
    }

    //收到新消息了
    private fun notifyNewMessage(chat: ChatMessage) {
        // Profile and group-notice updates run before the foreground check, so they apply whether
        // or not the message is shown at once.
        if(chat.messageType == SessionTypeEnum.P2P.value) {//单聊对方昵称，头像更新
            UserDao.getInstance().updateNickNameHeader(chat.sessionId, chat.fromNick,chat.fromHeader)
        }else if(chat.messageType==SessionTypeEnum.Team.value && chat.msgType==MsgTypeEnum.groupNotice){//群通知处理
            applyTeamNotice(chat)
        }
        //如果收到消息的聊天窗口正处于前台，则直接更新消息
        if (chat.sessionId == ConfigOptions.currentSessionId) {
            saveMessageLoc(chat)
            ListenerManager.instance.notifyNewMesssage(arrayListOf(chat))
        }else synchronized(this) {//其他情况，添加到缓存集合
             // Once 500 messages have been cached since the last flush, the old timer is cancelled
             // and notifyNewMsg flushes and resets cacheCount to 0. A fresh timer then starts, so
             // the next periodic flush is again 1 s later.
             if(cacheCount>=500){
                 Log.e("notifyNewMsg", "-----------------"+"满500"+"-----------------")
                 saveMessageLoc(chat)
                 if (mTimer != null) {
                     mTimer!!.cancel()
                     mTimer=null
                 }
                 notifyNewMsg()
                 startTimer()
             }else{
                 // startTimer does nothing while a timer exists, so only the first cached message
                 // after a stop creates one.
                 startTimer()
                 cacheCount++
                 saveMessageLoc(chat)
                 // Messages are grouped under their session id and keep their arrival order within
                 // each session.
                 if(cacheListChatMsg.containsKey(chat.sessionId)){
                     cacheListChatMsg[chat.sessionId]?.add(chat)
                 }else{
                     val temp= mutableListOf<ChatMessage>(chat)
                     cacheListChatMsg[chat.sessionId]=temp
                 }
             }
        }
    }

    /**
     * 通知新消息了
     */
    @Synchronized
    private fun notifyNewMsg() {
        // This runs on the Timer thread and from notifyNewMessage. It is @Synchronized, and the
        // cache writes in notifyNewMessage take the same lock, so no message can be added during
        // a flush and lost when clear() runs.
        cacheCount=0
        // Messages are concatenated session by session in the HashMap's iteration order. The batch
        // is therefore grouped by session, not ordered strictly by arrival across sessions.
        if(cacheListChatMsg.isNotEmpty()){
            val temp= mutableListOf<ChatMessage>()
            cacheListChatMsg.entries.forEach { map ->
                map.key
                temp.addAll(map.value)
            }
            // The map is cleared before dispatch, so the listener gets the only copy of the batch.
            // An empty cache produces no listener call at all.
            cacheListChatMsg.clear()
            ListenerManager.instance.notifyNewMesssage(temp)
        }
    }

    // 存储收到的消息,并更新该消息的「联系人/群组」为最近聊天
    private fun saveMessageLoc(chat: ChatMessage?) {
        // When the DAO returns false from the save, the recent-contact entry is left untouched.
        if (chat == null) return
        val messageDao: ChatMessageDao = ChatMessageDao.getInstance()
        val save: Boolean = messageDao.saveNewSingleChatMessage(userId, chat.sessionId, chat)
        if (save) {
            // 主页面-最近联系人，更新或插入 最近联系人列表
            // 非当前聊天窗口，且不是视频聊天邀请，都是未读
            val over =
                ConfigOptions.currentSessionId != chat.sessionId && chat.msgType !== MsgTypeEnum.videoCall
            RecentContactDao.getInstance().saveRecentContact(chat, over)
        }
    }

    // 消息发送失败或被拒绝时，添加聊天界面提醒记录。
    private fun showFailMsg(chatMessage: ChatMessage) {
        // With no failure text there is nothing to show, so the pending entry stays in
        // listChatMsg.
        if (chatMessage.message.isEmptyBase()) return
        // A snapshot is iterated so that the matched entry can be removed inside the loop.
        for (msg in listChatMsg.toList()) {
            if (msg.uuid == chatMessage.uuid) {
                // 创建一条conversationList的消息，展示在聊天界面
                val message2 =
                    MessageBuilder.with().createMessage(
                        msg.sessionId, msg.sessionType, if(msg.isTeam) MsgTypeEnum.groupNotice else MsgTypeEnum.chatNotice
                    ) as ChatMessage
                val attachment2 = NotificationAttachment()
                attachment2.message = chatMessage.message
                attachment2.text = chatMessage.message
                message2.attachment = attachment2
                ChatMessageDao.getInstance()
                    .saveNewSingleChatMessage(userId, msg.sessionId, message2)

                // 发送新消息通知（具体UI显示）
                // 发送新消息（消息Item显示）
                LiveEventBus
                    .get(
                        "ACTION_EXTERNAL_MSG_EVENT",
                        ChatMessage::class.java
                    )
                    .post(message2)
                // Once the entry is removed, later receipts for this uuid no longer match it.
                listChatMsg.remove(msg)
            }
        }
    }

    /**
     * Schedules notifyNewMsg on the Timer's own thread, first 1 s after creation and then every 2
     * s, until onDestroy or the 500 cap cancels it. While the cache is empty, each tick does
     * nothing.
     */
    private fun startTimer() {
        if (mTimer == null) {
            mTimer = Timer()
            mTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    notifyNewMsg()
                }
            }, 1000, 2000)
        }
    }
    // 新消息，处理状态不同的消息
    suspend fun newIncomingMessage(chatMessage: ChatMessage) {
        // 其他消息执行消息已读
        if (chatMessage.messageState <= MsgStatusEnum.serviceing.status) {
            MessageBuilder.with()
                .sendReadMessage(chatMessage, MsgStatusEnum.success)
        }
        // A screenshot notice has its body replaced with NotificationAttachment JSON naming the
        // sender, and the group id only in team chats. It then continues through the normal path
        // below.
        if (chatMessage.msgType == MsgTypeEnum.shotScreen) {//截屏消息
            Logger.d("-------------截屏通知---------------$chatMessage")
            val notificationAttachment = NotificationAttachment()
            notificationAttachment.type = MsgTypeEnum.shotScreen.type
            if (chatMessage.isTeam) {
                notificationAttachment.groupId = chatMessage.chatId
            }
            notificationAttachment.userId = chatMessage.fromAccount
            notificationAttachment.userIds =  arrayOf(notificationAttachment.userId)
            notificationAttachment.userArray = arrayOf(chatMessage.fromNick)
            chatMessage.message = notificationAttachment.toJson()
        }
        // Receipts and errors only change the state of a message already in listChatMsg and are
        // never stored as chat messages.
        if (chatMessage.sessionType === SessionTypeEnum.ACK) {//回执信息
            Logger.d("============收到回执============")
            updateChatMessageState(chatMessage.uuid, chatMessage.messageState)
            return
        } else if (chatMessage.sessionType === SessionTypeEnum.ERROR) {
            Logger.d("============发送失败============")
            //提示发送失败
            showFailMsg(chatMessage)
            //查找uuid
            updateChatMessageState(chatMessage.uuid, MsgStatusEnum.fail.status)
            return
        }
        // The attachment must be a VideoCallAttachment, or the cast throws. A call whose status is
        // not start updates the existing call bubble and releases the RTC engine. A start invite
        // falls through and is stored like a normal message.
        if (chatMessage.msgType === MsgTypeEnum.videoCall) {
            val videoAttachment = chatMessage.attachment as VideoCallAttachment
            if (videoAttachment.status != CallStatusEnum.start.type) {
                //呼叫聊天框更新状态
                updateChatMessageContent(chatMessage.uuid, chatMessage)
                //释放音视频
                RtcEngineUtils.getInstance().onDestroy()
                return
            }
        }

        // 消息撤回 （通知操作，需要在执行其他操作钱拦截处理）
        if (chatMessage.msgType === MsgTypeEnum.withdraw) {
            //按会话id和消息id查询该条消息
            if (!chatMessage.message.isEmptyBase()) {
                val message = ChatMessageDao.getInstance()
                    .findMsgById(userId, chatMessage.sessionId, chatMessage.message)
                if (message == null) {
                    return
                }
                // The recent-contact preview is refreshed from the found message only after its
                // contentType has been set to withdraw.
                message.contentType =
                    MsgTypeEnum.withdraw.type
                ListenerManager.instance.notifyMessageWithdraw(
                    message.sessionId, message.uuid, MsgTypeEnum.withdraw.type
                )
                RecentContactDao.getInstance()
                    .updateChatContent(message.sessionId, message.showContent)
            }
            return
        } else if (chatMessage.msgType === MsgTypeEnum.withdrawDouble || chatMessage.msgType === MsgTypeEnum.withdrawDoubleTeam) {
            Logger.d("============双向撤回============")
            withContext(Dispatchers.Main, XChatMessageListenerNewIncomingMessageClosure2(chatMessage))
            return
        } else if (chatMessage.msgType === MsgTypeEnum.friendApply//好友申请
            && chatMessage.messageState < MsgStatusEnum.success.status
        ) {
            Logger.d("============收到好友请求消息============")
            withContext(Dispatchers.Main, XChatMessageListenerNewIncomingMessageClosure3())
            return
        } else if (chatMessage.msgType === MsgTypeEnum.inputStatus) {
            //对方正在输入
            Logger.d("-------------对方正在输入---------------")
            withContext(Dispatchers.Main, XChatMessageListenerNewIncomingMessageClosure4(chatMessage))
            return
        } else if (chatMessage.msgType === MsgTypeEnum.userStatus) {
            Logger.d("-------------用户状态改变---------------")
            // A body that Gson cannot parse is ignored, and the presence update is dropped.
            try {
                val userStatus =
                    Gson().fromJson(chatMessage.message, UserStatus::class.java)
                withContext(Dispatchers.Main, XChatMessageListenerNewIncomingMessageClosure5(userStatus))
            } catch (e: Exception) {
            }
            return
        } else {
            //             不管是否更新界面了，都需要存到本地的
            chatMessage.direct = MsgDirectionEnum.In.direct
            chatMessage.msgStatus = MsgStatusEnum.success
            chatMessage.createTime = currentTimeMillis()
            if (chatMessage.messageType == SessionTypeEnum.Team.value) {
                val avatar = chatMessage.extendModel?.fromAvatar
                val nickname = chatMessage.extendModel?.fromNickName
                // The member row is refreshed only when both sender fields are present and the
                // member already exists locally. A changed avatar or nickname also posts
                // chat_update_msg_dispatch.
                if (avatar != null && nickname != null) {
                    val member = MemberDao.getInstance()
                        .findMemberByUserId( chatMessage.sessionId, chatMessage.userId)

                    if (member != null && (avatar != member.portrait || nickname!=member.mark)) {
                        MemberDao.getInstance()
                            .updateNickNameAvatar(chatMessage.sessionId, chatMessage.userId, nickname, avatar)
                        LiveEventBus.get<ChatMessage>("chat_update_msg_dispatch").post(chatMessage)
                    }
                }
                //先把数据存到本地,待完成权限处理后，再处理聊天窗口显示
                checkTeamInfo(chatMessage)
            } else {
                // Non-team messages skip the team lookup and go straight to storage and dispatch.
                notifyNewMessage(chatMessage)
            }
        }
    }
    // 处理群通知
    private fun applyTeamNotice(chatMessage: ChatMessage){
        // Only notices carrying a NotificationAttachment are handled. Each branch matches one
        // notice type, updates local team or member rows, and posts a LiveEventBus event.
        if(chatMessage.attachment is NotificationAttachment){
            // 踢出群
            val  nca= chatMessage.attachment as NotificationAttachment
            if (nca.type  == TeamNoticeTypeEnum.remove.type) {
                val notificationAttachment = chatMessage.attachment
                if (notificationAttachment is NotificationAttachment)
                {  val userIds = notificationAttachment.userIds
                    if (userIds != null) {
                        // This branch acts only when the current user is among the removed ids and
                        // did not perform the removal. The team and member rows then get the
                        // Normal role, and team_remove_notice carries the session id.
                        if (userIds.contains(userId)   // 被踢的是自己
                            && notificationAttachment.userId != userId
                        ) {
                            TeamDao.getInstance()
                                .updateColumnValue(
                                    chatMessage.sessionId,
                                    "role",
                                    TeamRole.Normal.role
                                )
                            MemberDao.getInstance()
                                .updateRole(
                                    chatMessage.sessionId, userId,
                                    TeamRole.Normal.role
                                )
                            LiveEventBus.get<String>("team_remove_notice")
                                .post(chatMessage.sessionId)
                        }
                    }
                }
            } else if (nca.type == TeamNoticeTypeEnum.transferGroup.type || nca.type == TeamNoticeTypeEnum.setAdmin.type) {
                // An empty TeamModel is posted, so the event itself carries no team data.
                LiveEventBus.get<TeamModel>("team_info_setting")
                    .post(TeamModel())
            } else if (nca.type == TeamNoticeTypeEnum.mute.type) {//全体禁言
                // A whole-group mute writes 0 to allowProhibitSpeak, and the unmute branch below
                // writes 1.
                TeamDao.getInstance()
                    .updateColumnValue(
                        chatMessage.sessionId,
                        "allowProhibitSpeak",
                        0
                    )
                LiveEventBus.get<String>("team_mute_setting")
                    .post(chatMessage.sessionId)
            } else if (nca.type == TeamNoticeTypeEnum.memberMute.type) {//成员禁言
                // The member row updated is always the current user's, not one named in the
                // attachment.
                MemberDao.getInstance().updateColumn(
                    chatMessage.sessionId, userId, "prohibitSpeak", 0
                )
                try {
                    val jsonObject = JSONObject(chatMessage.message)
                    if (jsonObject.has("body")) {
                        val body = jsonObject.getJSONObject("body")
                        if (body.has("allowProhibitSpeakTime")) {
                            // allowProhibitSpeakTime is multiplied by 60000 and added to now, so a
                            // value of 5 stores the current time plus 300000 ms. A JSON parse
                            // failure is logged, and the event is skipped.
                            val time = body.getLong("allowProhibitSpeakTime") * 60 * 1000 + currentTimeMillis()
                            MemberDao.getInstance().updateColumn(
                                chatMessage.sessionId, userId,
                                "prohibitSpeakTime", time
                            )
                        }
                    }
                    LiveEventBus.get<String>("team_mute_setting")
                        .post(chatMessage.sessionId)
                } catch (e: Exception) {
                    LogUtils.e(e.message, e)
                }
            } else if (nca.type == TeamNoticeTypeEnum.unmute.type) {//取消禁言
                TeamDao.getInstance()
                    .updateColumnValue(
                        chatMessage.sessionId,
                        "allowProhibitSpeak",
                        1
                    )
                LiveEventBus.get<String>("team_mute_setting")
                    .post(chatMessage.sessionId)
            } else if (nca.type == TeamNoticeTypeEnum.memberUnMute.type) {
                //发送状态通知
                MemberDao.getInstance().updateColumn(
                    chatMessage.sessionId, userId, "prohibitSpeak", 1
                )

                LiveEventBus.get<String>("team_mute_setting")
                    .post(chatMessage.sessionId)
            }
            // 成员申请（对于管理员而言）
            else if (nca.type == TeamNoticeTypeEnum.applyTeam.type) {
                // A join request adds a team notice to recent contacts with the unread flag set to
                // true, then asks the contact list to refresh.
                RecentContactDao.getInstance()
                    .saveRecentContact(RecentContactDao.createTeamNotice(chatMessage), true)
                LiveEventBus.get<ChatMessage>("UPDATE_RECENTCONTAACT_LIST")//发送更新联系人通知.
                    .post(chatMessage)
            }
        }
    }
    // 更新某条消息的内容
    private fun updateChatMessageContent(uuid: String, msg: ChatMessage) {
        // flag records whether any pending message matched. Without a match, the listener is still
        // told, using the incoming message's own session, uuid and content.
        var flag=false
        listChatMsg.toList().forEach { item->
            if ( item.uuid == uuid) {
                flag=true
                item.message = msg.message
                // 通知发送内容更新
                ListenerManager.instance
                    .notifyMessageSendContentChange(item.sessionId, item.uuid, item.message)
                listChatMsg.remove(item)
            }
        }
       if(!flag){
           ListenerManager.instance
               .notifyMessageSendContentChange(msg.sessionId, msg.uuid, msg.message)
       }
    }
    // 更新某条消息的状态
    private fun updateChatMessageState(uuid: String, status: Int) {
        // Only read status removes the entry. Other states keep it so that later receipts can
        // still update it. When nothing matches, no listener is told.
        listChatMsg.toList().forEach { item->
            if ( item.uuid == uuid) {
                item.messageState = status
                // 通知发送状态更新
                ListenerManager.instance
                    .notifyMessageSendStateChange(
                        item.sessionId , item.uuid, item.messageState
                    )
                if (status == MsgStatusEnum.read.status) {
                    listChatMsg.remove(item)
                }
            }
        }
    }
}
