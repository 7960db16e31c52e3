/*
 * Forwards a chat update to the message list panel, if present.
 */
package com.cydario.main.ui.fragment

internal fun MessageFragment.notifyChatUpdated() {

    messageListPanel?.observerUpdateChatCallBack()
}
