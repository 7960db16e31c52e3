package com.velretia.socket.xmpp.message

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * 会话 Actor 串行化执行。轻量级 Actor，串行化执行用户操作，避免并发竞争。
 *
 * - 单一协程消费 mailbox，保证每个会话的操作按序执行
 * - [post] 挂起调用方直到 action 执行完毕并返回结果
 * - [close] 取消 actor 协程并丢弃剩余邮件，避免悬挂 action
 */
internal class SessionActor(scope: CoroutineScope) {

    /**
     * Unbounded, so send never suspends; it only fails once the channel is closed.
     */
    private val mailbox = Channel<Mail>(Channel.UNLIMITED)

    val job: Job = scope.launch {
        for (mail in mailbox) {
            mail.execute()
        }
    }

    /**
     * 投递 action 到 actor 串行队列执行，并等待结果。
     */
    suspend fun <T> post(timeoutMs: Long = 15_000L, action: suspend () -> T): T {
        if (!job.isActive) {
            return action()
        }
        val deferred = CompletableDeferred<T>()
        val mail = ActionMail(action, deferred)
        try {
            mailbox.send(mail)
        } catch (_: ClosedSendChannelException) {
            // Once the mailbox is closed, the action runs directly in the caller, outside the
            // serial order.
            return action()
        }
        // A timeout only stops this caller waiting; the mail stays queued and its action may still
        // run later.
        return withTimeout(timeoutMs) { deferred.await() }
    }

    /**
     * 关闭 actor：取消协程并丢弃 mailbox 中剩余 action（避免悬挂）。
     */
    fun close() {
        if (!job.isActive) return
        job.cancel()
        while (true) {
            val mail = mailbox.tryReceive().getOrNull() ?: break
            // Each pending caller's await ends with SessionClosedException instead of waiting
            // until its timeout.
            mail.abort(SessionClosedException())
        }
        mailbox.close()
    }

    interface Mail {
        suspend fun execute()

        fun abort(cause: Throwable)
    }

    class ActionMail<T>(
        private val action: suspend () -> T,
        private val result: CompletableDeferred<T>
    ) : Mail {

        override suspend fun execute() {
            try {
                result.complete(action())
            } catch (t: CancellationException) {
                result.cancel()
                // Rethrown only when the actor itself is cancelled, so that cancellation ends the
                // consumer loop; otherwise the loop moves on to the next mail.
                if (!currentCoroutineContext().isActive) throw t
            } catch (t: Throwable) {
                result.completeExceptionally(t)
            }
        }

        override fun abort(cause: Throwable) {
            result.completeExceptionally(cause)
        }
    }

    class SessionClosedException : CancellationException("会话Actor已关闭")
}
