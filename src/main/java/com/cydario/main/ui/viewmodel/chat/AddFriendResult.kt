/*
 * Maps an add-friend HTTP result onto uiState: success sets addFriends, an error publishes its
 * exception message, and any other result leaves the state unchanged.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel

internal fun MessageViewModel.applyAddFriendResult(result: HttpHelper<Any>) {
    when (result) {
        is HttpHelper.Success -> {
            // Assigns a whole new model, so every other field takes its constructor default.
            _uiState.value = MessageUiModel(addFriends = true)
        }

        is HttpHelper.Error -> {
            _uiState.value = MessageUiModel(showError = result.exception.message)
        }

        else -> {}
    }
}
