/*
 * Passes straight through to getHelperLastMsg and returns its contact, which may be null.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.xmpp.db.model.RecentContact

/**
 * 获取小助手最新消息
 */
suspend fun RecentManager.fetchHelperLastMsg(): RecentContact? {
    return getHelperLastMsg()
}
