/*
 * Supplies, as a function object, a new MessagingRepository on every call.
 */
package com.talbefen.messaging.viewmodel

import com.talbefen.messaging.http.MessagingRepository

/**
 * 消息模块数据处理
 */
internal object MessagingRepositoryProvider : () -> MessagingRepository {
    override fun invoke(): MessagingRepository {
        return MessagingRepository()
    }

}
