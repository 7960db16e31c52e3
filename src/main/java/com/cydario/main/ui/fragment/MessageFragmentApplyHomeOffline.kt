/*
 * Asks the list panel to reload offline messages; if nothing reloaded and isFirst is set, it
 * requests the home offline data again on the IO dispatcher.
 */
package com.cydario.main.ui.fragment

import com.velretia.socket.log.logw
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 添加首页离线消息
 */
internal suspend fun MessageFragment.applyHomeOfflineMessages(isFirst: Boolean) {
    // A missing panel counts as not reloaded.
    val reloaded = messageListPanel?.onIncomingMessageOffline(false) ?: false
    logw("====拉到首页离线消息重新加载${mViewModel.container.account},$reloaded====", "offlineMsg")
    if (!reloaded && isFirst) {
        withContext(Dispatchers.IO) { reloadHomeOffline() }
    }

}
