/*
 * Room queries over the USER table. Most reads keep only rows with whetherFriends = 1, while the
 * lookups by id or account, getContactIds and the bulk deletes cover every row. Results come back
 * as suspend lists, as paging sources mapped onto Friend, or as Flows that Room re-emits when the
 * table changes. Writes use REPLACE inserts, and the list form of insertOrReplace feeds
 * insertOrReplaceChunked in batches.
 */
package com.velretia.socket.xmpp.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.xmpp.db.model.User
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    @Query(
        """
        SELECT * FROM USER 
        WHERE whetherFriends = 1
        ORDER BY id DESC
        LIMIT :pageSize OFFSET :offset
    """
    )
    /**
     * Offset paging in descending id order: offset 40 with pageSize 20 returns the 41st to 60th
     * friend.
     */
    suspend fun getUsersByPage(offset: Int, pageSize: Int): List<User>

    @Query("SELECT DISTINCT firstLetter FROM USER WHERE whetherFriends = 1 ORDER BY firstLetter ASC")
    suspend fun getContactLetters(): List<String>

    /**
     * Compares firstLetter as text, so startName "C" counts friends filed under "A" and "B" but
     * not those under "C".
     */
    @Query("SELECT COUNT(*) FROM USER WHERE whetherFriends = 1 AND firstLetter < :startName")
    suspend fun getCountBeforeLetter(startName: String): Int


    /**
     * Room fills Friend from these columns by name, and rows come in pinYin order rather than
     * firstLetter order.
     */
    @Query("SELECT id,account,nickName,mark,portrait,vipType,nickNameColour,pendantUrl,beautifulNumber,hideDuration,only,vipGrade,offlineTime,blackDiamond,online,nicknameEmoji,firstLetter ,realName FROM USER WHERE whetherFriends = 1 ORDER BY pinYin ASC")
    fun pagingSource(): PagingSource<Int, Friend>

    /**
     * Uses the same projection, but rows with a larger only value come first, and each tier is
     * sorted by pinYin.
     */
    @Query("SELECT id,account,nickName,mark,portrait,vipType,nickNameColour,pendantUrl,beautifulNumber,hideDuration,only,vipGrade,offlineTime,blackDiamond,online,nicknameEmoji,firstLetter ,realName FROM USER WHERE whetherFriends = 1 ORDER BY only DESC,pinYin ASC")
    fun pagingSourceOnly(): PagingSource<Int, Friend>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplaceChunked(userInfo: List<User>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(userInfo: User)

    @Delete
    suspend fun deleteFriends(vararg friends: User) : Int

    @Query("SELECT * FROM USER WHERE id = :id")
    suspend fun findByFriendId(id: String): User?

    @Query("SELECT COUNT(*) FROM USER WHERE whetherFriends = 1")
    fun getContactCountFlow(): Flow<Int>

    @Query("SELECT id FROM USER")
    suspend fun getContactIds(): List<String>

    @Query("DELETE FROM USER WHERE id NOT IN (:userIds)")
    suspend fun deleteUsersNotInList(userIds: List<String>): Int

    @Query("SELECT * FROM USER WHERE id = :id")
    fun findByFriendIdFlow(id: String): Flow<User?>

    @Query("DELETE FROM USER WHERE id IN (:ids)")
    suspend fun deleteByFriendId(ids: List<String>): Int

    @Query("DELETE FROM USER")
    suspend fun deleteAllFriend(): Int

    @Query("SELECT * FROM USER WHERE account = :account")
    suspend fun findByAccount(account: String): User?

    @Query("SELECT * FROM USER WHERE nickName like :content OR account like :content OR mark like :content ORDER BY pinYin ASC LIMIT :limit")
    suspend fun searchLinkUser(content: String,limit: Int): List<User>

    @Query("UPDATE USER SET offlineTime = :offlineTime WHERE id = :userId")
    suspend fun updateOfflineTime(userId: String, offlineTime: Long)

    @Query("SELECT * FROM USER WHERE whetherFriends = 1  AND allow = 0")
    suspend fun getTrendAitFriends() : List<User>

    @Query("UPDATE USER SET chatSetting = :chatSetting WHERE id = :userId")
    suspend fun updateChatSet(userId: String, chatSetting: String?)

    /**
     * Splits the list into batches of 50, so 120 users give three inserts of 50, 50 and 20, each
     * followed by the pause. If a later batch throws, the earlier batches are already written.
     */
    suspend fun insertOrReplace(userInfos: List<User>) {
        for (chunk in userInfos.chunked(50)) {
            insertOrReplaceChunked(chunk)
            delay(10) // 组间延迟
        }
    }


}
