/*
 * Builds outgoing chat messages and hands them to a bound WebSocketService for delivery. One
 * shared instance, created through build or with, starts and binds the service when constructed,
 * and the binder arrives later in onServiceConnected. Each create method fills a fresh ChatMessage
 * with target, content type, session type, state and attachment, then calls addExtend to stamp
 * direction, time, id, sender and display data, plus burn-after-reading settings from the local
 * DAOs. sendMessage and sendReadMessage go through sendOrQueue, which buffers messages in
 * pendingMessages until the service connects and then flushes them in order. logout drops the
 * service reference and the singleton, so the next access binds again.
 */
package socket.xmpp

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.uikit.UIKitImpl
import com.cydario.commonlib.uikit.attachment.AudioAttachment
import com.cydario.commonlib.uikit.attachment.CardAttachment
import com.cydario.commonlib.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.cydario.commonlib.uikit.attachment.LocationAttachment
import com.cydario.commonlib.uikit.attachment.ReplyAttachment
import com.cydario.commonlib.uikit.attachment.ServiceModel
import com.cydario.commonlib.uikit.attachment.VideoAttachment
import com.cydario.commonlib.uikit.attachment.VideoCallAttachment

import com.orhanobut.logger.Logger

import java.util.UUID

import socket.WebSocketService
import socket.db.dao.MemberDao
import socket.db.dao.TeamDao
import socket.db.dao.UserDao
import socket.db.model.ChatMessage
import socket.db.model.TeamModel
import socket.db.model.User

/**
 * @desc 消息体构建工具和消息发送者
 **/
class MessageBuilder private constructor(val context: Context) {
    /**
     * Set only in onServiceConnected and cleared on disconnect or logout; while it is null, sends
     * are queued rather than delivered.
     */
    private var mService: WebSocketService? = null
    /**
     * Holds the boolean returned by bindService; isServiceReady needs it and a non-null mService
     * together.
     */
    private var isBind = false

    private var mCoreServiceConnection: ServiceConnection? = null

    /**
     * Pairs of target id and message waiting for the service; the list also serves as the lock
     * that makes the mService null check and the flush atomic.
     */
    private val pendingMessages = mutableListOf<Pair<String, ChatMessage>>()

    private fun createCoreServiceConnection(): ServiceConnection {
        return object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                Logger.d("onServiceConnected() called with: " + "name = [" + name + "], service = [" + service + "]")
                // mService is assigned and the queue is flushed inside the same lock that
                // sendOrQueue takes. No message can be queued after the flush but before clear, so
                // queued messages go out in insertion order, ahead of any direct send.
                synchronized(pendingMessages) {
                    mService = (service as WebSocketService.ServiceBinder).service
                    pendingMessages.forEach { (to, msg) -> mService?.sendMessage(to, msg) }
                    pendingMessages.clear()
                }
                mCoreServiceConnection = this
            }

            /**
             * mService is cleared outside the lock, and later sends go into pendingMessages until
             * the next onServiceConnected.
             */
            override fun onServiceDisconnected(name: ComponentName) {
                Logger.d("onServiceDisconnected() called with: name = [$name]")
                mService = null
                mCoreServiceConnection = null
            }
        }
    }


    /**
     * On a new instance isBind is false and mService is null, so this block always runs. On API 26
     * and up the service is first started as a foreground service, then bound with
     * BIND_AUTO_CREATE. bindService returns before the binder is delivered, so mService stays null
     * until onServiceConnected.
     */
    init {
        if (!isServiceReady()) {
            if (Build.VERSION.SDK_INT >= 26) {
                //启动服务
                ContextCompat.startForegroundService(
                    context,
                    Intent(context, WebSocketService::class.java)
                )
            }
            //绑定服务
            isBind = (context.bindService(
                Intent(
                    context,
                    WebSocketService::class.java
                ), createCoreServiceConnection(), Context.BIND_AUTO_CREATE
            ))
        }
    }

    private fun isServiceReady(): Boolean {
        return isBind && mService != null
    }

    /**
     * Fills only a blank id, using a random UUID with its dashes removed; an existing id is kept,
     * and messages from the create methods already carry one set by addExtend.
     */
    private fun requirePackageId(message: ChatMessage) {
        if (TextUtils.isEmpty(message.id)) {
            val uuid = UUID.randomUUID().toString()
            message.apply {
                id = uuid.replace(Regex("-"), "")
            }
        }
    }

    companion object {
        @Volatile
        private var instance: MessageBuilder? = null

        /**
         * 构建者 单例 获取 消息发送者
         */
        fun build(context: Context): MessageBuilder {
            // Double-checked locking: the volatile field lets the unlocked check see a finished
            // instance, and the second check inside the lock keeps two threads from each creating
            // one. The context is used only when an instance is created; later calls return the
            // existing one whatever context they pass.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = MessageBuilder(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * logout sets instance to null, so build then constructs a fresh builder that starts and
         * binds the service again.
         */
        fun reset(context: Context) {
            instance?.logout()
            build(context)
        }

        /**
         * Lazily creates the singleton with the application context when none exists yet.
         */
        fun with(): MessageBuilder {
            if (instance == null) {
                build(BaseApp.appContext)
            }
            return instance!!
        }
    }

    /**
     * 创建 空消息
     */
    fun createEmptyMessage(
        account: String, sessionType: SessionTypeEnum, time: Int
    ): IMMessage? {

        return null
    }


    /**
     * Text messages start in the sending state, while audio, location and media messages start as
     * uploading.
     */
    fun createTextMessage(
        account: String,
        sessionType: SessionTypeEnum,
        text: String
    ): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = account
            contentType = MsgTypeEnum.text.type
            messageType = sessionType.value
            messageState = MsgStatusEnum.sending.status
            message = text
            addExtend(this)
        }
        return chatMessage
    }

    /**
     * Wraps the given messages and title in one ForwardMergeAttachment and stamps it through
     * addExtend.
     */
    fun createForwardMessageMerge(title: String, list: MutableList<ChatMessage>): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            contentType = MsgTypeEnum.mergeForward.type
            chatMessage.messageState = MsgStatusEnum.sending.status
            val attachment = ForwardMergeAttachment()
            attachment.title = title
            attachment.messages = list
            chatMessage.attachment = attachment
            addExtend(this)
        }

        return chatMessage
    }


    /**
     * Works on cloneMessage's result rather than the passed message. The copy becomes an ACK
     * session message with the given status, and its chatId is the original's sessionId for a read
     * receipt or "0" for any other status. It goes to sendOrQueue directly, so unlike sendMessage
     * no blank id is filled in.
     */
    fun sendReadMessage(chatMessageData: ChatMessage, status: MsgStatusEnum = MsgStatusEnum.read) {
        requireXmpp()
        val chatMessage = chatMessageData.cloneMessage()
        chatMessage.apply {
            this.messageType = SessionTypeEnum.ACK.value
            this.msgStatus = status
            chatId = if (status == MsgStatusEnum.read) {
                chatMessageData.sessionId
            } else {
                "0"
            }
            this.userId = getUserId().orEmpty()
        }
        sendOrQueue(chatMessage.sessionId, chatMessage)
    }

    /**
     * The recording length is stored unchanged as the attachment's time, and the local file path
     * is kept for the upload that follows.
     */
    fun createAudioMessage(
        account: String,
        sessionType: SessionTypeEnum,
        audioFile: String,
        length: Double
    ): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = account
            contentType = MsgTypeEnum.audio.type
            messageType = sessionType.value
            messageState = MsgStatusEnum.uploading.status
            val attachment = AudioAttachment()
            attachment.path = audioFile
            attachment.time = length
            chatMessage.attachment = attachment
            addExtend(chatMessage)
        }
        return chatMessage
    }

    /**
     * callType and the status type come from the caller, while the token and channel name are read
     * from AppConfig at creation time.
     */
    fun createCallMessage(
        account: String,
        sessionType: SessionTypeEnum,
        callType: Int,
        callStatusEnum: CallStatusEnum
    ): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = account
            contentType = MsgTypeEnum.videoCall.type
            messageType = sessionType.value
            messageState = MsgStatusEnum.sending.status
            val attachment = VideoCallAttachment(
                callType,
                AppConfig.AGORA_TOKEN,
                AppConfig.CHANNEL_NAME,
                callStatusEnum.type
            )
            chatMessage.attachment = attachment
            addExtend(chatMessage)
        }
        return chatMessage
    }

    /**
     * Copies account, portrait, id and nickname from the given user into the card attachment.
     */
    fun createCardMessage(
        account: String,
        sessionType: SessionTypeEnum,
        user: User
    ): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = account
            contentType = MsgTypeEnum.userCard.type
            messageType = sessionType.value
            messageState = MsgStatusEnum.sending.status
            val attachment = CardAttachment()
            attachment.apply {
                this.account = user.account
                avatar = user.portrait
                id = user.id
                name = user.nickName
            }
            chatMessage.attachment = attachment
            addExtend(chatMessage)
        }
        return chatMessage
    }

    /**
     * The title goes into location and the address into locationContent; url may be null and is
     * stored as the attachment path.
     */
    fun createLocationMessage(
        account: String,
        sessionType: SessionTypeEnum,
        lat: Double,
        lng: Double,
        title: String,
        address: String,
        url: String?
    ): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = account
            contentType = MsgTypeEnum.location.type
            messageType = sessionType.value
            messageState = MsgStatusEnum.uploading.status
            val attachment = LocationAttachment()
            attachment.apply {
                this.lat = lat
                `long` = lng
                location = title
                path = url
                locationContent = address
            }
            chatMessage.attachment = attachment
            addExtend(chatMessage)
        }
        return chatMessage
    }

    /**
     * 创建文件消息
     */
    fun createMediaMessage(
        account: String, sessionTypeEnum: SessionTypeEnum?,
        file: LocalMedia?, path: String? = null
    ): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = account
            messageType = sessionTypeEnum?.value ?: SessionTypeEnum.P2P.value
            messageState = MsgStatusEnum.uploading.status

            val filePath = if (path == null) {
                // On Android Q and later a non-blank sandboxPath is preferred. Otherwise path is used. An
                // explicit path always wins over both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !file?.sandboxPath
                        .isNullOrBlank()
                ) file?.sandboxPath else file?.path
            } else path
            // Only the exact mime type video/mp4 gives a video message; any other type, or a null
            // file, becomes an image message.
            if (file?.mimeType == "video/mp4") {
                contentType = MsgTypeEnum.video.type
                val attachment = VideoAttachment()
                attachment.apply {
                    this.path = filePath
                    width = file.width
                    height = file.height
                    // duration is divided by 1000.0 to get seconds, so 2500 becomes 2.5.
                    time = file.duration / 1000.0
                }
                chatMessage.attachment = attachment
            } else {
                contentType = MsgTypeEnum.image.type
                val attachment = ImageAttachment()
                attachment.apply {
                    this.path = filePath
                    // Falls back to the maximum image edge only when file is null; a file that
                    // reports zero width or height keeps zero.
                    width = (file?.width ?: UIKitImpl.getImageMaxEdge()).toDouble()
                    height = (file?.height ?: UIKitImpl.getImageMaxEdge()).toDouble()
                }
                chatMessage.attachment = attachment
            }
            addExtend(this)
        }
        return chatMessage
    }

    /**
     * Always overwrites direct, createTime, id and userId, so calling it twice gives a message a
     * new id. It reads contentType, isTeam and sessionId from the message, so each create method
     * calls it after setting contentType.
     */
    fun addExtend(chatMessage: ChatMessage) {
        chatMessage.apply {
            direct = MsgDirectionEnum.Out.direct
            createTime = currentTimeMillis()
            id = UUID.randomUUID().toString().replace(Regex("-"), "")
            userId = getUserId().orEmpty()

            var team: TeamModel? = null
            val extend = ChatMessage.Extend()
            val user = loginUserInfo()
            // For a group, the cover and name come from TeamDao, and the sender's nickname and
            // portrait come from the group member record. When that member is not found, or for a
            // one-to-one chat, the logged-in user's profile is used.
            if (this.isTeam) {
                team = TeamDao.getInstance().getTeamByTeamId(this.sessionId)
                extend.fromGroupAvatar = team?.cover
                extend.fromGroupName = team?.name


                val member = MemberDao.getInstance().findMemberByUserId(this.sessionId, this.userId)
                if (member != null) {
                    extend.apply {
                        fromNickName = member.name
                        fromAvatar = member.portrait
                    }
                } else {
                    extend.apply {
                        fromNickName = user?.nickName
                        fromAvatar =
                            user?.portrait
                    }
                }
            } else {
                extend.apply {
                    fromNickName = user?.nickName
                    fromAvatar =
                        user?.portrait
                }
            }

            //添加消息阅后即焚
            if (this.contentType == MsgTypeEnum.video.type
                || this.contentType == MsgTypeEnum.text.type
                || this.contentType == MsgTypeEnum.image.type
                || this.contentType == MsgTypeEnum.userCard.type
                || this.contentType == MsgTypeEnum.groupCard.type
                || this.contentType == MsgTypeEnum.audio.type
                || this.contentType == MsgTypeEnum.location.type
            ) {
                // Only the seven content types listed above can burn, so reply, merged-forward,
                // call and service messages never get isBurning. A group uses the team's
                // readingBurn and a one-to-one chat uses the friend's readingRuin. Any positive
                // value turns burning on with that value: readingBurn 10 gives isBurning true and
                // burningTime 10, while 0 or a missing record leaves the defaults.
                if (this.isTeam) {
                    val teamChatSet = team?.chatSet
                    if (null != teamChatSet) {
                        if (teamChatSet.readingBurn > 0) {
                            extend.apply {
                                isBurning = true
                                burningTime =
                                    teamChatSet.readingBurn
                            }
                        }
                    }
                } else {
                    val friend = UserDao.getInstance().getUserByUserId(this.sessionId)
                    if (null != friend) {
                        val chatSet = friend.getChatSet()
                        if (null != chatSet) {
                            if (chatSet.readingRuin > 0) {
                                extend.isBurning = true
                                extend.burningTime = chatSet.readingRuin
                            }
                        }
                    }
                }
            }
            // Replaces any extend the message already had.
            chatMessage.extend = extend
        }
    }

    /**
     * Generic message of the given type with empty text, for types that have no dedicated builder
     * here.
     */
    fun createMessage(
        account: String,
        sessionType: SessionTypeEnum,
        type: MsgTypeEnum
    ): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = account
            contentType = type.type
            messageType = sessionType.value
            messageState = MsgStatusEnum.sending.status
            message = ""
            addExtend(this)
        }
        return chatMessage
    }

    /**
     * Builds an incoming service message without addExtend: direction is In, chatId is the
     * logged-in user's id, and the literal "102" serves as attachment argument, sender id and
     * lookup key. extend is set only when that user exists in UserDao; otherwise the message keeps
     * the extend ChatMessage starts with.
     */
    fun createServiceMessage(): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = getUserId().orEmpty()
            contentType = MsgTypeEnum.serviceMsg.type
            messageType = SessionTypeEnum.P2P.value
            messageState = MsgStatusEnum.sending.status
            val serviceModel = ServiceModel("102")
            chatMessage.attachment = serviceModel

            this.direct = MsgDirectionEnum.In.direct
            this.createTime = currentTimeMillis()
            this.id = UUID.randomUUID().toString().replace(Regex("-"), "")
            this.userId = "102"
            val userByUserId = UserDao.getInstance().getUserByUserId("102")
            if (userByUserId != null) {
                val extend = ChatMessage.Extend().apply {
                    fromNickName = userByUserId.nickName
                    fromAvatar = userByUserId.portrait
                }
                this.extend = extend
            }
        }
        return chatMessage
    }

    /**
     * 发送文件消息
     */
    fun sendFileMessage() {
    }

    /**
     * 回复消息
     */
    fun createReplyMessage(
        account: String, sessionType: SessionTypeEnum,
        text: String, replyMsg: IMMessage
    ): IMMessage {
        val chatMessage = ChatMessage()
        chatMessage.apply {
            chatId = account
            contentType = MsgTypeEnum.reply.type
            messageType = sessionType.value
            messageState = MsgStatusEnum.sending.status
            val attachment = ReplyAttachment()
            attachment.apply {
                replyContent = text
                // replyMsg is cast to ChatMessage, so any other IMMessage implementation throws
                // ClassCastException here.
                targetMessage = replyMsg as ChatMessage
            }
            chatMessage.attachment = attachment
            addExtend(this)
        }
        return chatMessage
    }

    /**
     * Order matters: the readiness check may rebuild the singleton, then a blank id is filled
     * before the message is sent or queued.
     */
    fun sendMessage(toUserId: String, message: ChatMessage) {
        requireXmpp()
        requirePackageId(message)
        sendOrQueue(toUserId, message)
    }

    /**
     * The check and the add run under the same lock that onServiceConnected uses to flush, so each
     * message is either sent now or included in the next flush.
     */
    private fun sendOrQueue(toUserId: String, message: ChatMessage) {
        synchronized(pendingMessages) {
            val service = mService
            if (service == null) {
                pendingMessages.add(toUserId to message)
            } else {
                service.sendMessage(toUserId, message)
            }
        }
    }

    /**
     * Does nothing while no service is connected.
     */
    fun reConnect() {
        mService?.reConnect()
    }

    private fun requireXmpp() {
        // error() throws IllegalStateException, which is caught straight away. The service is torn
        // down and the singleton rebuilt, but the caller still goes on with mService as it was.
        // Any send that follows is then queued until this object's connection delivers mService.
        try {
            if (!isServiceReady()) {
                error("IM服务没启动")
            }
        } catch (e: IllegalStateException) {
            mService?.logout()
            instance = null
            with()
            e.printStackTrace()
        }
    }


    /**
     * A failure in the service's logout is logged and swallowed. The local state and singleton are
     * cleared either way, so the next build or with creates and binds a new instance.
     */
    fun logout() {
        try {
            mService?.logout()
            Logger.i("logout成功")
        } catch (e: Exception) {
            Logger.i("logout失败1")
        }


        isBind = false
        mService = null
        instance = null
    }

}
