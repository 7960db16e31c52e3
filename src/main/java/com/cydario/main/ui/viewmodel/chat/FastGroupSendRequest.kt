/*
 * Resends a chat message to the user ids stored for its mass message through the view model's
 * fastGroupSend call. The response is then handed to FastGroupSendResult on the main thread. The
 * repository query and the HTTP call run on the caller's coroutine context, and only the result
 * handling switches dispatcher.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.addParamAes
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.repo.MassUserRepo
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FastGroupSendRequest(
    private val chatMessage: ChatMessage,
    private val viewModel: MessageViewModel,
) {
    suspend fun run() {
        val extendModel = chatMessage.extendModel
        // Recipients of the original mass message, falling back to this message's id
        val list = MassUserRepo.queryAllUserIds(
            extendModel?.toMassMsgId ?: chatMessage.id
        )
        // Sets groupHair to 1 and assigns the model back to the message; this is skipped when the
        // message has no extend model.
        extendModel?.apply {
            groupHair = 1
            chatMessage.extendModel = this
        }
        val requestMap = hashMapOf<String, Any>("message" to "")
        chatMessage.message.addParamAes(requestMap)
        requestMap["contentType"] = chatMessage.contentType
        // A null extend is sent as an empty string.
        requestMap["extend"] = chatMessage.extend ?: ""
        requestMap["userIds"] = list
        val json = requestMap.toJsonString()
        val helper =
            viewModel.httpHelper.fastGroupSend(
                json.toJsonRequestBody()
            )
        withContext(Dispatchers.Main) {
            FastGroupSendResult(helper, viewModel).run()
        }
    }
}
