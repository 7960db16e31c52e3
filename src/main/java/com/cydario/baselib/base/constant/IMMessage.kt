package com.cydario.baselib.base.constant

interface IMMessage {
    fun getSessionId(): String

    // 会话类型
    fun getSessionType(): SessionTypeEnum
    fun getFromTeamHeader(): String

    // 发送者账号
    fun getFromAccount(): String

    fun getFromNick(): String

    // 消息内容
    fun getContent(): String

    fun getFontColor(): String

    fun getFromHeader(): String

    var fromExtend: String?

    // 消息方向
    fun getDirectMethod(): MsgDirectionEnum

    /**
     * Direction can be set here, so getDirectMethod may change after the message is built.
     */
    fun setDirect(direct: MsgDirectionEnum)

    // 所属群ID
    fun getFromTeamAccount(): String

    // 所属群名
    fun getFromTeamName(): String
    fun isOnly(): Int
    // 消息时间戳
    fun getTime(): Long

    // 消息唯一标识ID
    fun getUuid(): String

    // 消息类型
    fun getMsgType(): MsgTypeEnum?

    // 阅后即焚标识
    fun isBurning(): Boolean
    // 阅后即焚时间
    fun getBurningTime(): Int
    fun getFromId(): String

    fun getFromGrade(): String

    val forward: Int
    // 自动回复标识
    fun getAutoreply(): Int

    /**
     * 获取消息附件
     *
     * @return 消息附件
     */
    fun getAttachment(): MsgAttachment?

    fun setAttachment(msgAttachment: MsgAttachment?)

    // 消息发送状态
    fun getMsgStatus(): MsgStatusEnum

    fun setMsgStatus(status: MsgStatusEnum)

    fun getNicknameEmoji():String

    fun getSpecialSvip():Int
    fun getNameplateVip():Int
    fun getVipGrade():Int
    fun getVipType():Int
    fun getBlackDiamond():Int
    fun getBubbleUrl():String
    fun getPendantUrl():String
    fun getNickNameColour():Int
    fun getTeamNicknameEmoji():String
    fun getRole():Int
    fun getRealName():Int
    fun getRanking():Int
    fun getBeautifulNumber():Int
    /**
     * Only this badge getter returns a nullable value, so callers must handle a missing value
     * rather than assume zero.
     */
    fun getGroupBeautifulNumber():Int?
    fun getGroupHair():Int
    fun getGroupEffects():String? //群效果
    fun getTipsType():Int //提示

    /**
     * Nullable, so readers must handle null as well as true and false.
     */
    var isChecked:Boolean?
    /**
     * 是否是同一条消息
     * @param other 比较的消息
     * @return 是否是同一条消息
     */
    fun isTheSame(other: IMMessage): Boolean
    fun isTeam(): Boolean

}
