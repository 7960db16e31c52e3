/*
 * Context extensions that look up system services on the application context via ContextCompat,
 * throwing NullPointerException when the service is unavailable.
 */
package com.cydario.baselib.other

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

val Context.connectivityManager get() = applicationContext.getSystemService<ConnectivityManager>()
val Context.clipboardManager get() = applicationContext.getSystemService<ClipboardManager>()
inline fun <reified T> Context.getSystemService(): T = ContextCompat.getSystemService(this, T::class.java)!!
