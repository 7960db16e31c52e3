package viewhelper

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import textstyle.setTextColorGradient

/**
 * View styling shared by the name and level badges.
 */
object ViewHelper {
    /** The black-diamond look of a level badge: its text in the black-diamond gradient. */
    @JvmStatic
    fun applyBlackDiamondStyle(view: TextView) = view.setTextColorGradient()

    /** Paints the text with the given colours, spread left to right over its width. */
    @JvmStatic
    fun setGradientColors(view: TextView, colors: IntArray) {
        val width = view.paint.measureText(view.text?.toString() ?: "").coerceAtLeast(1f)
        view.paint.shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
        view.invalidate()
    }
}
