/*
 * Room DAO over two tables: GROUP_INFO, read and written as TeamModel, and `GROUP`, read as Group.
 * Lists of Group are inserted in chunks of 1000 with a 10 ms pause after each chunk. Bulk deletion
 * takes a comma-separated id string and expands it into a bound IN clause that runs through the
 * @RawQuery overload. The single-column updates on GROUP_INFO return how many rows changed.
 */
package com.velretia.socket.xmpp.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.velretia.socket.xmpp.db.model.Group
import com.velretia.socket.xmpp.db.model.TeamModel
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupDao {


    /**
     * 获取群组信息
     */
    @Query("SELECT * FROM GROUP_INFO WHERE id = :groupId")
    suspend fun findByGroupId(groupId: String): TeamModel?
    /**
     * 获取群组信息
     */
    @Query("SELECT * FROM GROUP_INFO WHERE id = :groupId")
    fun findByGroupIdFlow(groupId: String): Flow<TeamModel?>

    /**
     * 获取与我关联的群数据
     * role > 0
     */
    @Query("SELECT * FROM GROUP_INFO WHERE role > 0")
    suspend fun getAllGroups(): MutableList<TeamModel>

    /**
     * 获取指定身份的所有群组
     */
    @Query("SELECT * FROM GROUP_INFO WHERE role = :role")
    suspend fun getRoleGroups(role: Int): MutableList<TeamModel>

    /**
     *插入或替换
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(groups: TeamModel?)

    /**
     * 分批插入数据
     * @param groups 要插入的群组列表
     */
    suspend fun insertOrReplaceGroups(groups: List<Group>) {
        // For 2500 groups this yields chunks of 1000, 1000 and 500, so three insert calls, each
        // followed by a delay. Each chunk is its own insert call, so if a later chunk fails, the
        // earlier ones stay stored. Cancelling the coroutine during a delay skips the remaining
        // chunks.
        groups.chunked(1000).forEach { chunk ->
            insertOrReplaceGroupsChunked(chunk)
            // 每批之间添加小延迟
            kotlinx.coroutines.delay(10)
        }
    }

    /**
     * 实际执行插入操作
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceGroupsChunked(userInfo: List<Group>)

    /**
     *删除群数据
     */
    @Delete
    suspend fun deleteGroups(groups: Array<out TeamModel>): Int

    /**
     *删除所有群数据
     */
    @Query(value = "DELETE FROM GROUP_INFO")
    suspend fun deleteAllGroupInfo(): Int

    /**
     * 批量删除群
     */
    @RawQuery
    suspend fun deleteByGroupId(query: SimpleSQLiteQuery): Int

    suspend fun deleteByGroupId(groupIds: String): Int {
        // Items are not trimmed, so "a, b" looks for the id " b" with its leading space.
        val ids = groupIds.split(",")
        // Produces one placeholder per id, so "a,b,c" gives "?,?,?" and the bound arguments match
        // the SQL exactly.
        val placeholders = ids.joinToString(",") { "?" }
        val sql = "DELETE FROM GROUP_INFO WHERE id IN ($placeholders)"
        // SimpleSQLiteQuery takes an array of Any, and its elements bind to the placeholders in
        // order.
        val list = mutableListOf<Any>().apply {
            addAll(ids)
        }
        // Returns the count of GROUP_INFO rows actually deleted, which can be lower than the
        // number of ids given.
        return deleteByGroupId(SimpleSQLiteQuery(sql, list.toTypedArray()))
    }

    /**
     * Returns 0 when no GROUP_INFO row has this id, so a missing row can be detected.
     */
    @Query("UPDATE GROUP_INFO SET role = :role WHERE id = :groupId")
    suspend fun updateGroupRole(groupId: String, role: Int): Int

    // 更新群管控字段
    @Query("UPDATE GROUP_INFO SET protect = :protect WHERE id = :groupId")
    suspend fun updateGroupProtect(groupId: String, protect: Int): Int

    // 更新群管控字段
    @Query("UPDATE GROUP_INFO SET chatSetting = :chatSetting WHERE id = :groupId")
    suspend fun updateGroupChatSet(groupId: String, chatSetting: String?): Int

    // 更新群管控字段
    @Query("UPDATE GROUP_INFO SET groupMaxCount = :groupMaxCount WHERE id = :groupId")
    suspend fun updateGroupMaxCount(groupId: String, groupMaxCount: Int): Int


    // 更新群管控字段
    @Query("UPDATE GROUP_INFO SET beautifulNumber = :beautifulNumber WHERE id = :groupId")
    suspend fun updateBeautifulNumber(groupId: String, beautifulNumber: Int): Int

    /**
     * The parameter houseKeepOpen binds to the column spelled housekeepOpen.
     */
    @Query("UPDATE GROUP_INFO SET housekeepOpen = :houseKeepOpen WHERE id = :groupId")
    suspend fun updateHouseKeepOpen(groupId: String, houseKeepOpen: Int): Int






    /**
     * GROUP is an SQL keyword, so the table name needs backticks. Returns null when the id is
     * absent.
     */
    @Query("SELECT * FROM `GROUP` WHERE id = :groupId")
    suspend fun findByGroup(groupId: String): Group?

    // 模糊查询，支持群名称和群ID（groupNo）
    // 按照名称升序排列
    @Query("SELECT * FROM `GROUP` WHERE name LIKE :content OR groupNo LIKE :content ORDER BY name ASC LIMIT :limit")
    suspend fun searchGroupsLimit(content: String, limit: Int): List<Group>
}
