/*
 * Holds one chat message as a Room row in the "message" table that can also be parcelled, shown as
 * a leaf node in a list adapter, and used through the IMMessage interface. Only plain columns are
 * stored. The body sits in message, which is plain text for text types and JSON for the rest, and
 * sender metadata sits in extend as a JSON string. Typed views are built lazily. The attachment
 * getter parses message by contentType and caches the result in att. The extendModel getter parses
 * extend into Extend and caches it in extendCache. Both setters serialize back into the columns.
 * showContent and the title helpers read those cached views to build preview text. After message
 * or extend is written directly, clearCache must run so the next getter reparses rather than
 * returning stale objects.
 */
package com.velretia.socket.xmpp.db.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import app.annotation.RuntimeAnnotation
import app.camera2.AppUtils2
import logging.logVerbose

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import com.velretia.socket.common.FileCache
import com.velretia.socket.log.logv
import com.velretia.socket.log.logw
import com.velretia.socket.memory.JsonUtils
import com.velretia.socket.uikit.attachment.AIAttachment
import com.velretia.socket.uikit.attachment.AnnouncementModel
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.uikit.attachment.BlessingBagAttachment
import com.velretia.socket.uikit.attachment.CardAttachment
import com.velretia.socket.uikit.attachment.CionRedPacketAttachment
import com.velretia.socket.uikit.attachment.CouponAttachment
import com.velretia.socket.uikit.attachment.CouponPackAttachment
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.uikit.attachment.GameEmotionAttachment
import com.velretia.socket.uikit.attachment.GroupCardAttachment
import com.velretia.socket.uikit.attachment.GroupHouseAttachment
import com.velretia.socket.uikit.attachment.GroupSignAttachment
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.attachment.ImageMoreAttachment
import com.velretia.socket.uikit.attachment.LocalAttachment
import com.velretia.socket.uikit.attachment.LocationAttachment
import com.velretia.socket.uikit.attachment.MessagingAttachment
import com.velretia.socket.uikit.attachment.NotificationAttachment
import com.velretia.socket.uikit.attachment.RelayAttachment
import com.velretia.socket.uikit.attachment.ReplyAttachment
import com.velretia.socket.uikit.attachment.ServiceModel
import com.velretia.socket.uikit.attachment.SpecialEffectsAttachment
import com.velretia.socket.uikit.attachment.SystemNoticeModel
import com.velretia.socket.uikit.attachment.TrendsAttachment
import com.velretia.socket.uikit.attachment.VerifyJoinAttachment
import com.velretia.socket.uikit.attachment.VideoAttachment
import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.uikit.attachment.WithdrawDoubleAttachment
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.utils.WithdrawNoticeHelper
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.EffectsTypeEnum
import com.cydario.baselib.base.constant.GameTypeEnum
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.base.constant.TeamNoticeTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.gson.asGsonType
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.gson.toJson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.uikit.model.HouseKeepProblem

import java.io.File
import java.io.Serializable
import java.util.concurrent.CancellationException


/**
 * Apart from the unique id index, every index combines contactId with contentType, buildingId or
 * userId in different orders and ends in createTime, so lookups filtered on those columns can also
 * range or sort on time through the index.
 */
@Entity(tableName = "message",
        indices = [
            Index(value = ["id"],unique = true),
            Index(value = ["contactId", "buildingId","createTime"],unique = false),
            Index(value = ["contactId", "createTime"],unique = false),
            Index(value = ["contactId", "contentType", "buildingId","createTime"],unique = false),
            Index(value = ["contactId","contentType", "createTime"],unique = false),
            Index(value = ["contactId","userId", "createTime"],unique = false),
            Index(value = ["contentType","contactId", "createTime"],unique = false),
        ])
open class ChatMessage @RuntimeAnnotation constructor() : BaseNode(), IMMessage, MultiItemEntity, Parcelable {

    /**
     * Primary key, also covered by the unique index. It starts as an empty string, uuid exposes
     * it, and isTheSame and restoreSender match on it.
     */
    @PrimaryKey
    var id: String = ""

    /**
     * Compared against SessionTypeEnum string values to derive sessionType and isTeam, and to
     * decide how sessionId is picked; any unmatched value maps to SessionTypeEnum.None.
     */
    var messageType: String = ""

    /**
     * For team messages and for messages whose userId is the owner, this is the value sessionId
     * returns. It is also the default target of sendMessage.
     */
    var chatId: String = ""

    /**
     * sessionId returns this for non-team messages sent by someone other than the owner;
     * fromAccount and cacheId read it too.
     */
    var userId: String = ""

    /**
     * Integer code from MsgTypeEnum. It selects the attachment class in toMsgAttachment, the
     * preview text in showContent, the adapter layout in itemType and whether the row is persisted
     * in isSaveLocDB.
     */
    var contentType: Int = MsgTypeEnum.undef.type

    /**
     * Raw body. For text and groupHorn it is the text itself. For other types it is the JSON form
     * of the attachment, which the attachment setter rewrites, or a type-specific format such as
     * an integer for specialEffects or a comma list for withdrawDoubleTeam.
     */
    var message: String = ""

    var cipher: String = ""
    //消息来源 out 我发的 in 别人发的
    var direct: Int = MsgDirectionEnum.In.direct

    /**
     * When empty or null, sessionId falls back to ConfigOptions.getLoginId().
     */
    var ownerId: String? = null

    var contactId: String? = null

    /**
     * Also the fallback returned by getReadTimeLong while readTime is still 0.
     */
    var createTime: Long = 0

    /**
     * 0 means no read time recorded, in which case getReadTimeLong reports createTime instead.
     */
    var readTime: Long = 0

    /**
     * Stored as the integer status code. msgStatus maps it to MsgStatusEnum, and isAckRead only
     * acknowledges while it is below MsgStatusEnum.read.status.
     */
    var messageState: Int = 0

    /**
     * Parsed into extendModel only when it starts with "{"; null, empty or non-JSON text leaves
     * extendModel null, so all the extend-backed getters return their defaults.
     */
    var extend: String? = null

    var fromUserId: String? = null

    @Ignore
    var isTranText: Boolean = true

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored on the other. Null strings for id, ownerId, contactId and the other non-nullable
     * columns come back as empty strings, while extend and fromUserId keep null. offlineMsg uses
     * readValue so a written null stays null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        ownerId = parcel.readString() ?: ""
        contactId = parcel.readString() ?: ""
        messageType = parcel.readString() ?: ""
        chatId = parcel.readString() ?: ""
        userId = parcel.readString() ?: ""
        contentType = parcel.readInt()
        message = parcel.readString() ?: ""
        createTime = parcel.readLong()
        readTime = parcel.readLong()
        cipher = parcel.readString() ?: ""
        direct = parcel.readInt()
        messageState = parcel.readInt()
        extend = parcel.readString()
        fromUserId = parcel.readString()
        offlineMsg = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Same field order as the Parcel constructor, but here extend and fromUserId become empty
     * strings when null was written. An empty extend does not start with "{", so extendModel still
     * resolves to null.
     */
    fun readFromParcel(dest: Parcel) {
        id = dest.readString() ?: ""
        ownerId = dest.readString() ?: ""
        contactId = dest.readString() ?: ""
        messageType = dest.readString() ?: ""
        chatId = dest.readString() ?: ""
        userId = dest.readString() ?: ""
        contentType = dest.readInt()
        message = dest.readString() ?: ""
        createTime = dest.readLong()
        readTime = dest.readLong()
        cipher = dest.readString() ?: ""
        direct = dest.readInt()
        messageState = dest.readInt()
        extend = dest.readString() ?: ""
        fromUserId = dest.readString() ?: ""
        offlineMsg = dest.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Mutates the cached Extend instance and assigns it back, so the setter re-serializes it into
     * extend. It does nothing when extend is absent or is not JSON, because extendModel is then
     * null.
     */
    fun addParadiseTop(){
        extendModel?.apply {
            paradiseTop = 1
            extendModel = this
        }
    }

    /**
     * Printing or logging a message yields its JSON form via the shared toJson helper.
     */
    override fun toString(): String {
        return toJson()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Backing store for isChecked; null means the checked state was never set.
     */
    @Ignore
    var check: Boolean? = null

    @Ignore
    var isPlayerAnim:Boolean = false

    @Expose(deserialize = false, serialize = true)
    @Ignore
    var tranText: String?= null //附件翻译字段

    /**
     * The getter ignores the stored value and derives the layout type. Video, file, image,
     * emotion, location, mergeForward and moreImage keep their own code, and every other type,
     * such as audio or a notice, reports text.type, so the adapter needs only those eight layouts.
     */
    @Ignore
    override var itemType :Int = 0
        get() {
            return if (contentType == MsgTypeEnum.video.type
                    || contentType == MsgTypeEnum.file.type
                    || contentType == MsgTypeEnum.image.type
                    || contentType == MsgTypeEnum.emotion.type
                    || contentType == MsgTypeEnum.location.type
                    || contentType == MsgTypeEnum.mergeForward.type
                    || contentType == MsgTypeEnum.moreImage.type
            ) {
                contentType
            } else {
                MsgTypeEnum.text.type
            }
        }

    /**
     * Not persisted; clear resets it to null.
     */
    @Ignore
    var index : Int ?= null

    @Ignore
    @Transient
    private var att:MsgAttachment?= null

    /**
     * Cache for the parsed Extend, excluded from the table and from serialization in the same way
     * as att.
     */
    @Ignore
    @Transient
    private var extendCache: Extend? = null

    /**
     * Without an explicit session the raw chatId is used, not the computed sessionId.
     */
    fun sendMessage(sessionId:String?= null){
        MsgManager.getInstance().sendMessage(sessionId?: chatId,this)
    }

    /**
     * Returns every stored and cached field to the constructor defaults. ownerId, contactId,
     * extend and buildingId go back to null, and att and extendCache are dropped so nothing stale
     * survives into the next use of the instance.
     */
    fun clear(){
        id = ""
        ownerId = null
        contactId = null
        messageType = ""
        chatId = ""
        userId = ""
        contentType = MsgTypeEnum.undef.type
        message = ""
        createTime = 0
        readTime = 0
        cipher = ""
        direct = MsgDirectionEnum.In.direct
        messageState = 0
        fromUserId = null
        check = null
        isPlayerAnim = false
        tranText = null
        isTranText = true
        index = null
        offlineMsg = null
        att = null
        buildingCMessages = null
        buildingId = null
        extend = null
        extendCache = null
    }

    /**
     * Drops only derived state and leaves the columns unchanged; the next attachment or
     * extendModel access reparses from message and extend.
     */
    fun clearCache() {
        buildingCMessages = null
        att = null
        extendCache = null
    }

    /**
     * Copies through JsonUtils.clone. Because att is transient, the copy's attachment is parsed
     * fresh from its own message, and assigning it back through the setter rewrites the copy's
     * message JSON. With isPath false, the local path and cover URL are removed from image, audio,
     * video and file attachments, and each image path is removed for moreImage, so the copy refers
     * to no local file. Other types are left as they are.
     */
    fun clone(isPath: Boolean = false):ChatMessage{
        val chatMessage = JsonUtils.clone(this)
        if(!isPath){
            when(chatMessage.contentType){
                MsgTypeEnum.image.type-> {
                    chatMessage.attachment?.apply {
                        if (this is BaseFileAttachment) {
                            path = null
                            coverUrl = null
                            chatMessage.attachment = this
                        }
                    }
                }
                MsgTypeEnum.moreImage.type-> {
                    chatMessage.attachment?.apply {
                        if (this is ImageMoreAttachment) {
                            images?.forEach {
                                it.path = null
                            }
                            chatMessage.attachment = this
                        }
                    }
                }
                MsgTypeEnum.audio.type ->{
                    chatMessage.attachment?.apply {
                        if (this is BaseFileAttachment) {
                            path = null
                            coverUrl = null
                            chatMessage.attachment = this
                        }
                    }
                }
                MsgTypeEnum.video.type ->{
                    chatMessage.attachment?.apply {
                        if (this is BaseFileAttachment) {
                            path = null
                            coverUrl = null
                            chatMessage.attachment = this
                        }
                    }
                }
                MsgTypeEnum.file.type ->{
                    chatMessage.attachment?.apply {
                        if (this is BaseFileAttachment) {
                            path = null
                            coverUrl = null
                            chatMessage.attachment = this
                        }
                    }
                }
            }
        }
        return chatMessage
    }


    /**
     * Most types only pick a target class, which is parsed from message at the end. reply,
     * specialEffects, withdraw, withdrawDoubleTeam, groupHouse and the notice family return early
     * with their own handling. For example, image and emotion both become ImageAttachment, and
     * vipGrowthValue shares CionRedPacketAttachment.
     */
    private fun toMsgAttachment(): MsgAttachment?{
        var clazz: Class<*>? = null
        var any: Any? = null
        when(contentType) {
            MsgTypeEnum.audio.type -> {
                clazz = AudioAttachment::class.java
            }
            MsgTypeEnum.video.type -> {
                clazz = VideoAttachment::class.java
            }
            MsgTypeEnum.image.type,
            MsgTypeEnum.emotion.type -> {
                clazz = ImageAttachment::class.java
            }
            MsgTypeEnum.file.type -> {
                clazz = FileAttachment::class.java
            }
            MsgTypeEnum.location.type -> {
                clazz = LocationAttachment::class.java
            }
            MsgTypeEnum.userCard.type -> {
                clazz = CardAttachment::class.java
            }
            MsgTypeEnum.groupCard.type -> {
                clazz = GroupCardAttachment::class.java
            }
            MsgTypeEnum.mergeForward.type -> {
                clazz = ForwardMergeAttachment::class.java
            }
            MsgTypeEnum.reply.type ->{
                //回复消息
                any = try {
                    getAppGson().fromJson(message, ReplyAttachment::class.java)
                } catch (e: Exception) {
                    try {
                        JSON.parseObject(message, ReplyAttachment::class.java)
                    } catch (e: Exception) {
                        logVerbose("json解析失败:", e.message)
                        null
                    }
                }
                return any as? MsgAttachment
            }
            MsgTypeEnum.specialEffects.type ->{
                //超级炫技
                val effectsAttachment = SpecialEffectsAttachment()
                try {
                    effectsAttachment.type  = message.toInt()
                }catch (e: Throwable){
                    if (e !is CancellationException) LogUtilBase.w(e)
                }
                return effectsAttachment
            }
            MsgTypeEnum.gameEmotion.type ->{
                //游戏表情
                clazz = GameEmotionAttachment::class.java
            }
            MsgTypeEnum.messaging.type ->{
                //消息
                clazz = MessagingAttachment::class.java
            }
            MsgTypeEnum.announcement.type ->{
                //公告消息
                clazz = AnnouncementModel::class.java
            }
            MsgTypeEnum.systemNotice.type ->{
                //系统消息
                clazz = SystemNoticeModel::class.java
            }
            MsgTypeEnum.videoCall.type ->{
                //通话消息
                clazz = VideoCallAttachment::class.java
            }
            MsgTypeEnum.GroupVoiceCall.type ->{
                //群语音消息
                clazz = GroupVoiceCallAttachment::class.java
            }
            MsgTypeEnum.serviceMsg.type ->{
                //系统字段
                clazz = ServiceModel::class.java
            }
            MsgTypeEnum.moreImage.type ->{
                //多图
                clazz = ImageMoreAttachment::class.java
            }
            MsgTypeEnum.couponCard.type ->{
                //卡券
                clazz = CouponAttachment::class.java
            }
            MsgTypeEnum.couponPack.type ->{
                //卡券包
                clazz = CouponPackAttachment::class.java
            }
            MsgTypeEnum.vipGrowthValue.type,
            MsgTypeEnum.cionRedPacket.type ->{
                //矽币红包
                clazz = CionRedPacketAttachment::class.java
            }
            MsgTypeEnum.blessingBag.type ->{
                //福袋
                clazz = BlessingBagAttachment::class.java
            }
            MsgTypeEnum.verifyJoin.type ->{
                //验证入群
                clazz = VerifyJoinAttachment::class.java
            }
            MsgTypeEnum.signGroup.type ->{
                //签到拉群
                clazz = GroupSignAttachment::class.java
            }
            MsgTypeEnum.Trends.type ->{
                //海鸥动态
                clazz = TrendsAttachment::class.java
            }
            MsgTypeEnum.localMsg.type ->{
                //本地显示消息
                clazz = LocalAttachment::class.java
            }
            MsgTypeEnum.AIWelcome.type ->{
                //ai欢迎信息
                clazz = AIAttachment::class.java
            }
            MsgTypeEnum.relay.type ->{
                //c2c接龙
                clazz = RelayAttachment::class.java
            }
            MsgTypeEnum.vote.type -> {
                //群投票
                clazz = VoteAttachment::class.java
            }
            MsgTypeEnum.withdraw.type ->{
                //撤回
                return createNotificationAtt()
            }
            MsgTypeEnum.withdrawDouble.type ->{
                //双撤
                clazz = WithdrawDoubleAttachment::class.java
            }
            MsgTypeEnum.withdrawDoubleTeam.type ->{
                //群双撤
                return withdrawAttachment
            }
            MsgTypeEnum.groupHouse.type ->{
                //房间管家
                val model: List<HouseKeepProblem>? = try {
                    getAppGson().fromJson<List<HouseKeepProblem>>(message, object : TypeToken<List<HouseKeepProblem>>() {}.type)
                } catch (e: Exception) {
                    try {
                        "转换失败".logw("json")
                        JSON.parseArray(message, HouseKeepProblem::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
                val att = GroupHouseAttachment()
                att.setList = model
                return att
            }
            MsgTypeEnum.shotScreen.type,
            MsgTypeEnum.chatNotice.type,
            MsgTypeEnum.groupNotice.type,
            MsgTypeEnum.groupKick.type,
            MsgTypeEnum.groupInfoSet.type,
            MsgTypeEnum.localNotice.type,
            MsgTypeEnum.verifyFriend.type,
            MsgTypeEnum.clearMsg.type -> {
                //通知类消息
                return buildNotificationAttachment(message)
            }
        }
        // clazz stays null for any contentType not listed above, so those types yield a null
        // attachment.
        any = clazz?.asGsonType(message)
        return any as MsgAttachment?
    }

    /**
     * Content starting with "{" is parsed with Gson, then with fastjson, and falls back to an
     * empty NotificationAttachment if both fail, because the elvis applies to the whole try chain.
     * Other content is wrapped as text when isDef is true, or yields null when isDef is false. For
     * example, "hello" becomes text "hello" with the default, and null with isDef false.
     */
    private fun buildNotificationAttachment(content:String, isDef: Boolean = true):NotificationAttachment?{
        val any: NotificationAttachment? = if (content.startsWith("{")) {
            try {
                getAppGson().fromJson(content, NotificationAttachment::class.java)
            } catch (e: Exception) {
                try {
                    JSON.parseObject(content, NotificationAttachment::class.java)
                } catch (e: Exception) {
                    logVerbose("json解析失败:", e.message)
                    null
                }
            }?: NotificationAttachment()
        }else if(isDef){
            NotificationAttachment().apply {
                text = content
            }
        }else{
            null
        }
        return any
    }

    /**
     * Secret-chat messages always preview as the fixed secret-chat label whatever their type.
     * Otherwise the text comes from contentType. text, groupHorn and groupChatNotice return the
     * raw message, localMsg and unlisted types return an empty string, and the attachment-backed
     * types read the parsed attachment.
     */
    val showContent:String get() {
        var msg = ""
        if(isSecretChat){//海鸥密聊
            msg = "[海鸥密聊]"
            return msg
        }

        when(contentType){
            MsgTypeEnum.audio.type -> {
                msg = "[语音]"
            }
            MsgTypeEnum.video.type -> {
                msg = "[视频]"
            }
            MsgTypeEnum.groupHorn.type,
            MsgTypeEnum.groupChatNotice.type,
            MsgTypeEnum.text.type -> {
                msg = message
            }
            MsgTypeEnum.image.type -> {
                msg = "[图片]"
            }
            MsgTypeEnum.moreImage.type -> {
                msg = "[多图]"
            }
            MsgTypeEnum.emotion.type -> {
                msg = "[表情]"
            }
            MsgTypeEnum.file.type -> {
                msg = "[文件]"
            }
            MsgTypeEnum.userCard.type -> {
                msg = "[名片]"
            }
            MsgTypeEnum.groupCard.type -> {
                msg = "[群名片]"
            }
            MsgTypeEnum.location.type -> {
                msg = "[位置]"
            }
            MsgTypeEnum.reply.type ->{
                msg = getReplyContent()
            }
            MsgTypeEnum.mergeForward.type -> {
                //合并转发
                msg = "[合并转发]"
            }
            MsgTypeEnum.specialEffects.type ->{
                //超级炫技
                msg = EffectsTypeEnum.typeOfValue(message).value
            }
            MsgTypeEnum.gameEmotion.type ->{
                //游戏表情
                msg = GameTypeEnum.typeOfValue(getGameMsgText()).value
            }
            MsgTypeEnum.messaging.type ->{
                //消息
                msg = getMessagingTitle()
            }
            MsgTypeEnum.serviceMsg.type ->{
                //系统字段 特殊处理
                msg = BaseApp.appContext.getString(R.string.help_top_tip)
            }
            MsgTypeEnum.announcement.type ->{
                //公告消息
                msg = getAnnouncementTitle()
            }
            MsgTypeEnum.systemNotice.type ->{
                //系统通知
                msg = getSystemNoticeTitle()
            }
            MsgTypeEnum.videoCall.type ->{
                //通话消息
                msg = getCallTitle()
            }
            MsgTypeEnum.GroupVoiceCall.type ->{
                //语音消息
                msg = getGroupCallTitle()
            }
            MsgTypeEnum.couponCard.type ->{
                //卡券
                msg = "[卡券]"
            }
            MsgTypeEnum.cionRedPacket.type -> {
                //矽币红包
                msg = "[鸥币]"
            }
            MsgTypeEnum.couponPack.type ->{
                //卡券包
                msg = "[卡券包]"
            }
            MsgTypeEnum.blessingBag.type ->{
                //福袋
                msg = "[福袋]"
            }
            MsgTypeEnum.vipGrowthValue.type ->{
                //成长值
                msg = "[成长值]"
            }
            MsgTypeEnum.verifyJoin.type ->{
                //加群申请
                msg = getVerifyJoinTitle()
            }
            MsgTypeEnum.signGroup.type ->{
                //独立签到群
                msg = getSignGroupTitle()
            }
            MsgTypeEnum.Trends.type ->{
                //海鸥动态
                msg = "[海鸥动态]"
            }
            MsgTypeEnum.relay.type ->{
                //c2c接龙
                msg = "[接龙]"
            }
            MsgTypeEnum.vote.type -> {
                //群投票
                msg = "[投票]"
            }
            MsgTypeEnum.groupHouse.type -> {
                //房管
                msg = BaseApp.appContext.getString(R.string.group_house_keep_tip)
            }
            MsgTypeEnum.chatNotice.type,
            MsgTypeEnum.shotScreen.type,
            MsgTypeEnum.withdraw.type,
            MsgTypeEnum.groupKick.type,
            MsgTypeEnum.groupNotice.type,
            MsgTypeEnum.clearMsg.type,
            MsgTypeEnum.withdrawDoubleTeam.type,
            MsgTypeEnum.withdrawDouble.type,
            MsgTypeEnum.verifyFriend.type,
            MsgTypeEnum.localNotice.type,
            MsgTypeEnum.groupInfoSet.type ->{
                //聊天通知系列
                msg = getNoticeText()
                // When the helper produces nothing, a generic label is used, chosen by whether the
                // session is a team.
                if(msg.isEmptyBase()){
                    msg = if(isTeam) "[群内通知]" else "[通知消息]"
                }
            }
            MsgTypeEnum.localMsg.type ->{
                //本地显示字段 特殊处理
            }
        }
        return msg
    }

    //过滤掉
    private fun getNoticeText(): String {
        // The helper receives a clone with local paths stripped rather than this instance. Any
        // literal "<a>" and "</a>" markers in its output are removed so the preview is plain text.
        var text = WithdrawNoticeHelper.buildNotificationText(this.clone(), null)
        text = text.replace("<a>", "")
        return text.replace("</a>", "")
    }

    /**
     * The attachment's own content wins. If it is empty, the first non-null media list among
     * images, videos and voices, in that order, supplies a label. The fallback label is used only
     * when content ends up null; an empty content string with no media returns an empty string.
     */
    private fun getMessagingTitle(): String {
        var content: String? = null
        attachment?.apply {
            if(this is MessagingAttachment){
                content = this.content
                if(content.isEmptyBase()){
                    if(images != null){
                        content = "[图片]"
                    }else if (videos != null){
                        content = "[视频]"
                    }else if (voices != null){
                        content = "[语音]"
                    }
                }
            }
        }
        return content ?: "[密信]"
    }

    private fun getSystemNoticeTitle():String{
        var content = "[消息通知]"
        attachment?.apply {
            if(this is SystemNoticeModel){
                // Prefers the title and uses the body only when the title is empty. Any other
                // attachment leaves the generic label.
                content = if(title.isEmptyBase()) this.content else title
            }
        }
        return content
    }

    /**
     * chatType 1 selects the video-call wording and any other value the voice-call wording. Within
     * each, the start, refused, busy and cancel statuses map to direction-dependent text, and
     * every other status shows the call length. duration is multiplied by 1000 before formatting,
     * so 65 becomes formatDuration(65000). The result is an empty string when the attachment is
     * missing or of another class.
     */
    private fun getCallTitle():String{
        var content = ""
        attachment?.apply {
            if (this is VideoCallAttachment) {
                if (chatType != 1) {
                    content = when {
                        status == CallStatusEnum.start.type -> {
                            if (direct == MsgDirectionEnum.Out.direct) {
                                "发起语音通话"
                            } else {
                                "请求语音通话"
                            }
                        }
                        status == CallStatusEnum.refused.type -> {//拒绝
                            if (direct == MsgDirectionEnum.Out.direct) {
                                "对方已拒绝"
                            } else {
                                "已拒绝"
                            }
                        }
                        status == CallStatusEnum.busy.type -> {//忙碌
                            if (direct == MsgDirectionEnum.Out.direct) {
                                "对方正忙"
                            } else {
                                "忙线未接听"
                            }
                        }
                        status == CallStatusEnum.cancel.type -> {//取消
                            if (direct == MsgDirectionEnum.Out.direct) {
                                "已取消"
                            } else {
                                "对方已取消"
                            }
                        }
                        else -> {
                            "通话时长" + TimeFormatUtils.formatDuration(this.duration * 1000L)
                        }
                    }
                } else {
                    content = when {
                        status == CallStatusEnum.start.type -> {
                            if (direct == MsgDirectionEnum.Out.direct) {
                                "发起视频通话"
                            } else {
                                "请求视频通话"
                            }
                        }
                        status == CallStatusEnum.refused.type -> { //拒绝
                            if (direct == MsgDirectionEnum.Out.direct) {
                                "对方已拒绝"
                            } else {
                                "已拒绝"
                            }
                        }
                        status == CallStatusEnum.busy.type -> { //忙碌
                            if (direct == MsgDirectionEnum.Out.direct) {
                                "对方正忙"
                            } else {
                                "忙线未接听"
                            }
                        }
                        status == CallStatusEnum.cancel.type -> { //取消
                            if (direct == MsgDirectionEnum.Out.direct) {
                                "已取消"
                            } else {
                                "对方已取消"
                            }
                        }
                        else -> {
                            "通话时长" + TimeFormatUtils.formatDuration(this.duration * 1000L)
                        }
                    }
                }
            }
        }
        return content
    }

    private fun getAnnouncementTitle():String{
        var content = "[公告消息]"
        attachment?.apply {
            if(this is AnnouncementModel){
                content = this.title
            }
        }
        return content
    }

    /**
     * Returns the attachment text, or an empty string when the attachment is not a
     * VerifyJoinAttachment.
     */
    private fun getVerifyJoinTitle(): String {
        var content = ""
        attachment?.apply {
            if (this is VerifyJoinAttachment) {
                content = text
            }
        }
        return content
    }

    /**
     * Same shape as getVerifyJoinTitle, for GroupSignAttachment.
     */
    private fun getSignGroupTitle(): String {
        var content = ""
        attachment?.apply {
            if (this is GroupSignAttachment) {
                content = text
            }
        }
        return content
    }

    private fun getReplyContent():String{
        var content = "[盖楼消息]"
        // Copied to a local so the smart cast to ReplyAttachment holds after the is check.
        val att = attachment
        if(att is ReplyAttachment){
            content = att.replyContent
        }
        return content
    }

    private fun getGameMsgText():Int{
        attachment?.apply {
            if (this is GameEmotionAttachment) {
                // apply is inline, so this return leaves getGameMsgText itself, not just the
                // lambda.
                return this.type
            }
        }
        return 0
    }

    /**
     * JSON bodies are parsed as a notification and anything else starts empty. The result is then
     * always forced to the withdraw type and filled with this message's userId and fromNick, and
     * groupId is set only for team sessions.
     */
    private fun createNotificationAtt(): MsgAttachment? {
        val att = if (message.startsWith("{")) {
            var any = try {
                getAppGson().fromJson(message, NotificationAttachment::class.java)
            } catch (e: Exception) {
                try {
                    JSON.parseObject(message, NotificationAttachment::class.java)
                } catch (e: Exception) {
                    logVerbose("json解析失败:", e.message)
                    null
                }
            }
            (any ?: NotificationAttachment()) as NotificationAttachment
        } else {
            NotificationAttachment()
        }
        att.type = MsgTypeEnum.withdraw.type
        if (sessionType === SessionTypeEnum.Team) {
            att.groupId = sessionId
        }
        att.userId = userId
        att.userIds = arrayOf(userId)
        att.userArray = arrayOf(fromNick)
        return att
    }

    /**
     * First tries message as a notification without the plain-text default. For a non-team message
     * received from the other side, second-person words in its text are swapped for "the other
     * party" wording. A result with non-blank text is returned.
     */
    val withdrawAttachment:NotificationAttachment? get() {
        try {
            var att = buildNotificationAttachment(message, false)
            if(!isTeam){
                var text = att?.text ?: ""
                if(att!= null&& directMethod != MsgDirectionEnum.Out){
                    text = text.replace("你","对方")
                    text = text.replace("您","对方")
                    att.text = text
                }
            }
            if (att != null && att.text?.isNotBlank() == true) return att
        }catch (e: Throwable){
            if (e !is CancellationException) LogUtilBase.w(e)
        }
        // Fallback for withdrawDoubleTeam: message is a comma-separated id list, and its element
        // count is the number of withdrawn messages. For example, "a,b,c" gives 3; an empty
        // message still splits into one element and gives 1.
        if (this.msgType == MsgTypeEnum.withdrawDoubleTeam) {
            val att = NotificationAttachment()
            val count = this.message.split(",")
            att.ext = this.message
            if (isTeam) {
                if (directMethod == MsgDirectionEnum.Out) {
                    att.text = "你撤回了" + count.size + "条消息"
                } else {
                    // Incoming team withdrawals prefix the sender's role label for owner or
                    // manager, and leave %s for the sender nick supplied through userIds and
                    // userArray.
                    var tag = ""
                    val role = this.role
                    when {
                        role == TeamRole.Owner.role -> {
                            tag = "群主"
                        }
                        TeamRole.isManager(role) -> {
                            tag = "管理员"
                        }
                    }

                    att.userIds = arrayOf(fromAccount)
                    att.userArray = arrayOf(fromNick)
                    att.text = "$tag %s 撤回了" + count.size + "条消息"
                }
            } else {
                if (directMethod == MsgDirectionEnum.Out) {
                    att.text = "你撤回了" + count.size + "条消息"
                } else {
                    att.text = "对方撤回了" + count.size + "条消息"
                }
            }
            return att
        }
        // Any other type that reaches here yields null.
        return null
    }

    /**
     * The setter caches the object and rewrites message with its JSON, keeping the two in step;
     * assigning null changes nothing. The getter parses on first access and reuses the cache after
     * that.
     */
    override var attachment: MsgAttachment?
    set(att) {
        att?.let{
            this.att = it
            message = it.toJson()
        }
    }

    get() {
        if(att ==null)
            att = toMsgAttachment()
        return att
    }

    /**
     * Applies only to video messages with a non-empty path. An existing cover file is returned as
     * is. Any non-null coverPath, even one whose file is missing, is returned unchanged. Otherwise
     * the name is the MD5 of the path without its suffix plus ".jpg" in the session's picture
     * folder, for example "/x/a.mp4" becomes md5("/x/a") + ".jpg". If stripping leaves a blank
     * string, the current time is hashed instead. Exceptions and all other cases give an empty
     * string.
     */
    fun getCoverPath(path: String, coverPath: String?): String {
        if (contentType == MsgTypeEnum.video.type && !path.isEmptyBase()) {
            if (coverPath != null && !coverPath.isBlank() && FileUtils.isFileExists(coverPath)) {
                return coverPath
            }
            try {
                val suffix = AppUtils2.getFileSuffix(path)
                var from = path.removeSuffix(".$suffix").toString()
                if (from.isBlank()) {
                    from = System.currentTimeMillis().toString()
                }
                return coverPath ?: File(FileCache.getPictureFile(sessionId), "${MD5Base.md5(from)}.jpg").path
            } catch (e: Exception) {
                return ""
            }
        }
        return ""
    }

    /**
     * Copies only the identity and sender fields from the given message; the body, type and
     * timestamps of this instance stay as they are.
     */
    fun restoreSender(original: ChatMessage) {
        id = original.id
        direct = original.direct
        chatId = original.chatId
        userId = original.userId
        extend = original.extend
    }

    override val uuid get() = id

    override fun setDirect(value: MsgDirectionEnum) {
        direct = value.direct
    }

    /**
     * Any stored value other than Out, including unexpected ones, is reported as In.
     */
    override val directMethod: MsgDirectionEnum get() {
        return if(direct == MsgDirectionEnum.Out.direct){
            MsgDirectionEnum.Out
        }else {
            MsgDirectionEnum.In
        }
    }

    /**
     * The owner is ownerId, or the login id when that is empty. For a non-team message from
     * someone other than the owner, the session is that sender's userId; otherwise, and also when
     * userId is "0", it is chatId. For example, P2P with owner "A": userId "B" gives "B", and
     * userId "A" gives chatId.
     */
    override val sessionId: String get() {
        var session = ownerId
        if(session.isEmptyBase()){
            session = ConfigOptions.getLoginId()
        }
        return if(messageType != SessionTypeEnum.Team.value && session != userId&&"0"!= userId ){
            userId
        }else {
            chatId
        }
    }

    /**
     * The suffix keeps secret-chat sessions under a different key from the ordinary session with
     * the same peer.
     */
    fun getSessionIdSecretChat() = if(isSecretChat){
        "${sessionId}_secretChat"
    }else {
        sessionId
    }

    override val sessionType: SessionTypeEnum get() {
        return when(messageType){
            SessionTypeEnum.Team.value->{
                SessionTypeEnum.Team
            }
            SessionTypeEnum.P2P.value->{
                SessionTypeEnum.P2P
            }
            SessionTypeEnum.ACK.value ->{
                SessionTypeEnum.ACK
            }
            SessionTypeEnum.ERROR.value ->{
                SessionTypeEnum.ERROR
            }
            SessionTypeEnum.RADIO.value ->{
                SessionTypeEnum.RADIO
            }
            else ->{
                SessionTypeEnum.None
            }
        }
    }

    override val isTeam: Boolean get() {
        return messageType == SessionTypeEnum.Team.value
    }


    /**
     * Parses extend once when it starts with "{", trying Gson and then fastjson. A null result is
     * not kept, so later reads try again. The setter writes the model's JSON through
     * Extend.toString and clears extend on null. Callers mutate the returned cached instance and
     * assign it back to persist the change.
     */
    var extendModel:Extend ?
    get() {
        var model = extendCache
        if(model == null){
            try {
                val ext = extend
                val sub = extend
                if(ext != null && ext.startsWith("{") && sub!= null){
                    model = try {
                        getAppGson().fromJson(sub, Extend::class.java)
                    } catch (e: Exception) {
                        try {
                            JSON.parseObject(sub, Extend::class.java)
                        } catch (e: Exception) {
                            "json解析失败:${e.message}".logv()
                            null
                        }
                    }
                }
            }catch (e: Throwable){
                if (e !is CancellationException) LogUtilBase.w(e)
            }
            extendCache = model
        }
        return extendCache
    }

    set(model){
        extend = model?.toString()
    }

    /**
     * Raw access to the extend string; it bypasses the parsed model.
     */
    override var fromExtend: String?
    set(fromExtend) {
        extend = fromExtend
    }
    get() {
        return extend
    }

    /**
     * These extend-backed getters return the field from extendModel, substituting 0 or an empty
     * string when the model or field is absent; the nullable ones pass null through.
     */
    override val vipType: Int get() {
        return extendModel?.vipType?:0
    }

    override val vipGrade: Int get() {
        return extendModel?.vipGrade?:0
    }

    override val forward: Int get() {
        return extendModel?.forward?:0
    }

    override val nameplateVip: Int get() {
        return extendModel?.nameplate?:0
    }

    override val pendantUrl: String get() {
        return extendModel?.pendantUrl?:""
    }

    override val specialSvip: Int get() {
        return extendModel?.specialSvip?:0
    }

    override val ranking: Int get() {
        return extendModel?.ranking?:0
    }

    override val autoreply: Int get() {
        return extendModel?.autoreply?:0
    }

    val paradiseTop: Int get() {
        return extendModel?.paradiseTop?:0
    }

    override val realName: Int get() {
        return extendModel?.realName?:0
    }

    override val groupEffects: String get() {
        return extendModel?.groupEffects?:""
    }

    override val groupHair: Int get() {
        return extendModel?.groupHair?:0
    }

    override val blackDiamond: Int get() {
        return extendModel?.blackDiamond?:0
    }

    override val bubbleUrl: String? get() {
        return extendModel?.bubbleUrl
    }

    override val beautifulNumber: Int get() {
        return extendModel?.beautifulNumber?:0
    }

    override val groupBeautifulNumber: Int? get() {
        return extendModel?.groupBeautifulNumber
    }

    override val fontColor:String? get() {
        return extendModel?.fontColor
    }

    override val tipsType:Int get() {
        return extendModel?.tipsType?:0
    }

    fun getProblemId():String?{
        return extendModel?.problemId
    }

    override val nickNameColour: Int get() {
        return extendModel?.nickNameColour?:0
    }

    override val nicknameEmoji: String? get() {
        return extendModel?.nicknameEmoji
    }

    override val teamNicknameEmoji:String? get() {
        return extendModel?.fromGroupNickEmoji
    }

    /**
     * Defaults to 3 when extend lacks a role; withdrawAttachment compares this value against
     * TeamRole.
     */
    override val role: Int get() {
        return extendModel?.role ?: 3
    }

    override val fromTeamAccount: String? get() {//从群中发出
        return extendModel?.fromGroupAccount
    }

    override val fromTeamName: String? get() {
        return  extendModel?.fromGroupName
    }

    /**
     * Runs only when both the team and a parsable extendModel exist. A member's role overrides the
     * team's. Nickname and avatar are replaced only when the member has a non-empty group name.
     * The result is written back through the extendModel setter.
     */
    fun setTeamExtend(team: TeamModel?, member: Member?) {
        team?.apply {
            extendModel?.let {
                it.role = if (member != null) member.role else this.role
                it.fromGroupAccount = this.groupNo
                it.fromGroupAvatar = this.cover
                it.fromGroupName = this.name
                it.fromGroupNickEmoji = this.nicknameEmoji
                it.groupBeautifulNumber = this.beautifulNumber
                val name = member?.groupName
                if (!name.isNullOrEmpty()) {
                    it.fromNickName = name
                    it.fromAvatar = member?.portrait
                }
                extendModel = it
            }

        }
    }

    /**
     * Delegates to check.
     */
    override var isChecked: Boolean?
    set(chk) {
        check = chk
    }
    get() {
        return check
    }

    /**************************发送者发送信息********************************/

    override val fromId: String? get() {
        return extendModel?.fromAccount
    }

    override val fromAccount: String get() {
        return userId
    }

    override val fromTeamHeader: String? get() {
        return extendModel?.fromGroupAvatar
    }

    /**
     * Removes newlines and trims, so a multi-line or padded nick becomes a single line; it is
     * empty when unset.
     */
    override val fromNick:String get() {
        return (extendModel?.fromNickName ?: "").replace("\n","").trim()
    }

    /**
     * Attachment type 0 yields the started text, and 1 or 5 the ended text. Any other type, or a
     * different attachment, falls back to the generic call label.
     */
    fun getGroupCallTitle():String{
        val attachment = attachment
        if (attachment is GroupVoiceCallAttachment) {
            if (attachment.type == 0) {
                return "${fromNick}发起了语音通话"
            } else if (attachment.type == 1 || attachment.type == 5) {
                return "语音通话已结束"
            }
        }
        return "[通话消息]"
    }

    /**
     * Reads secretSecond from the extend model.
     */
    override val burningTime: Int get() {
        return extendModel?.secretSecond?:0
    }

    /**
     * No-op when extend has no parsable model, because extendModel is null.
     */
    fun setSecretSecond(time: Int){
        extendModel?.apply {
            secretSecond = time
            extendModel = this
        }
    }

    /**
     * True only for the six listed media or location types.
     */
    val isFile get() = when(msgType){
        MsgTypeEnum.audio, MsgTypeEnum.image,
        MsgTypeEnum.moreImage, MsgTypeEnum.video,
        MsgTypeEnum.location, MsgTypeEnum.file -> true
        else -> false
    }

    /**
     * 阅后即焚
     */
    override val isBurning get() = extendModel?.isBurning?:false

    override val isOnly:Int get() {
        return extendModel?.isOnly?:0
    }

    /**
     * Maps the stored integer through MsgTypeEnum.typeOfValue.
     */
    override val msgType: MsgTypeEnum get() {
        return MsgTypeEnum.typeOfValue(contentType)
    }

    /**
     * The setter stores the enum's integer code, and the getter maps it back with typeOfValue.
     */
    override var msgStatus: MsgStatusEnum
    get() {
        return MsgStatusEnum.typeOfValue(messageState)
    }

    set(status) {
         messageState = status.status
    }

    override val time: Long get() {
        return createTime
    }

    /**
     * Returning null makes every message a leaf in the node tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    @Expose(deserialize = false, serialize = true)
    @Ignore
    var buildingCMessages:List<ChatMessage>?= null
    var buildingId:String ?=null

    /**
     * Every field is nullable, so keys missing from the JSON stay null and the getters on
     * ChatMessage supply defaults.
     */
    data class Extend(
            var isSecret: Boolean? = null,
            var addMark: String? = null,
            var toNickNames: String? = null,
            var toMassMsgId: String? = null,
            var toMassCount: Int? = null,
            var groupHair: Int? = null,
            var forward: Int? = null,
            var fromNickName: String? = null,
            var fromGroupAccount: String? = null,//来自群
            var fromAccount: String? = null,
            var fromGrade: String? = null,//矽币号等级
            var fromAvatar: String? = null,
            var isBurning: Boolean? = null,//阅后即焚标识
            var secretSecond: Int? = null,//海鸥密聊
            var burningTime: Int? = null,
            var role: Int? = null,//对应缺省角色身份
            var isWatermarkCamera: Boolean? = null,
            var blackDiamond: Int? = null,
            var vipType: Int? = null,
            var fromNearby: Int? = null,//神秘来客
            var paradiseTop: Int? = null,//天堂标记设置为顶头
            var autoreply: Int? = null, //自动回复
            var nickNameColour: Int? = null,
            var nicknameEmoji:String?= null,
            var fromGroupNickEmoji:String?= null,
            var beautifulNumber:Int?= null,//个人靓号	Int	0 否 1是 [1,0]
            var groupBeautifulNumber:Int?= null,//群靓号 个人靓号	Int	0 否1是
            var bubbleUrl:String?= null,
            var pendantUrl:String?= null,
            var groupEffects:String?= null,
            var fontColor:String?= null,
            var isOnly:Int?= null,//专属 0：无；1：有
            var specialSvip:Int?= null,//1：特殊SVIP；0：普通SVIP或普通用户
            var vipGrade:Int?= null,//vip等级
            var nameplate:Int?= null,
            var realName:Int?= null,//是否实名认证0:无1:是
            var ranking:Int?= null,
            var tipsType:Int?= null,
            var problemId:String?= null,
            var atUserIds: List<String>? = null,//@uerIds
            var fromGroupName: String?= null,
            var fromGroupAvatar: String?= null
            ):Serializable {
        // Builds a fresh Gson whose exclusion strategy skips nothing, so all fields are
        // considered. Gson still omits null fields by default. This string is what the extendModel
        // setter stores in extend.
        override fun toString(): String {
            return  GsonBuilder().addSerializationExclusionStrategy(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes?): Boolean = false

                override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
            })
                .create()
                .toJson(this)
        }
    }

    /**
     * Text and groupHorn return the raw message; every other type returns the showContent preview.
     */
    override val content: String get() { //消息体
        return if (contentType == MsgTypeEnum.text.type
                || contentType == MsgTypeEnum.groupHorn.type) {
            this.message
        } else {
            showContent
        }
    }

    /**
     * Truncates to the first 20 UTF-16 chars, so a 25-char preview keeps 20.
     */
    fun getRecentLastMsg(): String {
        var str = showContent
        if (str.length > 20) {
            str = str.substring(0, 20)
        }
        return str
    }

    fun getReadTimeLong(): Long {
        // A readTime of 0 means none was recorded, so createTime is reported instead.
        return if (readTime == 0L) createTime else readTime
    }

    /**
     * Plain concatenation with no separator.
     */
    val cacheId: String get() {
        return "$userId$chatId"
    }

    /**
     * Null when extend has no model or no atUserIds.
     */
    fun getAitArray(): Array<String>? {
        return extendModel?.atUserIds?.toTypedArray()
    }

    fun getAitList(): List<String>? {
        return extendModel?.atUserIds
    }

    /**
     * Returns an empty string rather than null when no avatar is set.
     */
    override val fromHeader: String? get() {
        return extendModel?.fromAvatar ?: ""
    }

    override val fromGrade: String? get() {
        return extendModel?.fromGrade
    }
    /**
     * Reads only the isSecret flag; isSecretChat and isSecretTimer below depend on secretSecond
     * instead.
     */
    val isSecret: Boolean get() {
        return extendModel?.isSecret?:false
    }
    fun isSecretTimer(): Boolean {
        val model = extendModel
        // Requires an incoming message with a positive secretSecond. A secretSecond of 0 gives
        // false here, while isSecretChat is still true.
        return if (model != null && direct == MsgDirectionEnum.In.direct && model.secretSecond != null && model.secretSecond!! > 0)
            true
        else false
    }

    val isSecretChat: Boolean get() {
        val model = extendModel
        // True whenever secretSecond is present, including 0.
        return model?.secretSecond != null
    }

    val isSelfMsg: Boolean get() {
        //自己消息 / 系统消息
        return sessionType != SessionTypeEnum.P2P || chatId == ConfigOptions.getLoginId() || chatId == "all"
    }

    /**
     * All of the following must hold: not a team message, state below read, not outgoing, the
     * current user id is not "102", secret chat or quiet mode off, and a type that MsgTypeEnum
     * treats as acknowledgeable.
     */
    fun isAckRead() = (!isTeam&& messageState< MsgStatusEnum.read.status && direct != MsgDirectionEnum.Out.direct)
            && getUserId() != "102"
            && (isSecretChat||!ConfigOptions.isQuietlySeeMsg)//秘密模式不发送已读
            && MsgTypeEnum.isAckMsg(contentType)

    override fun isTheSame(type: IMMessage?): Boolean {
        return if(type == null){
            false
        }else {
            // Equality here means the same id and the same session type string; content is not
            // compared.
            type.uuid == id && messageType == type.sessionType.value
        }
    }

    val addMark: String? get() {
        return extendModel?.addMark
    }

    val isPeelOffMsg: Boolean get() {
        val msgType = msgType
        // True for undefined types, friend applications, user and input status,
        // joinSpecialEfficacy, and team groupNotice messages whose notification type is applyTeam.
        // Reading attachment here triggers the lazy parse.
        return if (MsgTypeEnum.isUndefMsg(msgType.type)
            || msgType == MsgTypeEnum.friendApply
            || msgType == MsgTypeEnum.userStatus
            || msgType == MsgTypeEnum.inputStatus
            || msgType == MsgTypeEnum.joinSpecialEfficacy
            || (isTeam && msgType == MsgTypeEnum.groupNotice
                    && attachment is NotificationAttachment
                    && TeamNoticeTypeEnum.applyTeam.type == (attachment as? NotificationAttachment)?.type)
        ) true
        else false
    }

    /**
     * 重新显示离线消息
     */
    @Ignore
    var offlineMsg:Int? = null
    /**
     * Any non-null value, including 0, marks the message as offline.
     */
    val isOfflineMsg get() = offlineMsg!= null

    /**
     * 是否能缓存本地数据库
     */
    val isSaveLocDB: Boolean get() {
        // Persistence depends on type-code order: only codes up to mineMsgType's are kept, and
        // undef, inputStatus, userStatus and joinSpecialEfficacy are excluded even inside that
        // range.
        return (msgType != MsgTypeEnum.undef
                && msgType.type <= MsgTypeEnum.mineMsgType().type
                && msgType != MsgTypeEnum.inputStatus
                && msgType != MsgTypeEnum.userStatus
                && msgType != MsgTypeEnum.joinSpecialEfficacy)
    }

    /**
     * Delegates the notice classification to MsgTypeEnum by code.
     */
    val isNoticeMsg: Boolean get() = MsgTypeEnum.isNoticeMsg(contentType)

    /**
     * Covers single withdraw, double withdraw and team double withdraw.
     */
    fun isWithdrawMsg() = contentType == MsgTypeEnum.withdrawDouble.type
            || contentType == MsgTypeEnum.withdrawDoubleTeam.type
            || contentType == MsgTypeEnum.withdraw.type

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object  CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            return ChatMessage(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            // Returns an array of nulls of the requested size for the parcel framework to fill.
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order must match both the Parcel constructor and readFromParcel. Caches, UI flags,
     * tranText, buildingCMessages and buildingId are not written, so they reset on the receiving
     * side. offlineMsg uses writeValue so null survives.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.ownerId)
        dest.writeString(this.contactId)
        dest.writeString(this.messageType)
        dest.writeString(this.chatId)
        dest.writeString(this.userId)
        dest.writeInt(this.contentType)
        dest.writeString(this.message)
        dest.writeLong(this.createTime)
        dest.writeLong(this.readTime)
        dest.writeString(this.cipher)
        dest.writeInt(this.direct)
        dest.writeInt(this.messageState)
        dest.writeString(this.extend)
        dest.writeString(this.fromUserId)
        dest.writeValue(offlineMsg)
    }
}
