/*
 * Publishes the join-group result as a fresh MessageUiModel. On success the returned JsonObject
 * goes into addGroup, and on failure the exception message goes into showError.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 申请加入群聊
 * */
private fun MessageViewModel.applyAddGroupResult(result: HttpHelper<JsonObject>) {
    // Any HttpHelper state other than Success or Error falls into the empty branch, so the current
    // ui state is kept.
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = MessageUiModel(
                addGroup = result.data
            )
        }
        
        is HttpHelper.Error -> {
            _uiState.value = MessageUiModel(showError = result.exception.message)
        }
        
        else -> {}
        
    }
}
