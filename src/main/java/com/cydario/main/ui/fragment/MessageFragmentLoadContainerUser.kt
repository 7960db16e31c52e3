/*
 * Looks up the user for the container account, caches it when found, then notifies the list panel
 * of the chat update on the main dispatcher.
 */
package com.cydario.main.ui.fragment

import com.velretia.socket.xmpp.UserManager
import com.cydario.main.model.UserElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载聊天中人的信息
 */
internal suspend fun MessageFragment.loadContainerUser() {
    mViewModel.container.user = UserManager.instance.getByFriendId(mViewModel.container.account)
    mViewModel.container.user?.let {
        UserElement.addCacheUserElement(it, mViewModel.container.account)
    }
    withContext(Dispatchers.Main) {
        notifyChatUpdated()
    }
}
