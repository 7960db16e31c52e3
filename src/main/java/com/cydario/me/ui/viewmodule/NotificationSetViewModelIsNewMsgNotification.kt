package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.notification

/**
 * Each call reads notification afresh, so the current value is used.
 */
internal object IsNewMsgNotificationFactory : () -> NewMsgNotificationState {
    override fun invoke() =
        NewMsgNotificationState(notification)
}
