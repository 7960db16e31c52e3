/*
 * ChatMessage is an ORMLite table row for a chat message, and it implements IMMessage by working
 * out every view value from its raw columns each time one is read. contentType picks the
 * MsgTypeEnum and the attachment class that the JSON in message is parsed into. extendStr holds
 * Extend JSON (sender name, avatar, burn-after-read, @ list), and extendModel parses it again on
 * every access. messageType decides the session kind and, with chatId and userId, the sessionId.
 * Nothing parsed is cached, so changes to a returned attachment or Extend are lost unless they are
 * assigned back; toString serializes the row, and cloneMessage rebuilds a copy from that JSON.
 */
package socket.db.model

import android.media.MediaMetadataRetriever
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.constant.UploadCallBack
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.uikit.attachment.AnnouncementModel
import com.cydario.commonlib.uikit.attachment.AudioAttachment
import com.cydario.commonlib.uikit.attachment.CardAttachment
import com.cydario.commonlib.uikit.attachment.FileAttachment
import com.cydario.commonlib.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.cydario.commonlib.uikit.attachment.LocationAttachment
import com.cydario.commonlib.uikit.attachment.NotificationAttachment
import com.cydario.commonlib.uikit.attachment.ReplyAttachment
import com.cydario.commonlib.uikit.attachment.ServiceModel
import com.cydario.commonlib.uikit.attachment.SystemNoticeModel
import com.cydario.commonlib.uikit.attachment.VideoAttachment
import com.cydario.commonlib.uikit.attachment.VideoCallAttachment
import com.cydario.baselib.help.BitmapUtils
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.common.FileCache
import com.cydario.commonlib.http.ApiService
import com.cydario.commonlib.http.HttpRetrofitClient
import im.helper.NotificationHelper
import java.io.File
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import socket.db.dao.ChatMessageDaoImpl

@DatabaseTable(daoClass = ChatMessageDaoImpl::class)
class ChatMessage : IMMessage, Serializable {

    @Expose(serialize = true, deserialize = false)
    @DatabaseField(generatedId = true)
    var _id: Int = 0

    /**
     * Holds MsgDirectionEnum.direct; directMethod reads any value other than In.direct as Out, and
     * callTitle compares it against Out.direct.
     */
    @Expose(serialize = true, deserialize = false)
    @DatabaseField
    var direct: Int = 0

    /**
     * Raw code behind msgStatus: 0, 2, 3, 4, 5 and 6 map to named states, and every other value, 1
     * included, reads as draft.
     */
    @DatabaseField(columnName = "message_state")
    var messageState: Int = 0

    @DatabaseField(columnName = "receive_time")
    var receiveTime: Long = 0L

    /**
     * Stored in the "uuid" column and returned by uuid; isTheSame matches messages on it together
     * with the session type.
     */
    @DatabaseField(columnName = "uuid")
    var id = ""

    /**
     * Compared with SessionTypeEnum values to give isTeam, sessionType and the choice made in
     * sessionId.
     */
    @DatabaseField(columnName = "message_type")
    var messageType = ""

    @DatabaseField(columnName = "chat_id")
    var chatId = ""

    @DatabaseField(columnName = "user_id")
    var userId = ""

    /**
     * The default -1 matches no code, so a new message reads as undef, has a null attachment and
     * shows "[未知]".
     */
    @DatabaseField(columnName = "content_type")
    var contentType: Int = -1

    @DatabaseField(columnName = "create_time")
    var createTime = 0L

    /**
     * For text messages this is the shown body; for other types it is the attachment JSON that the
     * attachment getter parses and its setter rewrites.
     */
    @DatabaseField
    var message: String = ""

    @DatabaseField
    var cipher: String = ""

    /**
     * JSON source for extendModel; the extend setter and fromExtend write it, and toString fills
     * it when it is null.
     */
    @Expose(serialize = true, deserialize = false)
    @DatabaseField(columnName = "extend")
    var extendStr: String? = null

    /**
     * Not a column; setting it stores value.toString() in extendStr, which for an Extend is its
     * Gson JSON and for null is the text "null".
     */
    public var extend: Any? = null
        set(value) {
            // extendStr is written first so that the persisted string follows each assignment;
            // extendModel prefers it over this field.
            extendStr = value.toString()
            field = value
        }

    /**
     * 是否被选择的
     */
    @Expose(deserialize = false, serialize = true)
    var check: Boolean? = null

    /**
     * 复制消息，文件类附件去掉本地路径
     */
    fun cloneMessage(): ChatMessage {
        // The copy is a new object parsed from toString's JSON, so it holds only what that
        // serialization writes, and toString may also fill this message's extendStr.
        val clone = Gson().fromJson(this.toString(), ChatMessage::class.java)
        val type = clone.contentType
        // Only image, audio, video and file messages whose parsed attachment is a FileAttachment
        // lose their path; all other copies keep message as serialized.
        if (type == MsgTypeEnum.image.type
            || type == MsgTypeEnum.audio.type
            || type == MsgTypeEnum.video.type
            || type == MsgTypeEnum.file.type
        ) {
            // attachment parses a new object from message on every read. Clearing path on it
            // has no effect until it is assigned back, which writes the copy's message JSON.
            if (clone.attachment is FileAttachment) {
                val attachment = clone.attachment as FileAttachment
                attachment.path = null
                // The setter stores attachment.toJson() into the clone's message only, so the
                // original message keeps its local path.
                clone.attachment = attachment
            }
        }
        return clone
    }

    /**
     * 获取视频封面地址
     */
    fun getCoverPath(path: String): String {
        // Non-video messages never touch the file system and get "".
        if (contentType != MsgTypeEnum.video.type) {
            return ""
        }
        return try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(path)
            // The time is in microseconds, so this asks for the sync frame nearest the start; a
            // null frame makes the !! throw, and the catch turns that into "".
            val frameAtTime = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            // The name comes from the current millisecond, so every call writes a new jpg into the
            // session's picture folder rather than reusing an earlier cover.
            val file = File(
                FileCache.getPictureFile(sessionId),
                System.currentTimeMillis().toString() + ".jpg"
            )
            BitmapUtils.saveBitmap2FilePath(frameAtTime!!, file.path)
            file.path
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 是否阅后即焚
     */
    override val isBurning: Boolean
        get() {
        // A missing extend, a parse failure or an absent flag all read as not burning.
        return extendModel?.isBurning ?: false
    }

    override val burningTime: Int
        get() {
        return extendModel?.burningTime ?: 0
    }

    override val content: String
        get() {
        return showContent
    }

    /**
     * 会话id，群聊是群id，单聊是对方id
     */
    override val sessionId: String
        get() {
        // A team session is the group chatId. In a one-to-one chat, when the current user is A and
        // B sends with chatId A and userId B, the current user equals chatId, so the session is B;
        // when A sends to B, chatId is B and is returned as is.
        return if (messageType == SessionTypeEnum.Team.value) chatId else if (getUserId() == chatId) userId else chatId
    }

    /**
     * 发送人id
     */
    override val fromAccount: String
        get() {
        return userId
    }

    /**
     * 发送人头像
     */
    override val fromHeader: String?
        get() {
        // Gives "" rather than null when Extend or the avatar is missing.
        return extendModel?.fromAvatar ?: ""
    }

    /**
     * 发送人名字
     */
    override val fromNick: String
        get() {
        return extendModel?.fromNickName ?: ""
    }

    override val directMethod: MsgDirectionEnum
        get() {
        return if (direct != MsgDirectionEnum.In.direct) MsgDirectionEnum.Out else MsgDirectionEnum.In
    }

    override fun setDirect(direct: MsgDirectionEnum) {
        this.direct = direct.direct
    }

    /**
     *  消息时间
     */
    override val time: Long
        get() {
        return createTime
    }

    /**
     * 消息状态
     */
    override var msgStatus: MsgStatusEnum
        get() {
        // Only the code is stored; for example messageState 1 returns draft, and assigning draft
        // writes draft.status, which may differ from 1.
        return when (messageState) {
            0 -> MsgStatusEnum.sending
            2 -> MsgStatusEnum.service
            3 -> MsgStatusEnum.uploading
            4 -> MsgStatusEnum.fail
            5 -> MsgStatusEnum.success
            6 -> MsgStatusEnum.read
            else -> MsgStatusEnum.draft
        }
    }

        set(status) {
        // Writes the enum's own status number, so reading it back depends on that number being one
        // of the codes mapped above.
        messageState = status.status
    }

    override val isTeam: Boolean
        get() {
        return messageType == SessionTypeEnum.Team.value
    }

    /**
     * 是否被选中
     */
    override var isChecked: Boolean?
        get() {
        return check
    }

        set(checked) {
        this.check = checked
    }

    /**
     * 消息类型
     */
    override val msgType: MsgTypeEnum?
        get() {
        // Code 6 and every code not listed, including the default -1, give undef, which matches no
        // branch in attachment or showContent.
        return when (contentType) {
            0 -> MsgTypeEnum.text
            1 -> MsgTypeEnum.image
            2 -> MsgTypeEnum.audio
            3 -> MsgTypeEnum.video
            4 -> MsgTypeEnum.file
            5 -> MsgTypeEnum.chatNotice
            7 -> MsgTypeEnum.groupNotice
            8 -> MsgTypeEnum.location
            9 -> MsgTypeEnum.friendApply
            10 -> MsgTypeEnum.groupInfoSet
            11 -> MsgTypeEnum.userCard
            12 -> MsgTypeEnum.groupCard
            13 -> MsgTypeEnum.withdraw
            14 -> MsgTypeEnum.withdrawDouble
            15 -> MsgTypeEnum.groupKick
            16 -> MsgTypeEnum.shotScreen
            17 -> MsgTypeEnum.inputStatus
            18 -> MsgTypeEnum.mergeForward
            19 -> MsgTypeEnum.reply
            20 -> MsgTypeEnum.userStatus
            21 -> MsgTypeEnum.announcement
            22 -> MsgTypeEnum.systemNotice
            23 -> MsgTypeEnum.videoCall
            24 -> MsgTypeEnum.emotion
            25 -> MsgTypeEnum.withdrawDoubleTeam
            98 -> MsgTypeEnum.serviceMsg
            99 -> MsgTypeEnum.clearMsg
            1111 -> MsgTypeEnum.SetTeamMeager
            else -> MsgTypeEnum.undef
        }
    }

    /**
     * 消息附件
     */
    override var attachment: MsgAttachment?
        get() {
        // Picks a target class from contentType and then parses message into it; emotion and image
        // share ImageAttachment, and userCard and groupCard share CardAttachment.
        var att: Class<out MsgAttachment?>? = null
        when {
            contentType == MsgTypeEnum.audio.type -> {
                att = AudioAttachment::class.java
            }
            contentType == MsgTypeEnum.video.type -> {
                att = VideoAttachment::class.java
            }
            contentType == MsgTypeEnum.emotion.type || contentType == MsgTypeEnum.image.type -> {
                att = ImageAttachment::class.java
            }
            contentType == MsgTypeEnum.file.type -> {
                att = FileAttachment::class.java
            }
            contentType == MsgTypeEnum.location.type -> {
                att = LocationAttachment::class.java
            }
            contentType == MsgTypeEnum.userCard.type -> {
                att = CardAttachment::class.java
            }
            contentType == MsgTypeEnum.groupCard.type -> {
                att = CardAttachment::class.java
            }
            contentType == MsgTypeEnum.mergeForward.type -> {
                att = ForwardMergeAttachment::class.java
            }
            contentType == MsgTypeEnum.reply.type -> {
                att = ReplyAttachment::class.java
            }
            contentType == MsgTypeEnum.announcement.type -> {
                att = AnnouncementModel::class.java
            }
            contentType == MsgTypeEnum.systemNotice.type -> {
                att = SystemNoticeModel::class.java
            }
            contentType == MsgTypeEnum.videoCall.type -> {
                att = VideoCallAttachment::class.java
            }
            contentType == MsgTypeEnum.serviceMsg.type -> {
                att = ServiceModel::class.java
            }
            contentType == MsgTypeEnum.withdraw.type -> {
                // A withdraw message never parses message; its attachment is built from the sender
                // fields each time.
                return createNotificationAtt()
            }
            contentType == MsgTypeEnum.shotScreen.type ||
                    contentType == MsgTypeEnum.chatNotice.type ||
                    contentType == MsgTypeEnum.groupNotice.type ||
                    contentType == MsgTypeEnum.groupKick.type ||
                    contentType == MsgTypeEnum.SetTeamMeager.type ||
                    contentType == MsgTypeEnum.groupInfoSet.type ||
                    contentType == MsgTypeEnum.clearMsg.type -> {
                // Notification types parse message and keep the raw text on the result; when
                // parsing gives null or throws, as plain non-JSON text does, a
                // NotificationAttachment wrapping message is returned instead.
                return try {
                    val attach: NotificationAttachment? =
                        Gson().fromJson(message, NotificationAttachment::class.java)
                    attach?.message = message
                    attach ?: NotificationAttachment(message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    NotificationAttachment(message)
                }
            }
        }
        // att stays null for types with no class here, such as text or friendApply, and a parse
        // error also ends in null.
        if (att != null) {
            try {
                return Gson().fromJson(message, att) as MsgAttachment?
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

        set(attachment) {
        // A null value leaves message untouched, so an attachment cannot be cleared through this
        // setter.
        if (attachment != null) {
            message = attachment.toJson()
        }
    }

    /**
     * 会话类型
     */
    override val sessionType: SessionTypeEnum
        get() {
        // Any messageType string other than these four values reads as None.
        return when (messageType) {
            SessionTypeEnum.Team.value -> {
                SessionTypeEnum.Team
            }
            SessionTypeEnum.P2P.value -> {
                SessionTypeEnum.P2P
            }
            SessionTypeEnum.ACK.value -> {
                SessionTypeEnum.ACK
            }
            SessionTypeEnum.ERROR.value -> {
                SessionTypeEnum.ERROR
            }
            else -> {
                SessionTypeEnum.None
            }
        }
    }

    val extendModel: Extend?
        get() {
            return try {
                // extendStr wins; when it is null, extend.toString() is used, and for a null
                // extend that is "null", which Gson parses to null. Malformed JSON also gives
                // null, and since each read parses again, changing the returned Extend does
                // nothing unless it is assigned to extend.
                Gson().fromJson(extendStr ?: extend.toString(), Extend::class.java)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * @列表
     */
    val aitList: List<String>?
        get() {
            // Null when Extend is missing or carries no atUserIds.
            return extendModel?.atUserIds
        }

    /**
     * 是否满足通知的条件
     */
    val isNoticeMsg: Boolean
        get() {
            // The same types as the notification branch of attachment plus friendApply; withdraw
            // is not counted here, though showContent gives it the notice text.
            return (contentType == MsgTypeEnum.chatNotice.type
                    || contentType == MsgTypeEnum.groupNotice.type
                    || contentType == MsgTypeEnum.friendApply.type
                    || contentType == MsgTypeEnum.groupInfoSet.type
                    || contentType == MsgTypeEnum.groupKick.type
                    || contentType == MsgTypeEnum.SetTeamMeager.type
                    || contentType == MsgTypeEnum.clearMsg.type
                    || contentType == MsgTypeEnum.shotScreen.type
                    )
        }

    /**
     * 显示的内容
     */
    val showContent: String
        get() {
            // Media and card types show fixed placeholders, text shows message itself, and the
            // title-bearing types parse the attachment to build their label.
            return when {
                contentType == MsgTypeEnum.audio.type -> {
                    "[语音]"
                }
                contentType == MsgTypeEnum.video.type -> {
                    "[视频]"
                }
                contentType == MsgTypeEnum.image.type -> {
                    "[图片]"
                }
                contentType == MsgTypeEnum.emotion.type -> {
                    "[表情]"
                }
                contentType == MsgTypeEnum.file.type -> {
                    "[文件]"
                }
                contentType == MsgTypeEnum.userCard.type -> {
                    "[名片]"
                }
                contentType == MsgTypeEnum.groupCard.type -> {
                    "[群名片]"
                }
                contentType == MsgTypeEnum.location.type -> {
                    "[位置]"
                }
                contentType == MsgTypeEnum.mergeForward.type -> {
                    "[合并转发]"
                }
                // These types share the team notification text and must stay in step with the
                // notification branch of attachment, plus withdraw.
                contentType == MsgTypeEnum.chatNotice.type
                        || contentType == MsgTypeEnum.shotScreen.type
                        || contentType == MsgTypeEnum.withdraw.type
                        || contentType == MsgTypeEnum.groupKick.type
                        || contentType == MsgTypeEnum.groupNotice.type
                        || contentType == MsgTypeEnum.clearMsg.type
                        || contentType == MsgTypeEnum.SetTeamMeager.type
                        || contentType == MsgTypeEnum.groupInfoSet.type -> {
                    // Hands this whole message to NotificationHelper, which builds the team
                    // notification sentence.
                    noticeText
                }
                contentType == MsgTypeEnum.reply.type -> {
                    "[回复]"
                }
                contentType == MsgTypeEnum.serviceMsg.type -> {
                    // Read from the string resource help_top_tip, so this label follows the
                    // resource text rather than message.
                    getString(R.string.help_top_tip)
                }
                contentType == MsgTypeEnum.announcement.type -> {
                    announcementTitle
                }
                contentType == MsgTypeEnum.systemNotice.type -> {
                    systemNoticeTitle
                }
                contentType == MsgTypeEnum.videoCall.type -> {
                    callTitle
                }
                contentType == MsgTypeEnum.text.type -> message
                else -> "[未知]"
            }
        }

    /**
     * 获取通知的文字
     */
    private val noticeText: String
        get() = NotificationHelper.getTeamNotificationText(this)

    /**
     * 获取消息通知title
     */
    private val systemNoticeTitle: String
        get() {
            // Falls back to the fixed label when message does not parse into a SystemNoticeModel.
            val att = attachment
            if (att is SystemNoticeModel) {
                return att.title
            }
            return "[消息通知]"
        }

    /**
     * 获取公告的title
     */
    private val announcementTitle: String
        get() {
            // Falls back to the fixed label when message does not parse into an AnnouncementModel.
            val att = attachment
            if (att is AnnouncementModel) {
                return att.title
            }
            return "[公告消息]"
        }

    /**
     * 获取视频通话的title
     */
    private val callTitle: String
        get() {
            // Stays "" when message does not parse into a VideoCallAttachment.
            var context = ""
            when (val att = attachment) {
                is VideoCallAttachment -> {
                    // chatType 1 uses the video wording and any other value the voice wording; the
                    // two branches differ only in the start text.
                    if (att.chatType == 1) {
                        //视频
                        context = when {
                            att.status == CallStatusEnum.start.type -> {
                                if (direct == MsgDirectionEnum.Out.direct) {
                                    "发起视频通话"
                                } else {
                                    "请求视频通话"
                                }
                            }
                            att.status == CallStatusEnum.refused.type -> {
                                if (direct == MsgDirectionEnum.Out.direct) {
                                    "对方已拒绝"
                                } else {
                                    "已拒绝"
                                }
                            }
                            att.status == CallStatusEnum.busy.type -> {
                                "对方正忙"
                            }
                            att.status == CallStatusEnum.cancel.type -> {
                                "未接通"
                            }
                            else -> {
                                "通话时长" + TimeFormatUtils.formatDuration(att.duration * 1000)
                            }
                        }
                    } else {
                        //语音
                        context = when {
                            att.status == CallStatusEnum.start.type -> {
                                if (direct == MsgDirectionEnum.Out.direct) {
                                    //主动呼叫
                                    "发起语音通话"
                                } else {
                                    "请求语音通话"
                                }
                            }
                            att.status == CallStatusEnum.refused.type -> {
                                if (direct == MsgDirectionEnum.Out.direct) {
                                    "对方已拒绝"
                                } else {
                                    "已拒绝"
                                }
                            }
                            att.status == CallStatusEnum.busy.type -> {
                                "对方正忙"
                            }
                            att.status == CallStatusEnum.cancel.type -> {
                                "未接通"
                            }
                            else -> {
                                "通话时长" + TimeFormatUtils.formatDuration(att.duration * 1000)
                            }
                        }
                    }
                }
            }
            return context
        }

    /**
     * 撤回消息的通知附件
     */
    private fun createNotificationAtt(): MsgAttachment {
        // Builds the withdraw attachment from sender fields alone; groupId is set only for team
        // sessions, and userIds and userArray each hold one entry, the sender id and nickname,
        // with "" when Extend has no nickname.
        val attachment = NotificationAttachment()
        attachment.type = MsgTypeEnum.withdraw.type
        if (sessionType == SessionTypeEnum.Team) {
            attachment.groupId = sessionId
        }
        attachment.userId = userId
        attachment.userIds = arrayOf(userId)
        attachment.userArray = arrayOf(fromNick)
        return attachment
    }

    /**
     * 获取额外信息
     */
    data class Extend(
        var fromNickName: String? = null,
        var fromAvatar: String? = null,
        var isBurning: Boolean? = null,
        var burningTime: Int? = null,
        var atUserIds: List<String>? = null,
        //群名称
        var fromGroupName: String? = null,
        var fromGroupAvatar: String? = null,
    ) : Serializable {
        /**
         * Gives the JSON that the extend setter stores into extendStr and that extendModel later
         * parses back.
         */
        override fun toString(): String {
            return Gson().toJson(this)
        }

        /**
         * Two Extend values are equal only when all seven fields match, with null equal only to
         * null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Extend) return false

            if (fromNickName != other.fromNickName) return false
            if (fromAvatar != other.fromAvatar) return false
            if (isBurning != other.isBurning) return false
            if (burningTime != other.burningTime) return false
            if (atUserIds != other.atUserIds) return false
            if (fromGroupName != other.fromGroupName) return false
            if (fromGroupAvatar != other.fromGroupAvatar) return false

            return true
        }

        /**
         * Combines the same seven fields as equals with the factor 31, counting null as 0, so
         * equal objects always give equal hashes.
         */
        override fun hashCode(): Int {
            var result = fromNickName?.hashCode() ?: 0
            result = 31 * result + (fromAvatar?.hashCode() ?: 0)
            result = 31 * result + (isBurning?.hashCode() ?: 0)
            result = 31 * result + (burningTime?.hashCode() ?: 0)
            result = 31 * result + (atUserIds?.hashCode() ?: 0)
            result = 31 * result + (fromGroupName?.hashCode() ?: 0)
            result = 31 * result + (fromGroupAvatar?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * 消息的唯一id
     */
    override val uuid: String
        get() {
        return id
    }

    // The rest of IMMessage: the legacy message carries only what Extend holds (names, avatars,
    // burning); member styles, VIP marks and tips are not part of it.
    override val fromTeamHeader: String? get() = extendModel?.fromGroupAvatar
    /**
     * Only team messages report an account, which is the group chatId; one-to-one messages give
     * null.
     */
    override val fromTeamAccount: String? get() = if (isTeam) chatId else null
    override val fromTeamName: String? get() = extendModel?.fromGroupName
    override val fontColor: String? get() = null
    /**
     * Reads and writes extendStr directly without touching extend; extendModel prefers extendStr,
     * so the new value is the one that gets parsed.
     */
    override var fromExtend: String?
        get() = extendStr
        set(value) {
            extendStr = value
        }
    override val isOnly: Int get() = 0
    override val fromId: String? get() = userId
    override val fromGrade: String? get() = null
    override val forward: Int get() = 0
    override val autoreply: Int get() = 0
    override val nicknameEmoji: String? get() = null
    override val specialSvip: Int get() = 0
    override val nameplateVip: Int get() = 0
    override val vipGrade: Int get() = 0
    override val vipType: Int get() = 0
    override val blackDiamond: Int get() = 0
    override val bubbleUrl: String? get() = null
    override val pendantUrl: String get() = ""
    override val nickNameColour: Int get() = 0
    override val teamNicknameEmoji: String? get() = null
    override val role: Int get() = 0
    override val realName: Int get() = 0
    override val ranking: Int get() = 0
    override val beautifulNumber: Int get() = 0
    override val groupBeautifulNumber: Int? get() = null
    override val groupHair: Int get() = 0
    override val groupEffects: String? get() = null
    override val tipsType: Int get() = 0

    override fun isTheSame(msg: IMMessage?): Boolean {
        // Matches when the uuid equals id and this message's raw messageType equals the other
        // message's session type value; a null argument never matches.
        return if (msg == null) false else msg.uuid == id && messageType == msg.sessionType.value
    }

    /**
     * Sends the file as a multipart part named "file" with the file's own name; enqueue returns at
     * once, and the result reaches uploadCallBack through ChatMessageUploadClosure.
     */
    fun upload(path: String, uploadCallBack: UploadCallBack) {
        val file = File(path)
        val requestBody: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val observable = HttpRetrofitClient.getService(ApiService::class.java).upload(part)
        // The !! throws if the service returns no call object, before anything is sent.
        observable!!.enqueue(ChatMessageUploadClosure(uploadCallBack))
    }

    override fun toString(): String {
        // Filling extendStr here means later extendModel reads see the extend value, and a null
        // extend stores "null"; this side effect happens on every toString, including the one
        // inside cloneMessage.
        if (extendStr == null) {
            extendStr = extend.toString()
        }
        // A new Gson is built on each call, with ChatMessageToStringClosure deciding which fields
        // are left out of the JSON.
        return GsonBuilder().addSerializationExclusionStrategy(ChatMessageToStringClosure()).create()
            .toJson(this)
    }

}
