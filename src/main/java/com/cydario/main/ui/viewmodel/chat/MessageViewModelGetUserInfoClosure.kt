/*
 * Fetches user info for the given id, or for the session's id, then hands the result to a
 * main-thread step.
 */
package com.cydario.main.ui.viewmodel.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 获取用户信息 */
class MessageViewModelGetUserInfoClosure(
    val model: MessageViewModel,
    val isDialog: Boolean,
    val id: String? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //打开dialog
        if (isDialog) {
            // When isDialog is true, this main-thread step finishes before the request starts,
            // because withContext suspends until it returns.
            withContext(Dispatchers.Main, MessageViewModelGetUserInfoClosure1x1(model))
        }
        // A null id falls back to model.sessionId.
        val result = model.httpHelper.getUserInfo(
            hashMapOf(
                "id" to (id ?: model.sessionId),
            )
        )
        //在主线程处理结果
        withContext(Dispatchers.Main, MessageViewModelGetUserInfoClosure1x2(model, result))
    }
}
