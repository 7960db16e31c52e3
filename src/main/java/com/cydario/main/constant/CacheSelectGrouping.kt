/*
 * Holds one soft-referenced list of GroupingVo, built from groups, recent contacts or users, for a
 * later reader to take once. Each add method maps its source rows into GroupingVo and replaces
 * whatever list was cached. getCacheUsers appends the cached list to a caller's list and then
 * empties the cache. Because the list sits behind a SoftReference, the garbage collector may drop
 * it before it is read, and then the reader gets nothing.
 */
package com.cydario.main.constant

import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.main.model.GroupingVo
import java.lang.ref.SoftReference

object CacheSelectGrouping {
    private var cacheGrouping: SoftReference<List<GroupingVo>>? = null

    @JvmStatic
    fun clearUser() {
        cacheGrouping?.clear()
        cacheGrouping = null
    }

    //添加群组
    fun addCacheGroups(users: List<Group>) {
        cacheGrouping?.clear()
        val datas = mutableListOf<GroupingVo>()
        users.forEach {
            // Groups get 2 as the fifth argument, an empty fourth argument, and zeros for the
            // fields that users and contacts fill in.
            datas += GroupingVo(
                it.id,
                it.cover,
                it.name,
                "",
                2,
                it.beautifulNumber,
                0,
                it.nicknameColour,
                0,
                0,
                0,
                0,
                0,
                it.nicknameEmoji,
                it.groupNo
            )
        }
        cacheGrouping = SoftReference(datas)
    }

    //添加联系人
    fun addCacheRecentContacts(users: List<RecentContact>) {
        cacheGrouping?.clear()
        val datas = mutableListOf<GroupingVo>()
        users.forEach {
            // Team sessions are mapped like groups (2) and every other session type like users
            // (1); null avatars and nicknames become empty strings.
            datas += GroupingVo(
                it.contactId,
                it.fromAvatar ?: "",
                it.fromNickname ?: "",
                it.pendantUrl,
                if (it.sessionType == SessionTypeEnum.Team.value) 2 else 1,
                it.beautifulNumber,
                it.vipType,
                it.nickNameColour,
                it.only,
                it.vipGrade,
                it.nameplate,
                it.specialSvip,
                it.blackDiamond,
                it.nicknameEmoji,
                it.account
            )
        }
        cacheGrouping = SoftReference(datas)
    }

    //添加用户
    fun addCacheUsers(users: List<User>) {
        cacheGrouping?.clear()
        val datas = mutableListOf<GroupingVo>()
        users.forEach {
            // A user counts as online when offlineTime is zero or negative.
            datas += GroupingVo(
                it.id,
                it.portrait,
                it.showName,
                it.pendantUrl,
                1,
                it.beautifulNumber,
                it.vipType,
                it.nickNameColour,
                it.only,
                it.vipGrade,
                it.nameplate,
                it.specialSvip,
                it.blackDiamond,
                it.nicknameEmoji,
                account = it.account,
                online = it.offlineTime <= 0
            )
        }
        cacheGrouping = SoftReference(datas)
    }

    /**
     * The list is appended and then cleared, so a second call without a new add leaves users
     * unchanged.
     */
    fun getCacheUsers(users: MutableList<GroupingVo>) {
        if (cacheGrouping != null && cacheGrouping!!.get() != null) {
            users.addAll(cacheGrouping!!.get()!!)
            clearUser()
        }
    }
}
