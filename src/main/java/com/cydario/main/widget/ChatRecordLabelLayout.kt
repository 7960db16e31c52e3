/*
 * Draws a LinearLayout covered by a repeating watermark. After super.draw paints the layout and
 * its children, the fangwei_bg bitmap is tiled over the whole measured area, with the tile pattern
 * rotated 45 degrees counter-clockwise so it lies on top of the content.
 */
package com.cydario.main.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.LinearLayout
import com.cydario.main.R

/**
 * 聊天记录盖章布局
 */
class ChatRecordLabelLayout @JvmOverloads public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : LinearLayout(context, attrs, defStyleAttr) {

    private var paint: Paint? = null
    override fun draw(canvas: Canvas) {

        super.draw(canvas)

        // The Paint is created on the first draw and reused afterwards.
        paint = paint ?: Paint()
        paint?.let {
            val bmp = BitmapFactory.decodeResource(context.resources, R.drawable.fangwei_bg)
            val shader = BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            shader.setLocalMatrix(Matrix().apply {
                setRotate(-45F)
            })

            it.shader = shader
            canvas.drawRect(0f, 0f, measuredWidth * 1f, measuredHeight * 1f, it)
        }
    }

}
