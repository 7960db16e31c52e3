/*
 * Caches and persists the logged-in account's friend users and shares the current login user, as a
 * process-wide singleton. Friend rows live in UserRepo, and saveFriendLoc is the only method that
 * fills the in-memory cache. Reads check the cache before the repository, and deletions drop cache
 * entries before deleting rows. The login user is held in a LiveData written by notifyLoginUser
 * and read by getLoginUser or lifecycle observers. Failures are logged and turned into 0, null,
 * empty lists or empty flows instead of being thrown.
 */
package com.velretia.socket.xmpp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import app.contact.ContactSortUtils
import com.velretia.socket.log.logw
import com.velretia.socket.model.UserLogin
import com.velretia.socket.model.contact.Friend
import com.velretia.socket.xmpp.db.model.User
import com.velretia.socket.xmpp.db.repo.UserRepo
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.lang.ref.SoftReference
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UserManager {

    /**
     * Keyed by user id; soft references let the collector clear entries under memory pressure,
     * after which lookups simply miss.
     */
    private val cacheUsers = ConcurrentHashMap<String, SoftReference<User>>()


    /**
     * Created on first use, so observers and posts made before any login share one holder.
     */
    private val loginUserLiveData by lazy { MutableLiveData<UserLogin>() }


    /**
     * The cache is cleared before rows are deleted; returns the repository's count, or 0 on any
     * error, including cancellation, which is not logged.
     */
    suspend fun deleteAllFriend():Int{
        return try {
            clearCache()
            UserRepo.deleteAllFriend()
        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
            0
        }
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        cacheUsers.clear()
    }

    /**
     * 取出缓存用户
     */
    internal fun getCacheUser(id: String): User? {
        // Null both for ids never cached and for entries whose referent has been collected.
        return cacheUsers[id]?.get()
    }

    companion object {
        @Volatile
        private var sInstance: UserManager? = null

        /**
         * The default getter name getInstance() would clash with the companion's getInstance
         * function on the JVM, so Java sees it as instance().
         */
        @get:JvmName("instance")
        val instance: UserManager get() = getInstance()

        /**
         * 获取UserManager单例
         */
        fun getInstance(): UserManager {
            // Double-checked locking; the volatile field lets the unsynchronized first read see a
            // fully built instance.
            return sInstance ?: synchronized(this) {
                sInstance ?: UserManager().also { sInstance = it }
            }
        }
    }

    /**
     * Takes a comma-separated id string, e.g. "a,b" becomes ["a","b"]; an empty string yields one
     * empty id. Recent chats are cleared first, then the cache entries, then the friend rows.
     */
    suspend fun deleteByFriendAndRecentId(ids: String):Int {
        return try {
            "删除好友$ids".logw()
            val listIds = arrayListOf<String>();
            val split = ids.split(",")
            for(s in split){
                listIds.add(s)
            }
            RecentManager.getInstance().clearChats(listIds);
            for(sid in listIds){
                cacheUsers.remove(sid)
            }
            UserRepo.deleteByFriendId(listIds)
        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
            0
        }
    }

    /**
     * 通过id删除好友
     */
    suspend fun deleteByFriendId(id: String):Int {
        return try {
            cacheUsers.remove(id)
            UserRepo.deleteByFriendId(arrayListOf(id))
        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
            0
        }
    }




    /**
     * 通过ID列表删除
     */
    suspend fun deleteByFriendIds(ids: List<String>) {
        // Returns nothing; errors other than cancellation are only logged.
        try {
            UserRepo.deleteByFriendId(ids)
        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
        }
    }



    /**
     * Reads friends 200 at a time until a page comes back short. For example, 450 users gives
     * pages of 200, 200 and 50. An exact multiple such as 400 costs one extra empty query. The
     * offset check stops after 501 pages, at most 100200 users.
     */
    suspend fun getAllDoubleFriends(): List<User> {
        return try {
            val result = arrayListOf<User>()
            val pageSize = 200
            var offset = 0
            var total = 0
            while (true) {
                val users = UserRepo.getUsersByPage(offset, pageSize)
                result.addAll(users)
                offset += pageSize
                total += users.size
                if (offset > 100000 || users.size != pageSize)
                    break
            }
            result
        } catch (e: Exception) {
            LogUtilBase.w(e)
            ArrayList()
        }
    }

    /**
     * 根据id 先取缓存用户，没有再查库
     */
    suspend fun getByFriendId(id: String): User? {
        return try {
            // A cache hit skips the database; on a miss the repository result is returned but not
            // cached.
            var user = getCacheUser(id)
            if (user != null) {
                return user
            }
            UserRepo.findByFriendId(id)
        } catch (e: Exception) {
            LogUtilBase.w(e)
            null
        }
    }

    fun getByFriendIdFlow(id: String): Flow<User?> {
        return try {
            UserRepo.findByFriendIdFlow(id)
        } catch (e: Exception) {
            LogUtilBase.w(e)
            // On failure the flow completes without emitting anything.
            flowOf()
        }
    }

    fun getContactCountFlow(): Flow<Int> {
        return try {
            UserRepo.contactCountFlow
        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
            flowOf()
        }
    }

    suspend fun getContactIds(): List<String> {
        return try {
            UserRepo.getContactIds()
        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
            ArrayList()
        }
    }

    suspend fun getContactLetters(): List<String> {
        return try {
            UserRepo.getContactLetters()
        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
            ArrayList()
        }
    }

    suspend fun getCountBeforeLetter(startName: String): Int {
        return try {
            UserRepo.getCountBeforeLetter(startName)
        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
            0
        }
    }

    fun getLoginUser(): UserLogin? {
        // Null until a user is posted; since notifyLoginUser posts asynchronously, a read right
        // after it may still return the previous user.
        return loginUserLiveData.value
    }

    suspend fun getTrendAitFriends(): List<User> {
        return try {
            UserRepo.getTrendAitFriends()
        } catch (e: Exception) {
            LogUtilBase.w(e)
            ArrayList()
        }
    }



    /**
     * 登录用户更新数据如果要设置setting 请在之前处理
     */
    fun notifyLoginUser(user: UserLogin?) {
        // The setting is touched on the caller's thread before the user is handed to the main
        // thread.
        user?.setting // 提前加载setting
        loginUserLiveData.postValue(user)
    }

    /**
     * 登录用户有新数据
     */
    fun observeLoginUser(owner: LifecycleOwner, observer: Observer<UserLogin?>) {
        loginUserLiveData.observe(owner, observer)
    }

    fun pagingSource(isOnly: Boolean = true): Flow<PagingData<Friend>> {
        return try {
            UserRepo.pagingSource(isOnly)
        } catch (e: Exception) {
            LogUtilBase.w(e)
            flowOf()
        }
    }



    /**
     * Pinyin fields are derived from each showName before the batch insert; the cache is not
     * updated here.
     */
    suspend fun saveBatchFriendLoc(relation: List<User>) {
        try {

            relation.forEach { friend->
                ContactSortUtils.setPinyinFields(friend, friend.showName)
            }
            UserRepo.insertOrReplace(relation)
        } catch (e: Exception) {
            LogUtilBase.w(e)

        }
    }

    suspend fun saveFriendLoc(u: User) {
        // 非好友 不缓存
        if (!ConfigOptions.isLogin()) {
            return
        }
        if(u.whetherFriends != 1) {
            return
        }
        ContactSortUtils.setPinyinFields(u, u.showName)
        try {
            // The cache entry is stored before the database write, so it remains even if the write
            // fails.
            cacheUsers[u.id] = SoftReference(u)
            if (u.whetherFriends == 1) {

                val settings = u.settings
                // The colour from settings wins when settings exist; otherwise the current value
                // is kept.
                u.nickNameColour = if (settings != null) settings.nickNameColour else u.nickNameColour
                UserRepo.insertOrReplace(u)
            } else {
                UserRepo.deleteFriends(u)
            }

        } catch (e: Throwable) {
            if (e !is CancellationException)
                LogUtilBase.w(e)
        }
    }

    /**
     * 搜索关联用户 默认最多3个
     */
    suspend fun searchLinkUser(content: String, limit: Int = 3): List<User> {
        return try {
            UserRepo.searchLinkUser(content, limit)
        } catch (e: Exception) {
            LogUtilBase.w(e)
            ArrayList()
        }
    }


    /**
     * Errors are logged and not reported to the caller.
     */
    suspend fun updateChatSet(userId: String, chatSetting: String) {
        try {
            UserRepo.updateChatSet(userId, chatSetting)
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
    }

    /**
     * Like updateChatSet, a failed update is only logged.
     */
    suspend fun updateOfflineTime(userId: String, offlineTime: Long) {
        try {
            UserRepo.updateOfflineTime(userId, offlineTime)
        } catch (e: Exception) {
            LogUtilBase.w(e)
        }
    }


}
