/*
 * Handles the clear-message response on the main thread: on success it stamps the chat with the
 * request's messageId and broadcasts it on the chat_clear_message_dispatch bus channel.
 */
package com.cydario.main.ui.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import socket.db.model.ChatMessage

/**
 * On success, dispatches the cleared chat unless it is a withdrawn message.
 */
class MainViewModelEmptyMessageClosure1x1(
    val parent: MainViewModelEmptyMessageClosure,
    val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result is HttpHelper.Success) {
            // Withdrawn messages are never broadcast, and error results are ignored without any UI
            // change.
            if (parent.chat.msgType != MsgTypeEnum.withdraw){
                if (parent.map.containsKey("messageId")){
                    // The messageId value must be a String or this cast throws.
                    parent.chat.extendStr = parent.map["messageId"] as String
                }else{
                    parent.chat.extendStr = ""
                }
                LiveEventBus.get<ChatMessage>("chat_clear_message_dispatch").post(parent.chat)
            }
        }
    }
}
