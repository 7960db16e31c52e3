/*
 * Maps the add-to-emoji HTTP result onto the view model's ui state. Success sets addEmoji and
 * failure sets showError to the exception message.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 申请添加到emoji结果
 * */
private fun MessageViewModel.applyAddEmojiResult(result: HttpHelper<Any>) {
    // Each branch assigns a whole new MessageUiModel rather than copying the previous one; other
    // HttpHelper states leave the state untouched.
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = MessageUiModel(
                addEmoji = true
            )
        }
        
        is HttpHelper.Error -> {
            _uiState.value = MessageUiModel(showError = result.exception.message)
        }
        
        else -> {}
        
    }
}
