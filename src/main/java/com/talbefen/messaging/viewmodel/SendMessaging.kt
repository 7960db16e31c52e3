/*
 * Sends a letter's text through httpHelper and publishes the outcome as a new UI model.
 */
package com.talbefen.messaging.viewmodel

import com.velretia.socket.xmpp.addParamAes
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.talbefen.messaging.viewmodel.MessagingViewModel.MessagingUiModel
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送消息
 */
internal suspend fun MessagingViewModel.sendMessagingRequest(msg: String) {
    // The text goes through addParamAes, is serialised to JSON, and is wrapped as the request
    // body. The success value and the failure value both carry the original text, not the encoded
    // body.
    val result = httpHelper.sendMsg(msg.addParamAes().toJsonString().toJsonRequestBody())
    // _uiState is written on Dispatchers.Main, whatever thread the request finished on.
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                // Each outcome replaces the whole UI model, with only sendMsg or showMsgError set.
                _uiState.value = MessagingUiModel(
                    sendMsg = msg
                )
            }
            is HttpHelper.Error -> {
                // The letter's text goes back too, so the result screen can mark it failed and resend it.
                _uiState.value = MessagingUiModel(
                    showMsgError = msg
                )
            }
        }
    }
}
