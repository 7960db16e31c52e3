/*
 * Top-level helpers that read screen size, density and bar heights from the application context
 * and convert between dp and pixels.
 */
package com.cydario.commonlib.helper

import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.view.ViewConfigurationCompat
import com.cydario.baselib.BaseApp

/**
 * Resolved once on first use; BaseApp.appContext must be set before any helper here is called.
 */
private val CONTEXT by lazy { BaseApp.appContext!!.applicationContext }

fun getScreenWidth(): Int {
    val wm = CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
}

fun getScreenHeight(): Int {
    val wm = CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
}

/**
 * Integer division of the remaining width: width 1080, marg 40, scale 2 gives 520.
 */
fun getScaleHeight(scale: Int, marg: Int): Int {
    return (getScreenWidth() - marg) / scale
}

/**
 * Adding 0.5 rounds positive results to nearest: 10 dp at density 2.75 is 27.5 + 0.5, giving 28.
 */
fun dip2px(dipValue: Float): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

fun px2dip(pxValue: Float): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

fun getDensity(): Float {
    return CONTEXT.resources.displayMetrics.density
}

fun dip2px(dipValue: Int): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * 获取顶部状态栏高度
 */
fun getStatusHeight(): Int {
    // Stays -1 if the reflective lookup below fails.
    var statusHeight = -1
    try {
        val clazz = Class.forName("com.android.internal.R\$dimen")
        val dimenInstance = clazz.newInstance()
        val heightResId = Integer.parseInt(clazz.getField("status_bar_height").get(dimenInstance).toString())
        statusHeight = CONTEXT.resources.getDimensionPixelSize(heightResId)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return statusHeight
}

/**
 * 获取底部导航栏高度
 */
fun getNavigationBarHeight(): Int {
    // Returns 0 without any resource lookup when the device is judged to have hardware keys.
    if (!CONTEXT.hasNavigationBar()) return 0
    val resourceId =
        CONTEXT.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    //获取NavigationBar的高度
    return CONTEXT.resources.getDimensionPixelSize(resourceId)
}
/**
 * 是否有底部导航栏
 */
 fun Context.hasNavigationBar(): Boolean {
    // Treated as having an on-screen bar only when there is neither a permanent menu key nor a
    // hardware back key.
    val hasMenuKey = ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(this))
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    return !hasMenuKey && !hasBackKey
}
