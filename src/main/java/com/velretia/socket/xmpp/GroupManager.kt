/*
 * Keeps an in-memory layer in front of the group and member repositories and a per-chat map of
 * send timestamps. Groups are cached under id.addUserId() and members under
 * userId.addUserId(groupId), both through soft references, and only the logged-in user's own
 * member rows enter the member cache. Reads try the cache first, fall back to the repository and
 * usually store what they load. Updates either patch the cached object and then write the
 * database, or write the database and then evict the entry so the next read reloads it. Every
 * repository call is wrapped so that failures are logged, cancellation is not logged, and a
 * neutral value (0, null, an empty list or an empty flow) is returned.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.addUserId
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.repo.GroupRepo
import com.velretia.socket.xmpp.db.repo.MemberRepo
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.lang.ref.SoftReference
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class GroupManager {
    /**
     * Last send time per chat id, kept only in memory; unknown chats read as 0 through
     * getSendEfficacyTime.
     */
    private val sendEfficacyTimes = ConcurrentHashMap<String, Long>()
    /**
     * Soft references let the garbage collector reclaim entries, so a present key can still yield
     * null and callers must fall back to GroupRepo.
     */
    private val cacheGroups = ConcurrentHashMap<String, SoftReference<TeamModel>>()
    /**
     * Holds only the logged-in user's own member rows, keyed the same way as Member.uniqueId so
     * lookups and stored ids stay aligned.
     */
    private val cacheMembers = ConcurrentHashMap<String, SoftReference<Member>>()

    private fun addAllCache(groups: MutableList<TeamModel>) {
        groups.forEach {
            addCache(it)
        }
    }

    private fun addCache(team: TeamModel) {
        try {
            cacheGroups[team.id.addUserId()] = SoftReference<TeamModel>(team)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * Always stamps uniqueId and groupId, but caches only when the member is the logged-in user,
     * so lookups for other members always go to MemberRepo.
     */
    private fun addCacheSelfMember(groupId: String, member: Member) {
        addMemberUniqueId(groupId, member)
        if (member.userId == ConfigOptions.getLoginId()) {
            cacheMembers[member.uniqueId] = SoftReference<Member>(member)
        }
    }

    /**
     * The uniqueId built here must match the key that getCacheMemberById builds, so both use
     * userId.addUserId(groupId).
     */
    private fun addMemberUniqueId(groupId: String, member: Member) {
        member.uniqueId = member.userId.addUserId(groupId)
        member.groupId = groupId
    }

    private suspend fun deleteAllByGroupId(groupId: String) {
        try {
            MemberRepo.deleteAllByGroupId(groupId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    internal fun getCacheMemberById(groupId: String, userId: String): Member? {
        val reference = cacheMembers[userId.addUserId(groupId)]
        return reference?.get()
    }

    /**
     * groupIds may be a comma list, e.g. "a,b" handles a and then b: evict the group, delete its
     * members, delete its recent entry. The whole member cache is then cleared, because its keys
     * cannot be filtered by group here.
     */
    private suspend fun removeByIdGroupCache(groupIds: String) {
        groupIds.split(",").forEach {
            removeCache(it)
            deleteAllByGroupId(it)
            RecentManager.getInstance().deleteRecent(it, true)
        }
        removeAllCacheMember()
    }

    /**
     * Same steps as removeByIdGroupCache, but recent entries go through deleteRecentLocked;
     * deleteGroupsLocked uses it.
     */
    private suspend fun removeByIdGroupCacheLocked(groupIds: String) {
        groupIds.split(",").forEach {
            removeCache(it)
            deleteAllByGroupId(it)
            RecentManager.getInstance().deleteRecentLocked(it, true)
        }
        removeAllCacheMember()
    }

    private fun removeCache(id: String) {
        try {
            cacheGroups.remove(id.addUserId())
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * userId may be a comma list; each id is removed under its own key for this group.
     */
    private fun removeCacheMember(groupId: String, userId: String) {
        val split = userId.split(",")
        split.forEach {
            cacheMembers.remove(it.addUserId(groupId))
        }
    }

    /**
     * Cache, member and recent cleanup run before the group rows are deleted and are not undone if
     * that delete throws. Both a null result and a failure return 0.
     */
    suspend fun deleteByGroupId(ids: String): Int {
        removeByIdGroupCache(ids)
        return try {
            GroupRepo.deleteByGroupId(ids) ?: 0
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            0
        }
    }

    /**
     * Cleanup runs per group first, then all rows are deleted in one repository call whose count
     * is returned.
     */
    suspend fun deleteGroups(vararg groups: TeamModel): Int {
        groups.forEach {
            removeByIdGroupCache(it.id)
        }

        return try {
            GroupRepo.deleteGroups(*groups)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            0
        }
    }

    /**
     * Same as deleteGroups, except recent entries are removed through the locked variant.
     */
    suspend fun deleteGroupsLocked(vararg groups: TeamModel): Int {
        groups.forEach {
            removeByIdGroupCacheLocked(it.id)
        }

        return try {
            GroupRepo.deleteGroups(*groups)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            0
        }
    }

    /**
     * The cache is evicted before the database delete, so a failed delete still leaves those
     * members uncached; the result is 0 on null or failure.
     */
    suspend fun deleteMemberId(groupId: String, userIds: String): Int {
        return try {
            //删除缓存
            removeCacheMember(groupId, userIds)
            MemberRepo.deleteMemberId(groupId, userIds) ?: 0
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            0
        }
    }

    /**
     * Every group loaded here is also put into the group cache.
     */
    suspend fun getAllGroups(): MutableList<TeamModel> {
        return try {
            val allGroups = GroupRepo.getAllGroups()
            addAllCache(allGroups)
            allGroups
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            mutableListOf()
        }
    }

    /**
     * A cached TeamModel can be returned as a Group, so TeamModel is a subtype of Group; unlike
     * getByGroupId, a repository hit is not cached.
     */
    suspend fun getByGroup(groupId: String): Group? {
        return try {
            getCacheById(groupId) ?: GroupRepo.findByGroup(groupId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            null
        }
    }

    /**
     * On a cache miss, the loaded group is cached so later calls skip the repository.
     */
    suspend fun getByGroupId(groupId: String): TeamModel? {
        return try {
            getCacheById(groupId) ?: GroupRepo.findByGroupId(groupId)?.also {
                addCache(it)
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            null
        }
    }

    /**
     * Bypasses the cache; if building the flow throws, an empty flow that completes without
     * emitting is returned.
     */
    fun getByGroupIdFlow(groupId: String): Flow<TeamModel?> {
        return try {
            GroupRepo.findByGroupIdFlow(groupId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            null
        } ?: flowOf()
    }

    /**
     * Only the user's own member is ever found in the cache; other members are stamped by
     * addCacheSelfMember but are still not cached.
     */
    suspend fun getByMemberId(groupId: String, userId: String): Member? {
        return try {
            getCacheMemberById(groupId, userId) ?: MemberRepo.findByMemberId(groupId, userId)?.also {
                addCacheSelfMember(groupId, it)
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            null
        }
    }

    fun getByMemberIdFlow(groupId: String, userId: String): Flow<Member?> {
        return try {
            MemberRepo.findByMemberIdFlow(groupId, userId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            null
        } ?: flowOf()
    }

    /**
     * Reads straight from MemberRepo with no caching, as do getGroupManagers and
     * getGroupMemberRole.
     */
    suspend fun getByOwner(groupId: String): Member? {
        return try {
            MemberRepo.findByOwner(groupId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            null
        }
    }

    /**
     * Can return null even when the key is present, once the soft reference has been cleared.
     */
    fun getCacheById(id: String): TeamModel? {
        val reference = cacheGroups[id.addUserId()]
        return reference?.get()
    }

    suspend fun getGroupManagers(groupId: String): MutableList<Member> {
        return try {
            MemberRepo.getGroupManagers(groupId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            mutableListOf<Member>()
        }
    }

    suspend fun getGroupMemberRole(groupId: String, limit: Int): MutableList<Member> {
        return try {
            MemberRepo.getGroupMemberRole(groupId, limit)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            mutableListOf<Member>()
        }
    }

    suspend fun getRoleGroups(role: Int): MutableList<TeamModel> {
        return try {
            val roleGroups = GroupRepo.getRoleGroups(role)
            addAllCache(roleGroups)
            roleGroups
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            mutableListOf()
        }
    }

    fun getSendEfficacyTime(chatId: String): Long {
        return sendEfficacyTimes[chatId] ?: 0
    }

    /**
     * Clears groups and members but leaves sendEfficacyTimes untouched.
     */
    fun removeAllCache() {
        cacheGroups.clear()
        removeAllCacheMember()
    }

    fun removeAllCacheMember() {
        cacheMembers.clear()
    }

    /**
     * Returns silently when the repository has no such group. It checks the repository, not the
     * cache, then stamps uniqueId on every member before one batch insert. The member cache is not
     * updated.
     */
    suspend fun saveBatchMember(members: MutableList<Member>, groupId: String) {
        try {
            GroupRepo.findByGroupId(groupId) ?: return
            members.forEach {
                addMemberUniqueId(groupId, it)
            }
            MemberRepo.insertOrReplace(members)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * The cache takes the new object before the write, so it keeps that object even if the insert
     * fails.
     */
    suspend fun saveGroupLoc(group: TeamModel) {
        addCache(group)
        try {
            GroupRepo.insertOrReplace(group)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * An empty list returns early, and saved groups are not added to the cache.
     */
    suspend fun saveGroups(groups: List<Group>) {
        if (groups.isEmpty()){
            return
        }
        try {
            GroupRepo.insertOrReplaceGroups(groups)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * Returns at once and saves in the current account scope; if that scope is null, nothing is
     * cached or saved.
     */
    fun saveMember(member: Member, groupId: String) {
        AccountScopeManager.getCurrentScope()?.launch {
            try {
                addCacheSelfMember(groupId, member)
                MemberRepo.insertOrReplace(member)
            } catch (e: Throwable) {
                if (e !is CancellationException) LogUtilBase.w(e)
            }
        }
    }

    fun saveSendEfficacyTime(chatId: String, time: Long) {
        sendEfficacyTimes[chatId] = time
    }

    suspend fun searchGroupsLimit(content: String, limit: Int = 3): List<Group> {
        return try {
            GroupRepo.searchGroupsLimit(content, limit)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
            mutableListOf()
        }
    }

    /**
     * The cached object is patched in place first, so it changes even if the database update
     * fails.
     */
    suspend fun updateBeautifulNumber(groupId: String, beautifulNumber: Int) {
        try {
            //更新缓存
            getCacheById(groupId)?.beautifulNumber = beautifulNumber
            //同步更新数据库
            GroupRepo.updateBeautifulNumber(groupId, beautifulNumber)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)

        }
    }

    suspend fun updateGroupChatSet(groupId: String, chatSetting: String?) {
        try {
            //群组设置
            getCacheById(groupId)?.chatSetting = chatSetting
            GroupRepo.updateGroupChatSet(groupId, chatSetting)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }

    }

    /**
     * The database is written first and the entry is evicted only if that succeeds, so the next
     * getByGroupId reloads the stored value.
     */
    suspend fun updateGroupMaxCount(groupId: String, groupMaxCount: Int) {
        try {
            GroupRepo.updateGroupMaxCount(groupId, groupMaxCount)
            removeCache(groupId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * Patches the cached object, if any, then writes the database.
     */
    suspend fun updateGroupProtect(groupId: String, protect: Int) {
        try {
            getCacheById(groupId)?.protect=protect
            GroupRepo.updateGroupProtect(groupId, protect)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * Same patch-then-write order as updateGroupProtect.
     */
    suspend fun updateGroupRole(groupId: String, role: Int) {
        try {
            getCacheById(groupId)?.also {
                it.role = role
            }
            GroupRepo.updateGroupRole(groupId, role)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * Same write-then-evict order as updateGroupMaxCount.
     */
    suspend fun updateHouseKeepOpen(groupId: String, houseKeepOpen: Int) {
        try {
            GroupRepo.updateHouseKeepOpen(groupId, houseKeepOpen)
            removeCache(groupId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * The member entry is evicted only after a successful update, so a cached own member reloads
     * with the new mute fields.
     */
    suspend fun updateMemberMute(groupId: String, userId: String, prohibitSpeak: Int, prohibitSpeakTime: Long?) {
        try {
            MemberRepo.updateMemberMute(groupId, userId, prohibitSpeak, prohibitSpeakTime)
            removeCacheMember(groupId, userId)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * Only the user's own member can be in the cache, so for other users only the database
     * changes.
     */
    suspend fun updateMemberRole(groupId: String, userId: String, role: Int) {
        try {
            getCacheMemberById(groupId, userId)?.role = role
            MemberRepo.updateMemberRole(groupId, userId, role)
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    /**
     * Takes no group id and never touches the member cache, so a cached own member keeps its old
     * style fields until it is evicted.
     */
    suspend fun updateMemberStyle(
        userId: String, portrait: String,
        beautifulNumber: Int, only: Int,
        vipGrade: Int, vipType: Int,
        nickNameColour: Int, bubbleUrl: String,
        fontColor: String, pendantUrl: String,
        nameplate: Int, specialSvip: Int,
        blackDiamond: Int, ranking: Int
    ) {
        try {
            MemberRepo.updateMemberStyle(
                userId,
                portrait,
                beautifulNumber,
                only,
                vipGrade,
                vipType,
                nickNameColour,
                bubbleUrl,
                fontColor,
                pendantUrl,
                nameplate,
                specialSvip,
                blackDiamond,
                ranking
            )
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    companion object {
        private const val TAG = "RecentManager"

        /**
         * Volatile lets the unlocked first read in getInstance see a fully published instance.
         */
        @Volatile
        private var sInstance: GroupManager? = null

        /**
         * Fixes the JVM getter name so Java callers use instance().
         */
        @get:JvmName("instance")
        val instance: GroupManager get() = getInstance()

        /**
         * Double-checked locking: the fast path reads without a lock, and the re-check inside
         * synchronized ensures only one GroupManager is created.
         */
        fun getInstance(): GroupManager {
            return sInstance ?: synchronized(this) {
                sInstance ?: GroupManager().also {
                    sInstance = it
                }
            }
        }
    }
}
