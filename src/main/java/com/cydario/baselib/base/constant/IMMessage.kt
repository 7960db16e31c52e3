/*
 * Contract for a chat message as the app sees it: session routing, sender and team identity,
 * content and timestamp, delivery state, and many sender display fields. Only fromExtend,
 * attachment, msgStatus and isChecked are mutable, and direction changes go through setDirect, so
 * these are the only values an implementation must let callers update after construction.
 * isTheSame defines message identity for comparisons, and MsgAttachment supplies any extra
 * payload.
 */
package com.cydario.baselib.base.constant

interface IMMessage {
    val sessionId: String

    // 会话类型
    val sessionType: SessionTypeEnum
    val fromTeamHeader: String?

    // 发送者账号
    val fromAccount: String

    val fromNick: String

    // 消息内容
    val content: String

    val fontColor: String?

    val fromHeader: String?

    var fromExtend: String?

    // 消息方向
    val directMethod: MsgDirectionEnum

    /**
     * directMethod is read-only, so changing a message's direction must go through this method.
     */
    fun setDirect(direct: MsgDirectionEnum)

    // 所属群ID
    val fromTeamAccount: String?

    // 所属群名
    val fromTeamName: String?
    val isOnly: Int
    // 消息时间戳
    val time: Long

    // 消息唯一标识ID
    val uuid: String

    // 消息类型
    val msgType: MsgTypeEnum?

    // 阅后即焚标识
    val isBurning: Boolean
    // 阅后即焚时间
    val burningTime: Int
    val fromId: String?

    val fromGrade: String?

    val forward: Int
    // 自动回复标识
    val autoreply: Int

    /**
     * 获取消息附件
     *
     * @return 消息附件
     */
    var attachment: MsgAttachment?

    // 消息发送状态
    var msgStatus: MsgStatusEnum

    val nicknameEmoji: String?

    val specialSvip: Int
    val nameplateVip: Int
    val vipGrade: Int
    val vipType: Int
    val blackDiamond: Int
    val bubbleUrl: String?
    val pendantUrl: String
    val nickNameColour: Int
    val teamNicknameEmoji: String?
    val role: Int
    val realName: Int
    val ranking: Int
    val beautifulNumber: Int
    val groupBeautifulNumber: Int?
    val groupHair: Int
    val groupEffects: String? //群效果
    val tipsType: Int //提示

    var isChecked:Boolean?
    /**
     * 是否是同一条消息
     * @param other 比较的消息
     * @return 是否是同一条消息
     */
    fun isTheSame(other: IMMessage?): Boolean
    val isTeam: Boolean

}
