/*
 * Stores group members by passing each call straight to MemberDao, with arguments unchanged and
 * the DAO's result returned. The flow lookup is the only call that adds anything, wrapping the DAO
 * stream in dbGuard(). No state is held, and the DAO is fetched from DatabaseManager on each
 * access.
 */
package com.velretia.socket.xmpp.db.repo

import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.dao.MemberDao
import com.velretia.socket.xmpp.db.dbGuard
import com.velretia.socket.xmpp.db.model.Member
import kotlinx.coroutines.flow.Flow

object MemberRepo {
    /**
     * Because this is a getter rather than a stored field, a database reopened by getOrCreate() is
     * picked up by later calls.
     */
    private val dao: MemberDao get() = DatabaseManager.instance.getOrCreate().memberDao()

    suspend fun deleteAllByGroupId(groupId: String) = dao.deleteAllByGroupId(groupId)
    suspend fun findByOwner(groupId: String) = dao.findByOwner(groupId)
    suspend fun findByMemberId(groupId: String, userId: String) = dao.findByMemberId(groupId, userId)
    /**
     * This function is not suspending because it returns a Flow for callers to collect, and
     * dbGuard() wraps that stream before callers see it.
     */
    fun findByMemberIdFlow(groupId: String, userId: String): Flow<Member?> = dao.findByMemberIdFlow(groupId, userId).dbGuard()
    suspend fun getGroupManagers(groupId: String) = dao.getGroupManagers(groupId)
    suspend fun deleteMemberId(groupId: String, userIds: String) = dao.deleteMemberId(groupId, userIds)
    suspend fun getGroupMemberRole(groupId: String, limit: Int) = dao.getGroupMemberRole(groupId, limit)
    /**
     * The limit and offset values reach the DAO without any bounds check here.
     */
    suspend fun getGroupMemberPage(groupId: String, limit: Int, offset: Int) = dao.getGroupMemberPage(groupId, limit, offset)
    suspend fun insertOrReplace(members: List<Member>) = dao.insertOrReplace(members)
    /**
     * The prohibitSpeakTime argument may be null and is forwarded as is.
     */
    suspend fun updateMemberMute(groupId: String, userId: String, prohibitSpeak: Int, prohibitSpeakTime: Long?) = dao.updateMemberMute(groupId, userId, prohibitSpeak, prohibitSpeakTime)
    suspend fun updateMemberRole(groupId: String, userId: String, role: Int) = dao.updateMemberRole(groupId, userId, role)
    /**
     * No groupId is passed, so this layer does not limit the update to one group. All fourteen
     * arguments are forwarded in the order they are declared.
     */
    suspend fun updateMemberStyle(
        userId: String,
        portrait: String,
        beautifulNumber: Int,
        only: Int,
        vipGrade: Int,
        vipType: Int,
        nickNameColour: Int,
        bubbleUrl: String,
        fontColor: String,
        pendantUrl: String,
        nameplate: Int,
        specialSvip: Int,
        blackDiamond: Int,
        ranking: Int
    ) = dao.updateMemberStyle(
        userId, portrait, beautifulNumber, only, vipGrade, vipType,
        nickNameColour, bubbleUrl, fontColor, pendantUrl, nameplate, specialSvip,
        blackDiamond, ranking
    )
    /**
     * This single-member overload sits beside the list version, which writes several members in
     * one DAO call.
     */
    suspend fun insertOrReplace(member: Member) = dao.insertOrReplace(member)
}
