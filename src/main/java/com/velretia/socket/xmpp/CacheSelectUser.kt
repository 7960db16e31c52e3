/*
 * Hands a list of users from the chat screen to the selection screen through a soft reference, so
 * the garbage collector may drop it under memory pressure.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.model.User

import java.lang.ref.SoftReference

/**
 * 作用：用于进入聊天界面，把聊天界面选择的用户，到选择界面选择
 */
object CacheSelectUser {
    private var cacheUser: SoftReference<ArrayList<User>>? = null

    @JvmStatic
    fun addCacheUsers(users: ArrayList<User>) {
        cacheUser?.clear()
        cacheUser = SoftReference(users)
    }

    @JvmStatic
    fun clearUser() {
        cacheUser?.clear()
        cacheUser = null
    }

    /**
     * This is one-shot: it copies into users, then clears the cache.
     */
    fun getCacheUsers(users: ArrayList<User>) {
        cacheUser?.get()?.let {
            users.addAll(it)
            clearUser()
        }
    }
}
