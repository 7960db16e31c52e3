/*
 * Blacklists a group member in viewModelScope: loading is shown first, the request goes through
 * httpHelper, then success or the error message is written to the UI state on the main thread.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.viewModelScope
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel.FriendUiModel
import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns the launched Job; the map is sent as a JSON request body.
 */
fun TeamMemberViewModel.blacklistGroupMember(body: HashMap<String, String>)  = viewModelScope.launch {
    withContext(Dispatchers.Main){
        showLoading()
    }
    val requestBody = body.toJsonRequestBody()
    val result = httpHelper.blacklistGroupMember(requestBody)
    withContext(Dispatchers.Main) {

        when(result){
            is HttpHelper.Success -> {
                //发送成功
                _uiState.value = FriendUiModel(
                    blacklistGroupMember = true,
                )
            }
            is HttpHelper.Error -> {
                // A new FriendUiModel replaces the whole state, so earlier flags are not carried
                // over.
                _uiState.value = FriendUiModel(
                    showError = result.exception.message
                )
            }
        }
    }
}
