/*
 * Image view locked to center-crop; when the image is cropped vertically, it shifts the drawing so
 * the image's top edge shows instead of its middle.
 */
package com.cydario.main.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class MsgBkImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    init {
        super.setScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    override fun setScaleType(scaleType: ImageView.ScaleType) {
        // Ignore any call to this method since the scale type is mandated
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (drawable == null) {
            super.onDraw(canvas)
        } else {
            val bounds = drawable.bounds
            val drawableWidth = bounds.width()
            val drawableHeight = bounds.height()
            val contentWidth = width - paddingLeft - paddingRight
            val contentHeight = height - paddingTop - paddingBottom
            var yOffset = 0f
            // The drawable is proportionally taller than the content area. For example, a 100x200
            // drawable in a 100x100 area gives 100*100 <= 100*200, so yOffset = (100 - 200*1) *
            // 0.5 = -50, and the canvas moves down by 49.5.
            if (drawableWidth * contentHeight <= contentWidth * drawableHeight) {
                yOffset = (contentHeight - drawableHeight * (contentWidth / drawableWidth.toFloat())) * 0.5f
            }
            canvas.save()
            // 竖向裁剪时抵消居中偏移，使图片顶部对齐
            canvas.translate(0f, -(yOffset + 0.5f))
            // Exceptions from drawing are swallowed, and restore() still runs, so the canvas is
            // never left translated.
            try {
                super.onDraw(canvas)
            } catch (e: Exception) {
            }
            canvas.restore()
        }
    }
}
