/*
 * Holds one sender's display data for chat rendering: the span info, nickname, avatar, bubble,
 * font colour and pendant. It also keeps a process-wide cache of these elements keyed by a string
 * id. Elements are filled through setSpan from a User, Member or IMMessage. The isTheSame
 * overloads compare a cached element with fresh data, so the companion's add methods can skip a
 * rebuild when nothing changed. Message-based caching first looks up the stored group member or
 * friend and falls back to the message's own fields. Entries sit behind soft references, so a key
 * can stay in the map after its element is gone.
 */
package com.cydario.main.model

import android.text.TextUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.uikit.model.SpanVo
import java.lang.ref.SoftReference

class UserElement {
    var user: SpanVo? = null
    var nickname: String? = null
    var portrait: String? = null
    var bubbleUrl: String? = null
    var fontColor: String? = null
    var pendantUrl: String? = null
    var updateTime: Long? = null

    /**
     * Reads every field except the id through message.extendModel, so when that model is null the
     * check passes only if the element's matching fields are null too.
     */
    fun isTheSame(message: ChatMessage): Boolean {
        return if (user?.id == message.userId
            && portrait == message.extendModel?.fromAvatar
            && nickname == message.extendModel?.fromNickName
            && bubbleUrl == message.extendModel?.bubbleUrl
            && fontColor == message.extendModel?.fontColor
            && pendantUrl == message.extendModel?.pendantUrl
            && user?.role == message.extendModel?.role
            && user?.vipType == message.extendModel?.vipType
            && user?.vipGrade == message.extendModel?.vipGrade
            && user?.realName == message.extendModel?.realName
            && user?.vipColor?.type == message.extendModel?.nickNameColour
            && user?.ranking == message.extendModel?.ranking
            && user?.isOnly == message.extendModel?.isOnly
            && user?.blackDiamond == message.extendModel?.blackDiamond
            && user?.beautifulNumber == message.extendModel?.beautifulNumber
        ) {
            return true
        } else {
            false
        }
    }

    /**
     * Compares nickname with showName, the same field setSpan(User) copies, so an element just
     * built from this user matches it until one of the listed fields changes.
     */
    fun isTheSame(nUser: User): Boolean {
        return if (user?.id == nUser.id
            && portrait == nUser.portrait
            && nickname == nUser.showName
            && bubbleUrl == nUser.bubbleUrl
            && fontColor == nUser.fontColor
            && pendantUrl == nUser.pendantUrl
            && user?.role == nUser.role
            && user?.vipType == nUser.vipType
            && user?.vipGrade == nUser.vipGrade
            && user?.vipColor?.type == nUser.nickNameColour
            && user?.ranking == nUser.ranking
            && user?.isOnly == nUser.only
            && user?.realName == nUser.realName
            && user?.blackDiamond == nUser.blackDiamond
            && user?.beautifulNumber == nUser.beautifulNumber
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Uses name as the nickname source and userId as the id, matching what setSpan(Member) copies.
     */
    fun isTheSame(nUser: Member): Boolean {
        return if (user?.id == nUser.userId
            && portrait == nUser.portrait
            && nickname == nUser.name
            && bubbleUrl == nUser.bubbleUrl
            && fontColor == nUser.fontColor
            && pendantUrl == nUser.pendantUrl
            && user?.role == nUser.role
            && user?.vipType == nUser.vipType
            && user?.vipGrade == nUser.vipGrade
            && user?.vipColor?.type == nUser.nickNameColour
            && user?.ranking == nUser.ranking
            && user?.isOnly == nUser.only
            && user?.realName == nUser.realName
            && user?.blackDiamond == nUser.blackDiamond
            && user?.beautifulNumber == nUser.beautifulNumber
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Stores whatever name.toProtect returns for the given flag, so the nickname can differ from
     * the raw name passed in.
     */
    fun setName(name: String, isProtection: Boolean) {
        nickname = name.toProtect(isProtection)
    }

    /**
     * Writes into the span object, so nothing happens when user has not been set by setSpan.
     */
    fun setRanking(ranking: Int) {
        user?.ranking = ranking
    }

    fun setRole(role: Int) {
        user?.role = role
    }

    /**
     * Overwrites the display fields from the source, and every one of them becomes null when the
     * source is null; updateTime is left unchanged.
     */
    fun setSpan(source: User?) {
        user = SpanVo.obtain(source)
        portrait = source?.portrait
        bubbleUrl = source?.bubbleUrl
        fontColor = source?.fontColor
        pendantUrl = source?.pendantUrl
        nickname = source?.showName
    }

    fun setSpan(source: Member?) {
        user = SpanVo.obtain(source)
        portrait = source?.portrait
        bubbleUrl = source?.bubbleUrl
        fontColor = source?.fontColor
        pendantUrl = source?.pendantUrl
        nickname = source?.name
    }

    fun setSpan(source: IMMessage?) {
        user = SpanVo.obtain(source)
        portrait = source?.fromHeader
        bubbleUrl = source?.bubbleUrl
        fontColor = source?.fontColor
        pendantUrl = source?.pendantUrl
        nickname = source?.fromNick
    }

    companion object {
        // Soft references let cached elements be reclaimed under memory pressure
        private var cacheUserElement = HashMap<String, SoftReference<UserElement>>()

        /**
         * Stores only when both portrait and nickname pass isEmptyBase as non-empty. An element
         * missing either is dropped silently, so later lookups miss and callers rebuild it each
         * time.
         */
        fun addCache(cacheId: String, element: UserElement?) {
            if (element == null) return
            if (!element.portrait.isEmptyBase() && !element.nickname.isEmptyBase()) {
                cacheUserElement[cacheId] = SoftReference(element)
            }
        }

        /**
         * Outgoing messages, notice messages and messages without a sender nickname are never
         * cached.
         */
        suspend fun addCacheUserElement(message: ChatMessage) {
            if (message.directMethod == MsgDirectionEnum.Out || message.isNoticeMsg) return
            if (message.extendModel?.fromNickName.isEmptyBase()) return
            val isSelf = message.directMethod == MsgDirectionEnum.Out && userId == message.fromAccount
            // Any live cached element for this key wins and is not refreshed, unlike the Member
            // and User overloads, which compare with isTheSame first.
            val curElement = getCacheUserElement(message.cacheId)
            if (curElement != null) {
                return
            }
            val element = UserElement()
            // For team messages the stored member record is preferred. The ranking always comes
            // from the message, even when the member record supplies the other fields.
            if (message.isTeam && !isSelf) {
                val dbMember = GroupManager.instance.getByMemberId(message.sessionId, message.fromAccount)
                if (dbMember != null) {
                    element.setSpan(dbMember)
                } else {
                    element.setSpan(message)
                }
                element.setRanking(message.ranking)
                element.updateTime = message.createTime
                addCache(message.cacheId, element)
            } else {
                if (!isSelf) {
                    val user = UserManager.instance.getByFriendId(message.fromAccount)
                    if (user != null) {
                        element.setSpan(user)
                    } else {
                        element.setSpan(message)
                    }
                    element.updateTime = message.createTime
                    addCache(message.cacheId, element)
                } else {
                    element.updateTime = message.createTime
                    addCache(message.cacheId, element)
                }
            }
        }

        fun clearCache() {
            cacheUserElement.clear()
        }

        /**
         * If the soft reference has been cleared, this returns null just as for a missing key, so
         * callers cannot tell the two cases apart.
         */
        fun getCacheUserElement(keyId: String): UserElement? {
            return if (cacheUserElement.containsKey(keyId)) cacheUserElement[keyId]?.get()
            else null
        }

        /**
         * The key is userId followed by groupId as plain concatenation. It returns false only when
         * a live cached element already matches. It returns true after a rebuild, even if addCache
         * then refuses to store the element.
         */
        fun addCacheUserElement(member: Member): Boolean {
            val curElement = getCacheUserElement(member.userId + member.groupId)
            if (curElement != null && curElement.isTheSame(member)) {
                return false
            }
            val element =
                UserElement()
            element.setSpan(member)
            // For the signed-in user's own entry with no font colour, the skin's send text colour
            // is used when a skin is configured.
            if (member.userId == userId && TextUtils.isEmpty(element.fontColor) && ConfigOptions.skin != null) {
                element.fontColor = ConfigOptions.skin!!.conversation.sendTextColor
            }
            addCache(member.userId + member.groupId, element)
            return true
        }

        /**
         * The key is user.id followed by chatId, so the same user gets a separate entry in each
         * chat.
         */
        fun addCacheUserElement(user: User, chatId: String): Boolean {
            val curElement = getCacheUserElement(user.id + chatId)
            if (curElement != null && curElement.isTheSame(user)) {
                return false
            }
            val element =
                UserElement()
            element.setSpan(user)
            if (user.id == userId && TextUtils.isEmpty(element.fontColor) && ConfigOptions.skin != null) {
                element.fontColor = ConfigOptions.skin!!.conversation.sendTextColor
            }
            addCache(user.id + chatId, element)
            return true
        }
    }
}
