/*
 * Maps a poll-user HTTP result onto the vote UI state, replacing the whole model.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.VoteViewModel.VoteUiModel

internal fun VoteViewModel.applyPollUsers(result: HttpHelper<List<User>>) {
    // Success with null data and results that are neither Success nor Error leave the state
    // unchanged.
    when (result) {
        is HttpHelper.Success -> result.data?.let { _uiState.value = VoteUiModel(pollUser = it) }
        is HttpHelper.Error -> _uiState.value = VoteUiModel(showError = result.exception.message)
        else -> Unit
    }
}
