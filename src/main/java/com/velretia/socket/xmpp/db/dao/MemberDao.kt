/*
 * Room DAO over the MEMBER table, where a member is identified by groupId together with userId.
 * List inserts run in 1000-row chunks with a 10 ms pause after each chunk. Bulk deletion binds the
 * groupId first and then the split user ids into a @RawQuery. The member lists skip role -1,
 * findByOwner takes role 1, and the managers query takes role 1 or 2. updateMemberStyle matches on
 * userId alone, so it rewrites that user's row in every group.
 */
package com.velretia.socket.xmpp.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.velretia.socket.xmpp.db.model.Member
import kotlinx.coroutines.flow.Flow

@Dao
interface MemberDao {

    /**
     * 获取群成员信息
     */
    @Query("SELECT * FROM MEMBER WHERE groupId = :groupId AND userId = :userId")
    suspend fun findByMemberId(groupId: String, userId: String): Member?

    /**
     * 获取群成员信息
     */
    @Query("SELECT * FROM MEMBER WHERE groupId = :groupId AND userId = :userId")
    fun findByMemberIdFlow(groupId: String, userId: String): Flow<Member?>

    /**
     * 获取群主信息
     */
    @Query("SELECT * FROM MEMBER WHERE groupId = :groupId AND role = 1")
    suspend fun findByOwner(groupId: String): Member?


    /**
     *插入或替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(member: Member)

    /**
     * 分批插入数据
     * @param members 要插入的用户列表
     */
    suspend fun insertOrReplace(members: List<Member>) {
        // For example, 1001 members give two insert calls of 1000 and 1. Earlier chunks remain
        // stored if a later one fails.
        members.chunked(1000).forEach { chunk ->
            insertOrReplaceChunked(chunk)
            // 每批之间添加小延迟
            kotlinx.coroutines.delay(10)
        }
    }

    /**
     * 实际执行插入操作
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceChunked(members: List<Member>)
    /**
     *删除群组用户信息
     */
    @Query(value = "DELETE FROM MEMBER WHERE groupId = :groupId")
    suspend fun deleteAllByGroupId(groupId: String): Int



    /**
     * 批量删除用户
     */
    @RawQuery
    suspend fun deleteMemberId(query: SimpleSQLiteQuery): Int
    /**
     * @param userIds 要删除的用户ID列表，用逗号分隔
     */
    suspend fun deleteMemberId(groupId: String, userIds: String): Int {
        // Splits on commas without trimming, so any spaces stay part of the ids.
        val idList = userIds.split(",")
        val placeholders = idList.joinToString(",") { "?" }
        // The group condition comes before the IN list, so the argument order must be groupId
        // first and then the user ids.
        val sql = "DELETE FROM MEMBER WHERE groupId = ? AND userId IN($placeholders)"
        // For groupId "g" and userIds "u1,u2", the arguments become [g, u1, u2], binding to
        // "groupId = ? AND userId IN(?,?)".
        val list = mutableListOf<Any>().apply {
            add(groupId)
            addAll(idList)
        }
        // Returns how many MEMBER rows were deleted, which is 0 when none match.
        return deleteMemberId(SimpleSQLiteQuery(sql, list.toTypedArray()))
    }

    /**
     * 更新群成员职位
     */
    @Query("UPDATE MEMBER SET role = :role WHERE groupId = :groupId AND userId = :userId")
    suspend fun updateMemberRole(groupId: String, userId: String, role: Int)

    /**
     * 按 role 升序排序
     */
    @Query("SELECT * FROM MEMBER WHERE groupId = :groupId AND role != -1 ORDER BY role ASC LIMIT :limit OFFSET 0")
    suspend fun getGroupMemberRole(groupId: String, limit: Int): MutableList<Member>
    /**
     * 获取群管理人员（role 为 1 或 2）
     */
    @Query("SELECT * FROM MEMBER WHERE groupId = :groupId AND role < 3 AND role > 0")
    suspend fun getGroupManagers(groupId: String): MutableList<Member>

    /**
     * Orders by userId as text so OFFSET paging is stable: with limit 20, offset 40 returns the
     * third page. Rows with role -1 never appear.
     */
    @Query("SELECT * FROM MEMBER WHERE groupId = :groupId AND role != -1 ORDER BY userId LIMIT :limit OFFSET :offset")
    suspend fun getGroupMemberPage(groupId: String, limit: Int, offset: Int): List<Member>


    // 更新群成员禁言状态
    @Query("UPDATE MEMBER SET prohibitSpeak = :prohibitSpeak,prohibitSpeakTime = :prohibitSpeakTime WHERE groupId = :groupId AND userId = :userId")
    suspend fun updateMemberMute(groupId: String, userId: String, prohibitSpeak: Int, prohibitSpeakTime: Long?)


    /**
     * 更新群成员样式信息
     */
    @Query("UPDATE MEMBER SET portrait = :portrait,beautifulNumber = :beautifulNumber,only = :only,vipGrade = :vipGrade,vipType = :vipType,nickNameColour = :nickNameColour,bubbleUrl = :bubbleUrl,fontColor = :fontColor,pendantUrl = :pendantUrl,nameplate = :nameplate,specialSvip = :specialSvip,blackDiamond = :blackDiamond,ranking = :ranking WHERE userId = :userId")
    suspend fun updateMemberStyle(userId: String,portrait: String?,beautifulNumber: Int,only: Int,vipGrade: Int,vipType: Int,nickNameColour: Int,bubbleUrl: String,fontColor: String,pendantUrl: String,nameplate: Int,specialSvip: Int,blackDiamond: Int,ranking: Int)




}
