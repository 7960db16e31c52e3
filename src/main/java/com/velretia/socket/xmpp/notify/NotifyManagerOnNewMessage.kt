/*
 * Refreshes the badge, then posts a new-message notification whose tap intent depends on the
 * session, session type and friend-request flag.
 */
package com.velretia.socket.xmpp.notify

import android.annotation.SuppressLint
import android.app.Notification
import com.velretia.socket.xmpp.db.model.ChatMessage

@SuppressLint("MissingPermission")
internal suspend fun showNewMessageNotification(title: String,
                                                content: String,
                                                sessionId: String,
                                                chatMessage: ChatMessage,
                                                isAddFriend: Boolean): Notification? {
    NotifyManager.updateBadge()
    val pendingIntent = NotifyManager.pendingIntentForSpecial(
        sessionId,
        chatMessage.sessionType,
        isAddFriend
    )
    val mBuilder = NotifyManager.buildNotification(title, content, pendingIntent)
    // 发送通知
    mBuilder?.apply { NotifyManager.mNotificationManager?.notify(chatMessage.uuid, 258, this) }
    return mBuilder
}
