/*
 * Turns the result of a collection request into UI feedback, using the request map to pick the
 * success path.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel

internal fun MessageViewModel.applyCollectionResult(result: HttpHelper<Any>, map: Map<String, Any>) {
    when (result) {
        is HttpHelper.Success -> {
            // Only a value equal to Int 1 matches. This path shows a toast and, outside team
            // chats, reloads important messages, then returns without changing uiState.
            if (map["collectionType"] == 1) {
                toast("已添加到重要的事")
                if (!isTeam()) {
                    getImportantMessage()
                }
                return
            }
            _uiState.value = MessageUiModel(collection = true)
        }

        is HttpHelper.Error -> {
            _uiState.value = MessageUiModel(showCollectionError = result.exception.message)
        }

        else -> {}
    }
}
