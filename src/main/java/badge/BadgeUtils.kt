package badge

import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * The launcher badge count. Launchers that take the count by broadcast get it that way; others
 * keep only the app's notifications.
 */
object BadgeUtils {

    @JvmStatic
    fun setBadgeCount(count: Int, context: Context) {
        val badge = if (count < 0) 0 else count
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val brand = Build.MANUFACTURER.lowercase()
        val intent = when {
            brand.contains("samsung") || brand.contains("lg") -> Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", badge)
                putExtra("badge_count_package_name", context.packageName)
                putExtra("badge_count_class_name", launcher.className)
            }
            brand.contains("sony") -> Intent("com.sonyericsson.home.action.UPDATE_BADGE").apply {
                putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", badge > 0)
                putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", launcher.className)
                putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", badge.toString())
                putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.packageName)
            }
            else -> return
        }
        context.sendBroadcast(intent)
    }
}
