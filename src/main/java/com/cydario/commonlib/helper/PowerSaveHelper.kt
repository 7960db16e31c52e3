/*
 * Checks whether this app is exempt from battery optimizations, asks the system to exempt this
 * package, or opens the exemption settings. startIgnoreBatteryOptimizations opens the settings
 * list on Android 10 and later; earlier it reflectively calls setIgnored(true) on PowerManager,
 * printing any failure.
 */
package com.cydario.commonlib.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

fun Context.isIgnoringBatteryOptimizations(): Boolean {
    var isIgnoring = false
    val packName = packageName
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    isIgnoring = powerManager.isIgnoringBatteryOptimizations(packName)
    return isIgnoring
}

/**
 * Suppresses the lint warning for firing the direct exemption request.
 */
@SuppressLint("BatteryLife")
fun Context.requestIgnoreBatteryOptimizations() {
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
    // The package: URI names which app the dialog asks about.
    intent.data = Uri.parse("package:$packageName")
    startActivity(intent)
}

fun Context.startIgnoreBatteryOptimizations() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // 29
        startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
    } else {
        val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (powerManager != null) {
            try {
                val method = powerManager.javaClass.getDeclaredMethod(
                    "setIgnored", Boolean::class.javaPrimitiveType
                )
                method.invoke(powerManager, true)
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }
}
