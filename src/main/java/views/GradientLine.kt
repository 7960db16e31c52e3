package views

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/**
 * Paints the text with a left-to-right gradient from [start] to [end] (the black-diamond labels).
 */
fun TextView.setGradientLine(start: Int, end: Int) {
    val width = paint.measureText(text?.toString() ?: "").coerceAtLeast(1f)
    paint.shader = LinearGradient(0f, 0f, width, 0f, start, end, Shader.TileMode.CLAMP)
    invalidate()
}
