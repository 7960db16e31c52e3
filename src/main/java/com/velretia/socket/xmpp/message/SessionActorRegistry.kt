/*
 * Routes suspend actions to one SessionActor per chat id, held in a map shared across threads. An
 * actor is created on first use, or again when the stored one's job is no longer active. post
 * resolves the actor and hands the action and timeout to it. forEachActor walks the current
 * entries one at a time, and closeAll closes every actor and empties the map.
 */
package com.velretia.socket.xmpp.message

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

/**
 * SessionActor 注册表（轻量级实现）
 *
 * 直接维护 ChatId → SessionActor 映射。
 */
object SessionActorRegistry {

    private val actors = ConcurrentHashMap<String, SessionActor>()

    private fun getOrCreate(chatId: String, scope: CoroutineScope): SessionActor {
        // compute runs atomically per key, so concurrent posts for one chatId cannot create two
        // actors. A replacement actor is bound to the scope of whichever caller triggers it.
        return actors.compute(chatId) { _, actor ->
            if (actor == null || !actor.job.isActive) {
                SessionActor(scope)
            } else actor
        }!!
    }

    /**
     * 在指定 chatId 的 SessionActor 上执行 action。
     */
    suspend fun <T> post(
        chatId: String,
        scope: CoroutineScope,
        timeoutMs: Long = 15_000L,
        action: suspend () -> T
    ): T {
        return getOrCreate(chatId, scope).post(timeoutMs, action)
    }

    /**
     * 关闭所有 Actor
     */
    fun closeAll() {
        actors.values.forEach { it.close() }
        actors.clear()
    }

    /**
     * 遍历所有 Actor，逐个执行 action（串行，可配置超时，默认 15 秒）
     * 单个 Actor 超时不影响后续 Actor 的执行
     *
     * @param timeoutMs 每个 Actor 的超时时间（毫秒）
     */
    suspend fun forEachActor(timeoutMs: Long = 15_000L, action: suspend (chatId: String) -> Unit) {

        for ((chatId, actor) in actors) {
            try {
                // Every Throwable, including a timeout, is swallowed here, so one slow or failing
                // actor does not stop the loop over the remaining chats.
                withTimeout(timeoutMs) {
                    actor.post(timeoutMs) {
                        action(chatId)
                    }
                }
            } catch (_: Throwable) {
            }
        }
    }
}
