/*
 * Serializes the string map to JSON, sends it as the blacklist-group-member body, and then reports
 * the outcome. On success delGroupMember is set to true, and on error showError carries the
 * exception message.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 拉黑群成员请求
 * */
internal suspend fun MessageViewModel.blacklistGroupMemberRequest(
    map: HashMap<String, String>
) {
    val requestBody = map.toJsonString().toJsonRequestBody()
    
    val result = httpHelper.blacklistGroupMember(requestBody)
    
    // The request runs on the caller's dispatcher, but the ui state is written only after
    // switching to Main.
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = MessageUiModel(delGroupMember = true)
            }
            
            is HttpHelper.Error -> {
                _uiState.value = MessageUiModel(showError = result.exception.message)
            }
            
            else -> {}
        }
    }
    
}
