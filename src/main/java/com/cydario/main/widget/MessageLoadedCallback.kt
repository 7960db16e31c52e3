/*
 * Handles one loaded page of chat messages for the panel: it checks whether the page was the last
 * one, clears the loading flag, passes the page on, and then pulls offline messages when
 * requested.
 */
package com.cydario.main.widget

import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.xmpp.db.model.ChatMessage

internal class MessageLoadedCallback(
    private val direction: Int,
    private val owner: MessageListPanelEx
) : Function1<List<ChatMessage>, Unit> {
    override fun invoke(it: List<ChatMessage>) {
        // A page shorter than the per-load count means no more messages are left in that
        // direction.
        val isLastPage = it.size < UIKitImpl.messageCountLoadOnce
        if (direction == 1) {
            owner.mViewModel.searchNeedDownPullFinish = !isLastPage
        }
        owner.mViewModel.isLoadingData.set(false)
        owner.onMessageLoaded(it, isLastPage, direction)
        if (owner.mViewModel.isPullOfflineMsg) { // 拉取离线消息
            owner.mViewModel.getPageOfflineMsg(owner.mViewModel.container.account)
        }
    }
}
