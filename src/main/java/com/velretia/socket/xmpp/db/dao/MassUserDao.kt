/*
 * Room DAO for MASS_USER rows that are linked to a message by msgId. Inserts replace rows on
 * conflict, and the reads return either full rows or only the userId column for one message.
 */
package com.velretia.socket.xmpp.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velretia.socket.xmpp.db.model.MassUser

@Dao
interface MassUserDao {

    /**
     *插入或替换 - 群发用户
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(users: Array<out MassUser>)

    /**
     * 查询消息所有人员信息
     */
    @Query("SELECT * FROM MASS_USER WHERE msgId = :msgId")
    suspend fun queryAllUser(msgId: String): List<MassUser>

    /**
     * Selects only the userId column. Returns an empty list when the msgId has no rows.
     */
    @Query("SELECT userId FROM MASS_USER WHERE msgId = :msgId")
    suspend fun queryAllUserIds(msgId: String): List<String>

}
