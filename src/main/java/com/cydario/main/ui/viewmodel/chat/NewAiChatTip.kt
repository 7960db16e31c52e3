/*
 * Shows the chat_ai_new_tip string resource as a toast and leaves uiState untouched.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R

internal fun MessageViewModel.newAiChatTip() {
    toast(R.string.chat_ai_new_tip.getString())
}
