/*
 * Sets up the status bar for an Activity or Fragment, either by editing the window directly or
 * through the ImmersionBar builder. The plain Activity helper sets the bar colour itself, then
 * stops the first content child from fitting system windows. The other helpers reject a null
 * receiver, optionally turn on dark status text and keyboard handling, then either pad content
 * under a solid-coloured bar or draw content under a transparent bar. Each one calls init and
 * returns the same builder.
 */
package com.cydario.baselib.other

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * 单独设置状态栏颜色
 *
 * @param statusColor 状态栏颜色资源
 */
fun Activity.setStatusBarColor(@ColorRes statusColor: Int) {
    window.run {
        // Clearing the translucent flag and adding the draw-bar-backgrounds flag is required for
        // the statusBarColor assignment below to take effect.
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The colour is resolved against the Activity, because inside run the receiver is the
        // Window.
        statusBarColor = ContextCompat.getColor(this@setStatusBarColor, statusColor)
        // Resets all system UI flags, which drops any light-status-bar or fullscreen flags that
        // were set earlier.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
    val contentView = this.window
        .findViewById<View>(android.R.id.content) as ViewGroup
    // The first child of android.R.id.content is the layout passed to setContentView, and it is
    // null if no layout has been set yet.
    val childAt = contentView.getChildAt(0)
    if (childAt != null) {
        // Turning off fitsSystemWindows and then requesting insets again makes the change apply
        // now rather than at the next layout pass.
        ViewCompat.setFitsSystemWindows(childAt, false)
        ViewCompat.requestApplyInsets(childAt)
    }
}


/**
 * 使用沉浸式状态栏，并设置状态栏颜色

 * @param statusBarColor 颜色
 * @param isKeyboardEnable 是否开启键盘适配
 * @param statusAlpha 默认为0.2f，模式颜色
 */
fun Activity?.setStatusColor(
    @ColorRes statusBarColor: Int,
    isKeyboardEnable: Boolean = false,
    @FloatRange(from = 0.0, to = 1.0) statusAlpha: Float = 0.2f
): ImmersionBar {
    // Throws IllegalArgumentException with this message when the receiver is null, so the !! below
    // cannot fail.
    require(!(this == null)) {
        "Activity不能为空!!!"
    }
    return ImmersionBar.with(this!!)
        .run {
            // An alpha of exactly 0 skips statusBarDarkFont and leaves the builder's default font.
            // Any other value, such as the default 0.2f, turns on dark status text with that
            // alpha.
            statusAlpha.takeIf { it != 0f }?.let {
                statusBarDarkFont(true, statusAlpha)
            }
            if (isKeyboardEnable) {
                keyboardEnable(true)
            }
            // Fitting system windows pads the content below the coloured bar. init applies every
            // setting queued on the builder.
            fitsSystemWindows(true)
                .statusBarColor(statusBarColor)
                .init()
            return@run this
        }
}

/**
 * 使用沉浸式状态栏，状态栏透明
 *
 * @param statusAlpha 默认为0.2f，模式颜色
 * @param isKeyboardEnable 是否开启键盘适配
 */
fun Activity?.setStatusTopImmer(
    @FloatRange(from = 0.0, to = 1.0) statusAlpha: Float = 0.2f,
    isKeyboardEnable: Boolean = false,
): ImmersionBar {
    require(!(this == null)) {
        "Activity不能为空!!!"
    }
    return ImmersionBar.with(this)
        .run {
            // Unlike setStatusColor, dark font is applied here even when the alpha is 0.
            statusBarDarkFont(true, statusAlpha)
            if (isKeyboardEnable) {
                keyboardEnable(true)
            }
            // With fitsSystemWindows off and a transparent bar, content is drawn beneath the
            // status bar.
            fitsSystemWindows(false)
                .transparentStatusBar()
                .init()
            return@run this
        }
}


fun Fragment?.setStatusColor(
    @ColorRes statusBarColor: Int,
    isKeyboardEnable: Boolean = false,
    @FloatRange(from = 0.0, to = 1.0) statusAlpha: Float = 0.2f
): ImmersionBar {
    require(!(this == null)) {
        "Fragment不能为空!!!"
    }
    // ImmersionBar is bound to the Fragment here rather than to its Activity.
    return ImmersionBar.with(this)
        .run {
            statusAlpha.takeIf { it != 0f }?.let {
                statusBarDarkFont(true, statusAlpha)
            }
            if (isKeyboardEnable) {
                keyboardEnable(true)
            }
            fitsSystemWindows(true)
                .statusBarColor(statusBarColor)
                .init()
            return@run this
        }
}


/**
 * This Fragment variant has no keyboard option, so keyboardEnable is never called.
 */
fun Fragment?.setStatusTopImmer(
    @FloatRange(from = 0.0, to = 1.0) statusAlpha: Float = 0.2f,
): ImmersionBar {
    require(!(this == null)) {
        "Fragment不能为空!!!"
    }
    return ImmersionBar.with(this)
        .run {
            statusBarDarkFont(true, statusAlpha)
            fitsSystemWindows(false)
                .transparentStatusBar()
                .init()
            return@run this
        }
}
