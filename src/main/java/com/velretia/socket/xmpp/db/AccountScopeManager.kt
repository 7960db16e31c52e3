/*
 * Keeps one coroutine scope per logged-in user id. switchToScope cancels any earlier scope through
 * clear, then builds a new SupervisorJob scope on Dispatchers.IO. clear cancels the scope and
 * resets both fields. Coroutines launched in the scope therefore stop when the account switches or
 * logs out.
 */
package com.velretia.socket.xmpp.db

import com.velretia.socket.log.logw
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * 账号级别的协程作用域管理器
 * 
 * 当用户登录/切换账号时，会取消旧的 scope，创建新的 scope
 */
object AccountScopeManager {
    
    @Volatile
    @get:JvmName("scope")
    var currentScope: CoroutineScope? = null
        private set

    
    @Volatile
    private var currentUserId: String? = null
    
    /**
     * 获取当前账号的协程作用域
     * @return CoroutineScope，如果没有当前账号则返回 null
     */
    fun getCurrentScope(): CoroutineScope? = currentScope
    

    /**
     * 获取当前登录的用户ID
     */
    fun getCurrentUserId(): String? = currentUserId
    
    /**
     * 切换到新账号的作用域
     * 如果旧 scope 存在，会先取消它
     * 
     * @param userId 新登录的用户ID
     */
    fun switchToScope(userId: String) {
        // 如果用户ID相同且 scope 存在，无需切换
        if (currentUserId == userId && currentScope != null) {
            // Repeat calls for the same user keep the running scope and its jobs.
            return
        }
        
        // 取消旧的 scope
        clear()
        
        // 创建新的 scope
        currentScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        currentUserId = userId
        
        logw("AccountScopeManager: Switched to user: $userId", "Init")
    }

    /**
     * 取消当前 scope 并清空当前用户
     */
    fun clear() {
        currentScope?.let {
            logw("AccountScopeManager: User logged out ${currentUserId}", "Init")

            // Cancelling the SupervisorJob cancels every coroutine launched in this scope; the
            // scope cannot be reused afterwards.
            it.cancel("AccountScopeManager: User logged out")
        }
        currentScope = null
        currentUserId = null
    }
}
