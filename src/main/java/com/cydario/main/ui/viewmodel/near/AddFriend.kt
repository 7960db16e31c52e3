/*
 * Posts an add-friend request built from the map as a JSON body, showing loading on the main
 * thread first. On success it may reload the user, then it publishes either the addFriends flag or
 * the error message as a fresh NearbyUiModel on the main thread.
 */
package com.cydario.main.ui.viewmodel.near

import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NearbyViewModel.addFriend(map: HashMap<String, String>) {
    withContext(Dispatchers.Main){
        showLoading()
    }
    val result = httpHelper.addFriends(map.toJsonString().toJsonRequestBody())
    if(result is HttpHelper.Success){
        // A missing friend or setting gives null, which is not equal to 1, so loadUser still runs
        // in that case.
        if(UserManager.getInstance().getByFriendId(userId.toString())?.setting?.addValidation==1) {

        }else{
            loadUser()
        }

    }
    withContext(Dispatchers.Main){
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value =
                    NearbyViewModel.NearbyUiModel(addFriends = true)
            }

            is HttpHelper.Error -> {
                _uiState.value =
                    NearbyViewModel.NearbyUiModel(showError = result.exception.message)
            }
        }
    }
}
