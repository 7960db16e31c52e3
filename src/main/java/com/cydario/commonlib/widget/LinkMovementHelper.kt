package com.cydario.commonlib.widget

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

/**
 * The movement method that delivers taps to clickable spans (the platform's LinkMovementMethod).
 */
object LinkMovementHelper {
    @JvmStatic
    fun getInstance(): MovementMethod = LinkMovementMethod.getInstance()

    @JvmStatic
    fun getMovementMethod(): MovementMethod = LinkMovementMethod.getInstance()
}
