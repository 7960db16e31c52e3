/*
 * Asks the server to blacklist a user on behalf of the current user, then posts either that user
 * or the error message as the new UI state on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.PrivacySetViewModel.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加入黑名单
 */
suspend fun PrivacySetViewModel.blacklist(model: User) {
    val parms = HashMap<String, String>()
    parms["targetId"] = model.id
    parms["userId"] = userId.orEmpty()
    parms["state"] = "1"
    val blacklist = httpHelper.blacklist(parms)
    // The request runs on the caller's dispatcher, and only the state write moves to the main
    // thread.
    withContext(Dispatchers.Main) {
        when (blacklist) {
            is HttpHelper.Success -> {
                _uiState.value = UserUiModel(
                    blacklist = model
                )
            }
            is HttpHelper.Error -> {
                _uiState.value = UserUiModel(
                    showError = blacklist.exception.message
                )
            }
        }
    }
}
