package com.cydario.main.utils

import android.content.res.Resources

/**
 * dp to px with the display's density, the screen width, and the largest picture a chat shows
 * (half the screen wide, 4:3 high).
 */
object DensityUtils {

    @JvmField
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmField
    val maxWidth: Int = screenWidth / 2

    @JvmField
    val maxHeight: Int = maxWidth * 4 / 3

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)
}
