package com.cydario.main.utils

import com.cydario.baselib.BaseApp

/** Density-independent pixels to screen pixels, on the app's display. */
object DensityUtils {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * BaseApp.appContext.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dp2px(dp)
}
