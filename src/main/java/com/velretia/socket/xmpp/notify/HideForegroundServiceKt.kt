/*
 * Extension that puts any Service into the foreground with a fixed notification id and a
 * notification whose click goes to NotificationClickReceiver.
 */
@file:JvmName("HideForegroundServiceKt")

package com.velretia.socket.xmpp.notify

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Intent
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.R

@SuppressLint("ForegroundServiceType")
fun Service.startForeground() {
    val mClickIntent = Intent(applicationContext, NotificationClickReceiver::class.java)
    mClickIntent.action = "CLICK_NOTIFICATION"
    val mNotification: Notification =
        com.velretia.socket.xmpp.notify.NotificationUtils.createNotification(
            this, "海鸥",
            "全力保护您的隐私安全", R.mipmap.logo, mClickIntent
        )
    // Replaces the notification's content intent with one built from an empty id and
    // SessionTypeEnum.ERROR.
    mNotification.contentIntent =
        NotifyManager.pendingIntentForSpecial("", SessionTypeEnum.ERROR, false)

    try {
        // A failure to enter the foreground is printed, not rethrown, so the caller does not
        // crash.
        startForeground(13691, mNotification)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
