/*
 * Shows the clear-success toast, then posts EVENT_CHAT_CLEAR_MESSAGE with the session id under the
 * CHAT_SESSION_EVENT bus key.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.bus.EventType
import com.cydario.commonlib.tri.bus.postBus
import com.cydario.main.R

suspend fun BaseChatSetViewModel.emptyMessages() {
    getString(R.string.clear_succ).toast()
    "CHAT_SESSION_EVENT".postBus(sessionId, EventType.EVENT_CHAT_CLEAR_MESSAGE)
}
