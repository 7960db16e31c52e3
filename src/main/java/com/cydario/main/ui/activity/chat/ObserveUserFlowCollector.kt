/*
 * Receives user values from a flow and rebuilds the user view for each non-null one.
 */
package com.cydario.main.ui.activity.chat

import com.velretia.socket.xmpp.db.model.User

/**
 * 会话用户观察信息变化回调
 */
class ObserveUserFlowCollector(private val activity: ChatActivity) {
    suspend fun emit(value: User?) {
        // Values that arrive after the activity starts finishing or is destroyed are dropped, so
        // no view is built then.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        value?.apply {
            activity.buildUserView(value)
        }
    }
}
