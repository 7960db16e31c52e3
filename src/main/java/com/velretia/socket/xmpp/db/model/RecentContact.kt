/*
 * Stores one recent-chat row per contactId in the Room table recent_chat. Each row holds the last
 * message summary, unread counts, pin and mute data, and sender display fields. The class also
 * extends BaseNode so the same object can sit in a node-tree list. Fields marked @Ignore and
 * @Transient hold view state only and are neither stored in the table nor serialized. Helpers turn
 * null sender fields into empty strings, and cloneContact builds a detached copy field by field.
 */
package com.velretia.socket.xmpp.db.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.annotation.RuntimeAnnotation
import contact.ContactIdSet
import com.chad.library.adapter.base.entity.node.BaseNode
import com.velretia.socket.uikit.enums.TeamRole
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import java.io.Serializable

/**
 * A composite index can be used only from its leftmost column, so the second index can serve
 * topTime then time, and the third is used only when chatDisturb is constrained.
 */
@Entity(
    tableName = "recent_chat",
    indices = [Index(value = ["contactId"]),
        Index(value = ["topTime", "time"]),
        Index(value = ["chatDisturb", "topTime", "time"])
    ]
)
/**
 * Room and cloneContact both create instances through this no-argument constructor and then assign
 * each var.
 */
class RecentContact @RuntimeAnnotation constructor() : BaseNode(), Serializable {

    /**
     * Not stored and not serialized, so a loaded or deserialized object starts with null here.
     */
    @Ignore
    @Transient
    var searchContent: String? = null

    /**
     * 会话内容
     */
    var lastMsg: String = ""

    /**
     * 消息类型
     */
    var msgType: Int = 0

    /**
     * 会话id
     */
    @PrimaryKey
    var contactId: String =""

    /**
     * 用户账号
     */
    var account: String? = null

    /**
     * owner userId
     */
    var ownerId: String =""

    /**
     * 发送消息人昵称
     */
    var fromNickname: String? = null

    /**
     * 发送消息人头像
     */
    var fromAvatar: String? = null

    /**
     * 发送消息人群昵称
     */
    var sendName: String? = null

    /**
     * 消息草稿
     */
    var draft: String? = null

    /**
     * 未读数
     */
    var unReadCount: Long = 0

    /**
     * 私密未读数
     */
    var secretUnReadCount: Long = 0
    /**
     * 会话类型
     */
    var sessionType: String =SessionTypeEnum.P2P.value

    /**
     * 聊天时信息状态
     */
    var msgStatus: Int =MsgStatusEnum.sending.status

    /**
     * 是否被@
     */
    var aitSelf: Int = 0

    /**
     * 最后一条状态的时间
     */
    var time: Long = 0

    /**
     * 免打扰
     */
    var chatDisturb: Int = 0

    var top: Boolean = false

    /**
     * 置顶的时间
     */
    var topTime: Long = 0

    /**
     * 头像挂件
     */
    var pendantUrl: String? = null

    /**
     * 靓号标识
     */
    var beautifulNumber: Int = 0

    /**
     * 会员类型
     */
    var vipType: Int = 0

    /**
     * 会员等级
     */
    var vipGrade: Int = 0

    /**
     * 铭牌id
     */
    var nameplate: Int = 0

    /**
     * 黑钻等级
     */
    var blackDiamond: Int = 0

    /**
     * 唯一性
     */
    var only: Int = 0

    /**
     * 昵称颜色
     */
    var nickNameColour: Int = 0

    /**
     * 昵称表情
     */
    var nicknameEmoji: String? = null

    /**
     * 专属超会标识
     */
    var specialSvip: Int = 0

    /**
     * 最后一条消息时间戳
     */
    var lastTimestamp: Long = 0

    /**
     * 发送生效时间
     */
    var sendEfficacyTime: Long = 0

    /**
     * 呼叫状态
     */
    var callStatus: Int = 0

    /**
     * 风控状态码
     */
    var riskFlag = 0

    /**
     * 实名状态
     */
    var realName: Int = 0

    /**
     * 群容量
     */
    var groupMaxCount: Int = 0

    /**
     * 群聊时有人@你的时间
     */
    var aitTime: Long = 0L

    /**
     * 群聊时有人@你的消息id
     */
    var aitMsgId: String? = null

    /**
     * 拦截聊天设置
     */
    var protect: Int = 0

    /**
     * 群内角色
     */
    var role: Int = TeamRole.Member.role

    @Ignore
    @Transient
    override val childNode: MutableList<BaseNode>? = null

    /**
     * Selection state for the list only; it is not stored, but cloneContact carries it over.
     */
    @Ignore
    @Transient
    var isSelect: Boolean = false

    /**
     * Maps a null avatar to an empty string so isNullFrom can test emptiness without null checks;
     * getFromNick applies the same rule to the nickname.
     */
    fun getFromHeader(): String {
        return if (fromAvatar == null) "" else fromAvatar!!
    }

    fun getFromNick(): String {
        return if (fromNickname == null) "" else fromNickname!!
    }

    fun isNoticeMsg(): Boolean {
        // The result depends on msgType alone, so a fresh row with msgType 0 gets whatever
        // MsgTypeEnum reports for 0.
        return MsgTypeEnum.isNoticeMsg(msgType)
    }

    fun isNullFrom(): Boolean {
        // True only when contactId is absent from ContactIdSet.getIds() and both nickname and
        // avatar count as empty. The set check runs first, and a listed id or a non-empty nickname
        // alone returns false.
        return !ContactIdSet.getIds().contains(contactId) && getFromNick().isEmptyBase() && getFromHeader().isEmptyBase()
    }

    /**
     * Every copied field is a primitive or an immutable String, so later edits to either object do
     * not reach the other. searchContent is not copied and starts as null. A new stored field must
     * also be added here, or clones will lose it.
     */
    fun cloneContact(): RecentContact {
        return RecentContact().also {
            it.isSelect = this.isSelect
            it.top = this.top
            it.topTime = this.topTime
            it.lastMsg = this.lastMsg
            it.msgType = this.msgType
            // The clone keeps the same primary key, so it stands for the same recent_chat row.
            it.contactId = this.contactId
            it.account = this.account
            it.ownerId = this.ownerId
            it.fromNickname = this.fromNickname
            it.fromAvatar = this.fromAvatar
            it.sendName = this.sendName
            it.draft = this.draft
            it.unReadCount = this.unReadCount
            it.secretUnReadCount = this.secretUnReadCount
            it.sessionType = this.sessionType
            it.msgStatus = this.msgStatus
            it.aitSelf = this.aitSelf
            it.time = this.time
            it.chatDisturb = this.chatDisturb
            it.pendantUrl = this.pendantUrl
            it.beautifulNumber = this.beautifulNumber
            it.vipType = this.vipType
            it.vipGrade = this.vipGrade
            it.nameplate = this.nameplate
            it.blackDiamond = this.blackDiamond
            it.only = this.only
            it.nickNameColour = this.nickNameColour
            it.nicknameEmoji = this.nicknameEmoji
            it.specialSvip = this.specialSvip
            it.lastTimestamp = this.lastTimestamp
            it.sendEfficacyTime = this.sendEfficacyTime
            it.callStatus = this.callStatus
            it.riskFlag = this.riskFlag
            it.realName = this.realName
            it.groupMaxCount = this.groupMaxCount
            it.aitTime = this.aitTime
            it.aitMsgId = this.aitMsgId
            it.protect = this.protect
            it.role = this.role
        }
    }
}
