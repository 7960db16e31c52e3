package textstyle

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

/**
 * Paints the text with the black-diamond gradient (dark to gold, left to right). A plain text
 * colour set later shows only after the paint's shader is cleared.
 */
fun TextView?.setTextColorGradient() {
    val view = this ?: return
    val width = view.paint.measureText(view.text?.toString() ?: "").coerceAtLeast(1f)
    view.paint.shader = LinearGradient(0f, 0f, width, 0f, 0xFF1A1A1A.toInt(), 0xFFC89B3C.toInt(), Shader.TileMode.CLAMP)
    view.invalidate()
}
