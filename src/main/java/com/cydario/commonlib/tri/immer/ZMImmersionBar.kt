/*
 * Wraps the ImmersionBar library in a chainable Builder so status-bar, navigation-bar and keyboard
 * settings for an Activity or Fragment can be set fluently. The with functions get the library's
 * bar object and hand it to a Builder. Each Builder method passes its arguments unchanged to that
 * same bar and returns the Builder itself, so every call in a chain changes one shared instance.
 * Settings are collected on the bar and take effect only when init() runs, so init() belongs at
 * the end of a chain.
 */
package com.cydario.commonlib.tri.immer

import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnBarListener
import com.gyf.immersionbar.OnKeyboardListener
import com.gyf.immersionbar.OnNavigationBarListener

/**
 * Holds no state; each call builds a new Builder around the bar that ImmersionBar.with returns for
 * the given host.
 */
object ZMImmersionBar {

    fun with(activity: Activity): Builder {
        val bar = ImmersionBar.with(activity)
        return Builder(bar)
    }

    /**
     * isOnly defaults to false and is passed to the library unchanged.
     */
    fun with(fragment: Fragment, isOnly: Boolean = false): Builder {
        val bar = ImmersionBar.with(fragment, isOnly)
        return Builder(bar)
    }

    /**
     * immerBar is public so callers can reach library features not wrapped here. The Builder keeps
     * that same object rather than copying it, so changes made directly on immerBar and changes
     * made through the Builder land on one instance.
     */
    class Builder(val immerBar: ImmersionBar) {

        /**
         * addTag saves the bar's current settings under tag, and getTag below restores them,
         * letting a screen switch back after temporary changes.
         */
        fun addTag(tag: String): Builder {
            immerBar.addTag(tag)
            return this
        }

        public fun addViewSupportTransformColor(view: View): Builder {
            immerBar.addViewSupportTransformColor(view)
            return this
        }

        fun autoDarkModeEnable(isEnable: Boolean): Builder {
            immerBar.autoDarkModeEnable(isEnable)
            return this
        }

        fun autoNavigationBarDarkModeEnable(
            isEnable: Boolean,
            @FloatRange(from = 0.0, to = 1.0) autoDarkModeAlpha: Float = 0f
        ): Builder {
            immerBar.autoNavigationBarDarkModeEnable(isEnable, autoDarkModeAlpha)
            return this
        }


        fun autoStatusBarDarkModeEnable(
            isEnable: Boolean,
            @FloatRange(from = 0.0, to = 1.0) autoDarkModeAlpha: Float = 0f
        ): Builder {
            immerBar.autoStatusBarDarkModeEnable(isEnable, autoDarkModeAlpha)
            return this
        }

        fun barAlpha(alpha: Float): Builder {
            immerBar.barAlpha(alpha)
            return this
        }

        fun barColor(@ColorRes color: Int): Builder {
            immerBar.barColor(color)
            return this
        }

        fun barColorTransform(@ColorRes barColorTransform: Int): Builder {
            immerBar.barColorTransform(barColorTransform)
            return this
        }

        fun fitsSystemWindows(fits: Boolean): Builder {
            immerBar.fitsSystemWindows(fits)
            return this
        }

        fun flymeOSStatusBarFontColor(@ColorRes color: Int): Builder {
            immerBar.flymeOSStatusBarFontColor(color)
            return this
        }

        fun fullScreen(isFullScreen: Boolean): Builder {
            immerBar.fullScreen(isFullScreen)
            return this
        }

        /**
         * The library call's return value is discarded and this Builder is returned; the call
         * itself restores the settings that addTag stored under the same tag onto immerBar.
         */
        fun getTag(tag: String): Builder {
            immerBar.getTag(tag)
            return this
        }

        fun hideBar(barHide: BarHide): Builder {
            immerBar.hideBar(barHide)
            return this
        }

        /**
         * init() applies everything set so far to the window; settings chained after it are only
         * stored until init() is called again.
         */
        fun init(): Builder {
            immerBar.init()
            return this
        }

        fun keyboardEnable(enable: Boolean): Builder {
            immerBar.keyboardEnable(enable)
            return this
        }

        /**
         * keyboardMode is an Int soft-input mode passed through unchanged; keyboardEnable(enable,
         * keyboardMode) further down sets both in one call.
         */
        fun keyboardMode(keyboardMode: Int): Builder {
            immerBar.keyboardMode(keyboardMode)
            return this
        }

        fun navigationBarAlpha(alpha: Float): Builder {
            immerBar.navigationBarAlpha(alpha)
            return this
        }

        fun navigationBarColor(@ColorRes color: Int): Builder {
            immerBar.navigationBarColor(color)
            return this
        }

        fun navigationBarColorTransform(@ColorRes navigationBarColorTransform: Int): Builder {
            immerBar.navigationBarColorTransform(navigationBarColorTransform)
            return this
        }

        fun navigationBarDarkIcon(isDarkFont: Boolean): Builder {
            immerBar.navigationBarDarkIcon(isDarkFont)
            return this
        }

        fun navigationBarEnable(navigationBarEnable: Boolean): Builder {
            immerBar.navigationBarEnable(navigationBarEnable)
            return this
        }

        fun navigationBarWithEMUI3Enable(navigationBarWithEMUI3Enable: Boolean): Builder {
            immerBar.navigationBarWithEMUI3Enable(navigationBarWithEMUI3Enable)
            return this
        }

        fun navigationBarWithKitkatEnable(navigationBarWithKitkatEnable: Boolean): Builder {
            immerBar.navigationBarWithKitkatEnable(navigationBarWithKitkatEnable)
            return this
        }

        fun removeSupportAllView(): Builder {
            immerBar.removeSupportAllView()
            return this
        }

        fun removeSupportView(view: View): Builder {
            immerBar.removeSupportView(view)
            return this
        }

        /**
         * reset() puts the bar's parameters back to the library defaults, which also undoes
         * earlier calls in the same chain.
         */
        fun reset(): Builder {
            immerBar.reset()
            return this
        }

        fun setOnBarListener(onBarListener: OnBarListener): Builder {
            immerBar.setOnBarListener(onBarListener)
            return this
        }

        fun setOnKeyboardListener(listener: OnKeyboardListener): Builder {
            immerBar.setOnKeyboardListener(listener)
            return this
        }

        fun setOnNavigationBarListener(onNavigationBarListener: OnNavigationBarListener): Builder {
            immerBar.setOnNavigationBarListener(onNavigationBarListener)
            return this
        }

        fun statusBarAlpha(alpha: Float): Builder {
            immerBar.statusBarAlpha(alpha)
            return this
        }

        fun statusBarColor(@ColorRes color: Int): Builder {
            immerBar.statusBarColor(color)
            return this
        }

        fun statusBarColorTransform(@ColorRes statusBarColorTransform: Int): Builder {
            immerBar.statusBarColorTransform(statusBarColorTransform)
            return this
        }

        /**
         * Passing true asks for dark status-bar icons, suited to light backgrounds;
         * autoStatusBarDarkModeEnable above can instead pick this from the bar color.
         */
        fun statusBarDarkFont(isDarkFont: Boolean): Builder {
            immerBar.statusBarDarkFont(isDarkFont)
            return this
        }

        fun statusBarView(view: View): Builder {
            immerBar.statusBarView(view)
            return this
        }

        fun supportActionBar(isSupportActionBar: Boolean): Builder {
            immerBar.supportActionBar(isSupportActionBar)
            return this
        }

        fun titleBar(view: View): Builder {
            immerBar.titleBar(view)
            return this
        }

        fun titleBarMarginTop(view: View): Builder {
            immerBar.titleBarMarginTop(view)
            return this
        }

        fun transparentBar(): Builder {
            immerBar.transparentBar()
            return this
        }

        fun transparentNavigationBar(): Builder {
            immerBar.transparentNavigationBar()
            return this
        }

        fun transparentStatusBar(): Builder {
            immerBar.transparentStatusBar()
            return this
        }

        /**
         * The addViewSupportTransformColor overloads differ only in which colors reach the
         * library: none, only the target color, or both the starting and target colors, all as
         * resource ids.
         */
        fun addViewSupportTransformColor(
            view: View,
            @ColorRes viewColorAfterTransform: Int
        ): Builder {
            immerBar.addViewSupportTransformColor(view, viewColorAfterTransform)
            return this
        }

        fun keyboardEnable(
            enable: Boolean,
            keyboardMode: Int
        ): Builder {
            immerBar.keyboardEnable(enable, keyboardMode)
            return this
        }

        fun addViewSupportTransformColor(
            view: View,
            @ColorRes viewColorBeforeTransform: Int,
            @ColorRes viewColorAfterTransform: Int
        ): Builder {
            immerBar.addViewSupportTransformColor(
                view,
                viewColorBeforeTransform,
                viewColorAfterTransform
            )
            return this
        }


    }
}
