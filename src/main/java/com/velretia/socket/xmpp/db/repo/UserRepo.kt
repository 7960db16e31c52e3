/*
 * Forwards user and contact reads and writes to a UserDao fetched from DatabaseManager at call
 * time. Its only additions are small adaptations, such as wrapping a search term for LIKE
 * matching. The suspend functions do not switch dispatcher. The two Flow members run on
 * Dispatchers.IO and pass their DAO flows through dbGuard. If the DAO cannot be obtained, they log
 * the error and complete without emitting.
 */
package com.velretia.socket.xmpp.db.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.xmpp.db.DatabaseManager
import com.velretia.socket.xmpp.db.dao.UserDao
import com.velretia.socket.xmpp.db.dbGuard
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object UserRepo {
    /**
     * Looked up again on every call instead of cached, so each operation uses whatever getOrCreate
     * returns at that moment.
     */
    private fun getDao(): UserDao = DatabaseManager.getInstance().getOrCreate().userDao()

    suspend fun insertOrReplace(userInfo: List<User>) {
        getDao().insertOrReplace(userInfos = userInfo)
    }
    suspend fun deleteByFriendId(ids: List<String>): Int {
        return getDao().deleteByFriendId(ids = ids)
    }
    suspend fun searchLinkUser(content: String, limit: Int): List<User> {
        // LIKE 模糊匹配
        val keyword = "%$content%"
        return getDao().searchLinkUser(keyword, limit)
    }
    suspend fun getTrendAitFriends(): List<User> {
        return getDao().getTrendAitFriends()
    }
    suspend fun findByFriendId(id: String): User? {
        return getDao().findByFriendId(id)
    }
    fun findByFriendIdFlow(id: String): Flow<User?> {
        return getDao().findByFriendIdFlow(id).dbGuard()
    }


    /**
     * isOnly selects dao.pagingSourceOnly (the default) or dao.pagingSource; pages load 50 rows at
     * a time with placeholders enabled.
     */
    fun pagingSource(isOnly: Boolean = true): Flow<PagingData<Friend>> = flow {
        // Only this lookup is guarded; errors raised later by the paging flow go through dbGuard,
        // not this runCatching.
        val dao = runCatching { getDao() }.getOrElse { t ->
            // 取不到 DAO 时记录日志并结束，不发射任何数据
            if (t !is CancellationException) LogUtilBase.w(t)
            return@flow
        }
        emitAll(Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = true),
            pagingSourceFactory = { if (isOnly) dao.pagingSourceOnly() else dao.pagingSource() },
        ).flow.dbGuard())
    }.flowOn(Dispatchers.IO)

    suspend fun updateOfflineTime(userId: String, offlineTime: Long) {
        getDao().updateOfflineTime(userId = userId, offlineTime = offlineTime)
    }
    suspend fun updateChatSet(userId: String, chatSetting: String?) {
        getDao().updateChatSet(userId = userId, chatSetting = chatSetting)
    }
    suspend fun getContactIds(): List<String> {
        return getDao().getContactIds()
    }
    suspend fun getContactLetters(): List<String> {
        return getDao().getContactLetters()
    }
    suspend fun getCountBeforeLetter(startName: String): Int {
        return getDao().getCountBeforeLetter(startName)
    }
    val contactCountFlow: Flow<Int>
        get() = flow {
            val countFlow = runCatching { getDao().getContactCountFlow().dbGuard() }.getOrElse { t ->
                if (t !is CancellationException) LogUtilBase.w(t)
                return@flow
            }
            emitAll(countFlow)
        }.flowOn(Dispatchers.IO)
    suspend fun getUsersByPage(offset: Int, pageSize: Int): List<User> {
        return getDao().getUsersByPage(offset, pageSize)
    }
    suspend fun deleteAllFriend(): Int {
        return getDao().deleteAllFriend()
    }
    suspend fun insertOrReplace(userInfo: User) {
        getDao().insertOrReplace(userInfo = userInfo)
    }
    suspend fun deleteFriends(vararg friends: User): Int {
        return getDao().deleteFriends(*friends)
    }

}
