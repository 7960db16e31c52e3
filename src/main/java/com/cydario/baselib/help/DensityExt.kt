/*
 * Provides screen size, bar height and dp/px conversion helpers, all reading resources and window
 * metrics from the application context resolved lazily on first use.
 */
package com.cydario.baselib.help

import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.view.ViewConfigurationCompat
import com.cydario.baselib.BaseApp

/**
 * Throws on first access if BaseApp.appContext is null, since !! is applied.
 */
private val CONTEXT by lazy {
    (BaseApp.appContext?.applicationContext)!!
}

/**
 * 屏幕宽度
 */
fun getScreenWidth(): Int {
    val windowManager = CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}


/**
 * 通过设计图上的宽，计算出等比宽的高
 */
fun getScaleHeight(scale: Int, marg: Int): Int {
    // Divides the screen width minus the margin by scale; e.g. width 1080, marg 80, scale 2 gives
    // 500.
    return (getScreenWidth() - marg) / scale
}


/**
 * 屏幕高度
 */
fun getScreenHeight(): Int {
    val windowManager = CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
}

fun getNavigationBarHeight(): Int {
    if (!CONTEXT.hasNavigationBar()) {
        return 0
    }
    // Looks up the framework dimen by name at runtime.
    val resourceId = CONTEXT.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return CONTEXT.resources.getDimensionPixelSize(resourceId)
}

/**
 * Treats a device as having a navigation bar only when it has neither a permanent menu key nor a
 * back key.
 */
fun Context.hasNavigationBar(): Boolean {
    val hasMenuKey = ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(this))
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    return !hasMenuKey && !hasBackKey
}

//状态栏状态高度
fun getStatusHeight(): Int {
    // Stays -1 if the reflective lookup fails.
    var statusHeight = -1
    try {
        val clazz = Class.forName("com.android.internal.R\$dimen")
        val dimenInstance = clazz.newInstance()
        // Reads the resource id from the internal R.dimen field via reflection.
        val heightResId = Integer.parseInt(clazz.getField("status_bar_height")[dimenInstance].toString())
        statusHeight = CONTEXT.resources.getDimensionPixelSize(heightResId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return statusHeight
}

/**
 * 把dp单位转换为像素单位
 */
fun dip2px(dipValue: Float): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    // Adding 0.5 rounds positive results to the nearest pixel, e.g. 10dp at density 2.75 gives 28.
    return (dipValue * scale + 0.5f).toInt()
}

/**
 * 屏幕密度
 */
fun getDensity(): Float {
    return CONTEXT.resources.displayMetrics.density
}

/**
 * 把像素单位装换为dp单位
 */
fun px2dip(pxValue: Float): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * 把dp单位转换为像素单位
 */
fun dip2px(dipValue: Int): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}
