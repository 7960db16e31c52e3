package com.cydario.commonlib.uikit.model

import com.velretia.socket.model.NewsFriendModel
import com.velretia.socket.model.TeamNoticeModel
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.commonlib.uikit.enums.VipColorType

/**
 * Display attributes for a user's name. Every obtain overload fills a new instance from a
 * different source model, so all sources share one shape.
 */
class SpanVo {
    var id: String = ""
    var nickName: String = ""
    var nicknameEmoji: String? = null
    var words: String? = null
    var beautifulNumber: Int = 0
    var ranking: Int = 0
    var isOnly: Int = 0
    var vipGrade: Int = 0
    var vipType: Int = 0
    var vipColor: VipColorType = VipColorType.RED
    var direct: Int = 0
    var isHideId: Boolean = false
    var nameplate: Int = 0
    var role: Int = 0
    var specialSvip: Int = 0
    var realName: Int = 0
    var blackDiamond: Int = 0


    /**
     * Resets every field to the same value a new SpanVo() holds, so a reused instance carries
     * nothing over from its last user.
     */
    fun release() {
        id = ""
        nickName = ""
        words = null
        beautifulNumber = 0
        ranking = 0
        isOnly = 0
        vipGrade = 0
        vipType = 0
        vipColor = VipColorType.RED
        direct = 0
        isHideId = false
        nameplate = 0
        role = 0
        specialSvip = 0
        realName = 0
        blackDiamond = 0
        nicknameEmoji = null
    }

    companion object {
        /**
         * Takes the colour as a raw Int and maps it through VipColorType.typeOfValue. Role,
         * ranking and isHideId keep their defaults.
         */
        @JvmStatic
        fun obtain(
            id: String, nickName: String = "", beautifulNumber: Int = 0, vipType: Int = 0, vipColor: Int = 0,
            direct: Int = 0, isOnly: Int = 0, vipGrade: Int = 0, nameplate: Int = 0
            , specialSvip: Int = 0, blackDiamond: Int = 0, nicknameEmoji: String? = null, realName: Int = 0
        ): SpanVo {
            val spanVo = SpanVo()
            spanVo.id = id
            spanVo.nickName = nickName
            spanVo.nicknameEmoji = nicknameEmoji
            spanVo.blackDiamond = blackDiamond
            spanVo.beautifulNumber = beautifulNumber
            spanVo.vipType = vipType
            // beautifulNumber 1 forces RED unless vipType is 2. For example, beautifulNumber 1,
            // vipType 1 and colour 3 give RED, while vipType 2 gives typeOfValue(3).
            spanVo.vipColor = if (beautifulNumber == 1 && vipType != 2) {
                VipColorType.RED
            } else VipColorType.typeOfValue(vipColor)
            spanVo.direct = direct
            spanVo.isOnly = isOnly
            spanVo.vipGrade = vipGrade
            spanVo.nameplate = nameplate
            spanVo.specialSvip = specialSvip
            spanVo.realName = realName
            return spanVo
        }

        @JvmStatic
        fun obtain(user: IMMessage?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.getFromAccount()
                spanVo.nickName = it.getFromNick()
                spanVo.beautifulNumber = it.getBeautifulNumber()
                spanVo.isOnly = it.isOnly()
                spanVo.vipType = it.getVipType()
                spanVo.vipType = it.getVipType()
                spanVo.specialSvip = it.getSpecialSvip()
                spanVo.vipGrade = it.getVipGrade()
                spanVo.nicknameEmoji = it.getNicknameEmoji()
                spanVo.nameplate = it.getNameplateVip()
                spanVo.realName = it.getRealName()
                spanVo.role = it.getRole()
                spanVo.ranking = it.getRanking()
                spanVo.blackDiamond = it.getBlackDiamond()

                spanVo.vipColor = if (spanVo.beautifulNumber == 1  && spanVo.vipType != 2) {
                    VipColorType.RED
                } else VipColorType.typeOfValue(it.getNickNameColour())
            }
            return spanVo
        }

        @JvmStatic
        fun obtain(userId: String, user: ChatMessage.Extend?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = userId
                spanVo.nickName = it.getFromNickName() ?:""
                spanVo.beautifulNumber = it.getBeautifulNumber()?.toInt() ?:0
                spanVo.isOnly = it.isOnly()?.toInt() ?:0
                spanVo.vipType = it.getVipType()?.toInt() ?:0
                spanVo.vipType = it.getVipType()?.toInt() ?:0
                spanVo.specialSvip = it.getSpecialSvip()?.toInt() ?:0
                spanVo.vipGrade = it.getVipGrade()?.toInt() ?:0
                spanVo.nicknameEmoji = it.getNicknameEmoji() ?:""
                spanVo.nameplate = it.getNameplate()?.toInt() ?:0
                spanVo.role = it.getRole()?.toInt() ?:0
                spanVo.realName = it.getRealName()?.toInt() ?:0
                spanVo.blackDiamond = it.getBlackDiamond()?.toInt() ?:0

                spanVo.vipColor = if (spanVo.beautifulNumber == 1  && spanVo.vipType != 2) {
                    VipColorType.RED
                } else VipColorType.typeOfValue(it.getNickNameColour()?.toInt() ?: 1)
            }
            return spanVo
        }

        @JvmStatic
        fun obtain(user: Member?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.getUserId()
                spanVo.nickName = it.getName()
                spanVo.beautifulNumber = it.getBeautifulNumber()
                spanVo.isOnly = it.getOnly()
                spanVo.vipType = it.getVipType()
                spanVo.vipGrade = it.getVipGrade()
                spanVo.nameplate = it.getNameplate()
                spanVo.specialSvip = it.getSpecialSvip()
                spanVo.blackDiamond = it.getBlackDiamond()
                spanVo.nicknameEmoji = it.getNicknameEmoji()
                spanVo.realName = it.getRealName()
                spanVo.role = it.getRole()
                spanVo.ranking = it.getRanking()

                spanVo.vipColor =if (spanVo.beautifulNumber == 1  && spanVo.vipType != 2) {
                    VipColorType.RED
                } else VipColorType.typeOfValue(it.getNickNameColour())
            }
            return spanVo
        }

        @JvmStatic
        fun obtain(recent: RecentContact): SpanVo {
            val spanVo = SpanVo()
            spanVo.id = recent.getContactId()
            spanVo.nickName = recent.getFromNick()
            // Contact "103" only gets id and nickname
            if ("103" != recent.getContactId()) {
                spanVo.beautifulNumber = recent.getBeautifulNumber()
                spanVo.isOnly = recent.getOnly()
                spanVo.vipType = recent.getVipType()
                spanVo.vipGrade = recent.getVipGrade()
                spanVo.nameplate = recent.getNameplate()
                spanVo.realName = recent.getRealName()
                spanVo.specialSvip=recent.getSpecialSvip()
                spanVo.blackDiamond = recent.getBlackDiamond()
                spanVo.nicknameEmoji = recent.getNicknameEmoji()
                spanVo.vipColor = VipColorType.typeOfValue(recent.getNickNameColour())
            }
            return spanVo
        }

        @JvmStatic
        fun obtain(user: NewsFriendModel?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.getUserId()
                spanVo.nickName = it.getNickName()
                spanVo.beautifulNumber = it.getBeautifulNumber()
                spanVo.isOnly = it.isOnly()
                spanVo.vipType = it.getVipType()
                spanVo.vipGrade = it.getVipGrade()
                spanVo.nameplate = it.getNameplate()
                spanVo.specialSvip = it.getSpecialSvip()
                spanVo.blackDiamond = it.getBlackDiamond()
                spanVo.realName = it.getRealName()
                spanVo.nicknameEmoji = it.getNicknameEmoji()

                spanVo.vipColor = if (spanVo.beautifulNumber == 1 && spanVo.vipType != 2) {
                    VipColorType.RED
                } else VipColorType.typeOfValue(it.getNickNameColour())
            }
            return spanVo
        }
        @JvmStatic
        fun obtain(user: TeamNoticeModel?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                // A null user id becomes "" so id stays non-null.
                spanVo.id = it.getUserId() ?:""
                spanVo.nickName = it.getName()
                spanVo.beautifulNumber = it.getBeautifulNumber()
                spanVo.isOnly = it.isOnly()
                spanVo.vipType = it.getVipType()
                spanVo.vipGrade = it.getVipGrade()
                spanVo.nameplate = it.getNameplate()
                spanVo.realName = it.getRealName()
                spanVo.blackDiamond = it.getBlackDiamond()
                spanVo.specialSvip=it.getSpecialSvip()
                spanVo.nicknameEmoji = it.getNicknameEmoji()

                spanVo.vipColor = if (spanVo.beautifulNumber == 1 && spanVo.vipType != 2) {
                    VipColorType.RED

                } else VipColorType.typeOfValue(it.getNickNameColour())
            }
            return spanVo
        }

        @JvmStatic
        fun obtain(user: Friend?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.getId()
                spanVo.nickName = it.getShowName()
                spanVo.nicknameEmoji = it.getNicknameEmoji()
                spanVo.beautifulNumber = it.getBeautifulNumber()
                spanVo.isOnly = it.getOnly()
                spanVo.vipType = it.getVipType()
                spanVo.vipGrade = it.getVipGrade()
                spanVo.realName = it.getRealName()
                spanVo.blackDiamond = it.getBlackDiamond()
                if (it is User) {
                    val user = it as User
                    spanVo.specialSvip = user.getSpecialSvip()
                    spanVo.nameplate = user.getNameplate()
                    // Ranking is copied only when both ranking and role are positive. Otherwise it
                    // stays 0.
                    if (user.getRanking() > 0 && user.getRole() > 0) {
                        spanVo.ranking = user.getRanking()
                    }
                    if (user.getRole() > 0) {
                        spanVo.role = user.getRole()
                    }
                    // direct becomes 1 only when isLeft() is true.
                    spanVo.direct = if (user.isLeft()) 1 else 0
                }
                spanVo.vipColor = VipColorType.typeOfValue(it.getSvipColor())
            }
            return spanVo
        }

        @JvmStatic
        fun obtain(user: Friend?, isHideId: Boolean = false, isSetNickName: Boolean = true): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.getId()
                if (isSetNickName) {
                    spanVo.nickName = it.getNickName()
                }
                spanVo.realName = it.getRealName()
                spanVo.beautifulNumber = it.getBeautifulNumber()
                spanVo.isOnly = it.getOnly()
                spanVo.vipGrade = it.getVipGrade()
                spanVo.blackDiamond = it.getBlackDiamond()
                spanVo.nicknameEmoji = it.getNicknameEmoji()
                spanVo.vipType = it.getVipType()
                spanVo.vipColor = VipColorType.typeOfValue(it.getSvipColor())

                if (it is User) {
                    val user = it as User
                    spanVo.specialSvip = user.getSpecialSvip()
                    spanVo.nameplate = user.getNameplate()
                    if (user.getRanking() > 0 && user.getRole() > 0) {
                        spanVo.ranking = user.getRanking()
                    }
                    if (user.getRole() > 0) {
                        spanVo.role = user.getRole()
                    }
                    spanVo.direct = if (user.isLeft()) 1 else 0

                    // Hidden only when requested, when the friend is a User, and when a setting
                    // exists with state 1. A null setting gives false.
                    if (isHideId) {
                        val setting = user.getSetting()
                        spanVo.isHideId = setting != null && setting.getHideIdState() == 1
                    }
                }
            }
            return spanVo
        }
    }
}
