/*
 * Shields the id held in the entry's UserSecretLetterVo by posting a shield request with
 * shieldType "0". On success, it marks the stored chat messages matching that id as secret and
 * reprocesses them. The result goes to SecretMessagingResultTask on the main thread whether or not
 * the request succeeded.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.message.MessageProcessor
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.UserSecretLetterVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.contact.SortEntry

class SecretMessagingTask(private val model: SortEntry,private val viewModel:PrivacySetViewModel) {
    suspend fun execute(){
        // model.data must be a UserSecretLetterVo, or the cast throws before any request is sent.
        val id = (model.data as UserSecretLetterVo).shieldId
        val result = viewModel.httpHelper.secretMessaging(hashMapOf("shieldId" to (model.data as UserSecretLetterVo).shieldId,
            "shieldType" to "0"))
        if(result is HttpHelper.Success){
            //更新消息
            val list = MsgManager.getInstance().getChatMessageSpecial("103", id)
            if (list.isNotEmpty()) {
                for (message in list) {
                    message.extendModel?.let {
                        it.isSecret=true
                        message.extendModel= it
                    }
                    // Messages without an extendModel still go to MessageProcessor, just
                    // unchanged.
                    MessageProcessor.processMessages(message)
                }
            }
        }
        withContext(Dispatchers.Main) {
            SecretMessagingResultTask(result,viewModel,model).execute()
        }
    }
}
