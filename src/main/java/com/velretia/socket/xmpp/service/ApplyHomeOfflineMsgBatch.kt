/*
 * Runs MessageProcessor's mass-processing check on one home offline message and then queues it in
 * MessageBatchProcessor, in that order, returning nothing.
 */
package com.velretia.socket.xmpp.service

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.message.MessageBatchProcessor
import com.velretia.socket.xmpp.message.MessageProcessor

/**
 * 首页 applyHomeOfflineMsg 的下一步动作：先做 checkMassProcessing 检查，再加入 batch processor
 */
internal suspend fun applyHomeOfflineMsgBatch(msg: ChatMessage) {
    MessageProcessor.checkMassProcessing(msg)
    MessageBatchProcessor.addMessage(msg)
}
