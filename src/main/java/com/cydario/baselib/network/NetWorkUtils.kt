package com.cydario.baselib.network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state.
 */
object NetWorkUtils {
    /** Whether the active network is connected. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
