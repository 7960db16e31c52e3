package com.cydario.main.utils

import com.cydario.baselib.BaseApp

/**
 * Density-independent pixels to screen pixels, on the app's display; the screen width and the
 * largest picture a chat shows (half the screen wide, 4:3 high).
 */
object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * BaseApp.appContext.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dp2px(dp)

    @JvmField
    val screenWidth: Int = BaseApp.appContext.resources.displayMetrics.widthPixels

    @JvmField
    val maxWidth: Int = screenWidth / 2

    @JvmField
    val maxHeight: Int = maxWidth * 4 / 3
}
