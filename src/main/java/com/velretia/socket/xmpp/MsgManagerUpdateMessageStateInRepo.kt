/*
 * Writes a message state to the repository by chat id and message id, and logs any failure except
 * cancellation as a warning.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.repo.ChatMessageRepo
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.helper.logger.LogUtilBase

import java.util.concurrent.CancellationException

/**
 * 更新消息状态
 */
internal suspend fun updateMessageStateInRepo(chatId: String?, msgState: Int, msgId: String?, manager: MsgManager) {
    try {
        ChatMessageRepo.updateMessageState(chatId, msgState, msgId)
        // Only the read state also updates the ait state, and a throwing repository write skips
        // this step.
        if (msgState == MsgStatusEnum.read.status) {
            manager.updateAitMessageState(msgId, msgState)
        }
    } catch (e: Throwable) {
        if (e !is CancellationException) {
            LogUtilBase.w(e)
        }
    }
}
