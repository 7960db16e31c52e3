/*
 * Collects a user's identity and membership attributes into one mutable holder, whatever model
 * they come from. These are id, nickname, emoji, VIP tier and colour, nameplate, role, ranking and
 * several integer flags. Each companion obtain overload creates a fresh instance, copies the
 * fields its source model offers, and leaves the rest at the defaults declared below. A null
 * source yields an all-default instance. Six of the nine overloads derive vipColor with a rule
 * that can force RED, while the RecentContact and both Friend overloads take the colour straight
 * from the source. release puts every field back to its declared default.
 */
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
 * Every field has a non-null default except nicknameEmoji and words; these defaults are what
 * obtain leaves in place when a source lacks a field, and what release restores.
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
    /**
     * RED is both the initial colour and the reset value, so an instance whose colour is never
     * derived keeps RED.
     */
    var vipColor: VipColorType = VipColorType.RED
    var direct: Int = 0
    var isHideId: Boolean = false
    var nameplate: Int = 0
    var role: Int = 0
    var specialSvip: Int = 0
    var realName: Int = 0
    var blackDiamond: Int = 0


    /**
     * Resets all seventeen fields to their declared defaults, making a released instance equal in
     * content to a new SpanVo(); a field added to the class also needs a reset line here to keep
     * that true.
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
         * Builds from raw values rather than a model; ranking, role, isHideId and words are not
         * parameters, so they stay at their defaults, and vipColor arrives as an Int code
         * converted by VipColorType.typeOfValue.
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
            // beautifulNumber 1 with any vipType except 2 forces RED and ignores the colour code:
            // beautifulNumber=1, vipType=1, vipColor=3 gives RED, while vipType=2 passes 3 to
            // typeOfValue; any other beautifulNumber always uses typeOfValue.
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

        /**
         * Maps the message sender: fromAccount becomes id, fromNick becomes nickName and
         * nameplateVip becomes nameplate; unlike the raw-value overload, role and ranking are
         * filled here.
         */
        @JvmStatic
        fun obtain(user: IMMessage?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.fromAccount
                spanVo.nickName = it.fromNick
                spanVo.beautifulNumber = it.beautifulNumber
                spanVo.isOnly = it.isOnly
                spanVo.vipType = it.vipType
                spanVo.vipType = it.vipType
                spanVo.specialSvip = it.specialSvip
                spanVo.vipGrade = it.vipGrade
                spanVo.nicknameEmoji = it.nicknameEmoji
                spanVo.nameplate = it.nameplateVip
                spanVo.realName = it.realName
                spanVo.role = it.role
                spanVo.ranking = it.ranking
                spanVo.blackDiamond = it.blackDiamond

                // This check reads beautifulNumber and vipType back from spanVo, so it has to run
                // after those two are assigned; the colour code comes from nickNameColour.
                spanVo.vipColor = if (spanVo.beautifulNumber == 1  && spanVo.vipType != 2) {
                    VipColorType.RED
                } else VipColorType.typeOfValue(it.nickNameColour)
            }
            return spanVo
        }

        /**
         * The id comes from the userId argument but is assigned only inside the let, so a null
         * extend returns id "" even when userId is given; null numeric fields become 0.
         */
        @JvmStatic
        fun obtain(userId: String, user: ChatMessage.Extend?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = userId
                spanVo.nickName = it.fromNickName ?:""
                spanVo.beautifulNumber = it.beautifulNumber?.toInt() ?:0
                spanVo.isOnly = it.isOnly?.toInt() ?:0
                spanVo.vipType = it.vipType?.toInt() ?:0
                spanVo.vipType = it.vipType?.toInt() ?:0
                spanVo.specialSvip = it.specialSvip?.toInt() ?:0
                spanVo.vipGrade = it.vipGrade?.toInt() ?:0
                // Unlike the other overloads, a missing emoji becomes "" rather than null here.
                spanVo.nicknameEmoji = it.nicknameEmoji ?:""
                spanVo.nameplate = it.nameplate?.toInt() ?:0
                spanVo.role = it.role?.toInt() ?:0
                spanVo.realName = it.realName?.toInt() ?:0
                spanVo.blackDiamond = it.blackDiamond?.toInt() ?:0

                spanVo.vipColor = if (spanVo.beautifulNumber == 1  && spanVo.vipType != 2) {
                    VipColorType.RED
                } else VipColorType.typeOfValue(it.nickNameColour?.toInt() ?: 1)
            }
            return spanVo
        }

        /**
         * Member name becomes nickName and only becomes isOnly; role and ranking are copied, while
         * direct stays 0.
         */
        @JvmStatic
        fun obtain(user: Member?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.userId
                spanVo.nickName = it.name
                spanVo.beautifulNumber = it.beautifulNumber
                spanVo.isOnly = it.only
                spanVo.vipType = it.vipType
                spanVo.vipGrade = it.vipGrade
                spanVo.nameplate = it.nameplate
                spanVo.specialSvip = it.specialSvip
                spanVo.blackDiamond = it.blackDiamond
                spanVo.nicknameEmoji = it.nicknameEmoji
                spanVo.realName = it.realName
                spanVo.role = it.role
                spanVo.ranking = it.ranking

                spanVo.vipColor =if (spanVo.beautifulNumber == 1  && spanVo.vipType != 2) {
                    VipColorType.RED
                } else VipColorType.typeOfValue(it.nickNameColour)
            }
            return spanVo
        }

        /**
         * Takes a non-null contact, and the nickname comes from getFromNick(). There is no RED
         * override here: the colour is always typeOfValue(nickNameColour), and role, ranking and
         * direct stay 0.
         */
        @JvmStatic
        fun obtain(recent: RecentContact): SpanVo {
            val spanVo = SpanVo()
            spanVo.id = recent.contactId
            spanVo.nickName = recent.getFromNick()
            // Contact "103" only gets id and nickname
            if ("103" != recent.contactId) {
                spanVo.beautifulNumber = recent.beautifulNumber
                spanVo.isOnly = recent.only
                spanVo.vipType = recent.vipType
                spanVo.vipGrade = recent.vipGrade
                spanVo.nameplate = recent.nameplate
                spanVo.realName = recent.realName
                spanVo.specialSvip=recent.specialSvip
                spanVo.blackDiamond = recent.blackDiamond
                spanVo.nicknameEmoji = recent.nicknameEmoji
                spanVo.vipColor = VipColorType.typeOfValue(recent.nickNameColour)
            }
            return spanVo
        }

        /**
         * Neither role nor ranking is copied from this model, so both stay 0.
         */
        @JvmStatic
        fun obtain(user: NewsFriendModel?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.userId
                spanVo.nickName = it.nickName
                spanVo.beautifulNumber = it.beautifulNumber
                spanVo.isOnly = it.isOnly
                spanVo.vipType = it.vipType
                spanVo.vipGrade = it.vipGrade
                spanVo.nameplate = it.nameplate
                spanVo.specialSvip = it.specialSvip
                spanVo.blackDiamond = it.blackDiamond
                spanVo.realName = it.realName
                spanVo.nicknameEmoji = it.nicknameEmoji

                spanVo.vipColor = if (spanVo.beautifulNumber == 1 && spanVo.vipType != 2) {
                    VipColorType.RED
                } else VipColorType.typeOfValue(it.nickNameColour)
            }
            return spanVo
        }
        @JvmStatic
        fun obtain(user: TeamNoticeModel?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                // A null userId becomes "" so that id stays non-null.
                spanVo.id = it.userId ?:""
                spanVo.nickName = it.name
                spanVo.beautifulNumber = it.beautifulNumber
                spanVo.isOnly = it.isOnly
                spanVo.vipType = it.vipType
                spanVo.vipGrade = it.vipGrade
                spanVo.nameplate = it.nameplate
                spanVo.realName = it.realName
                spanVo.blackDiamond = it.blackDiamond
                spanVo.specialSvip=it.specialSvip
                spanVo.nicknameEmoji = it.nicknameEmoji

                spanVo.vipColor = if (spanVo.beautifulNumber == 1 && spanVo.vipType != 2) {
                    VipColorType.RED

                } else VipColorType.typeOfValue(it.nickNameColour)
            }
            return spanVo
        }

        /**
         * The nickname comes from showName, and the colour comes from svipColor with no RED
         * override; specialSvip, nameplate, ranking, role and direct are only set when the object
         * is also a User.
         */
        @JvmStatic
        fun obtain(user: Friend?): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.id
                spanVo.nickName = it.showName
                spanVo.nicknameEmoji = it.nicknameEmoji
                spanVo.beautifulNumber = it.beautifulNumber
                spanVo.isOnly = it.only
                spanVo.vipType = it.vipType
                spanVo.vipGrade = it.vipGrade
                spanVo.realName = it.realName
                spanVo.blackDiamond = it.blackDiamond
                if (it is User) {
                    val user = it as User
                    spanVo.specialSvip = user.specialSvip
                    spanVo.nameplate = user.nameplate
                    // Ranking is kept only when the user also has a positive role: ranking 5 with
                    // role 0 leaves ranking at 0.
                    if (user.ranking > 0 && user.role > 0) {
                        spanVo.ranking = user.ranking
                    }
                    if (user.role > 0) {
                        spanVo.role = user.role
                    }
                    // direct is 1 when isLeft is true, otherwise 0.
                    spanVo.direct = if (user.isLeft) 1 else 0
                }
                spanVo.vipColor = VipColorType.typeOfValue(it.svipColor)
            }
            return spanVo
        }

        @JvmStatic
        fun obtain(user: Friend?, isHideId: Boolean = false, isSetNickName: Boolean = true): SpanVo {
            val spanVo = SpanVo()
            user?.let {
                spanVo.id = it.id
                if (isSetNickName) {
                    spanVo.nickName = it.nickName
                }
                spanVo.realName = it.realName
                spanVo.beautifulNumber = it.beautifulNumber
                spanVo.isOnly = it.only
                spanVo.vipGrade = it.vipGrade
                spanVo.blackDiamond = it.blackDiamond
                spanVo.nicknameEmoji = it.nicknameEmoji
                spanVo.vipType = it.vipType
                spanVo.vipColor = VipColorType.typeOfValue(it.svipColor)

                if (it is User) {
                    val user = it as User
                    spanVo.specialSvip = user.specialSvip
                    spanVo.nameplate = user.nameplate
                    if (user.ranking > 0 && user.role > 0) {
                        spanVo.ranking = user.ranking
                    }
                    if (user.role > 0) {
                        spanVo.role = user.role
                    }
                    spanVo.direct = if (user.isLeft) 1 else 0

                    // isHideId becomes true only when requested, the friend is a User, and its
                    // setting is non-null with hideIdState equal to 1; in every other case it
                    // stays false.
                    if (isHideId) {
                        val setting = user.setting
                        spanVo.isHideId = setting != null && setting.hideIdState == 1
                    }
                }
            }
            return spanVo
        }
    }
}
