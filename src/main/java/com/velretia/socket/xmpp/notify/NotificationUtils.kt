package com.velretia.socket.xmpp.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat

/**
 * The notification the chat services stay in the foreground with: low importance, no sound, and a
 * tap broadcasts [clickIntent] (to NotificationClickReceiver).
 */
object NotificationUtils {

    private const val SERVICE_CHANNEL_ID = "chat_service"

    fun createNotification(
        context: Context,
        title: String,
        content: String,
        icon: Int,
        clickIntent: Intent,
    ): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(SERVICE_CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW)
        channel.setSound(null, null)
        channel.enableVibration(false)
        manager.createNotificationChannel(channel)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(context, SERVICE_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(icon)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .build()
    }
}
