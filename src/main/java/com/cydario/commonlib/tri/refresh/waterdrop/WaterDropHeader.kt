package com.cydario.commonlib.tri.refresh.waterdrop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * The app's pull-to-refresh header: a water drop that stretches as the list is pulled down and
 * turns into a spinning ring while the refresh runs. Its colour is the layout's primary colour.
 */
class WaterDropHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleComponent(context, attrs, 0), RefreshHeader {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val path = Path()
    private val radius = SmartUtil.dp2px(10f).toFloat()
    private var pull = 0f
    private var refreshing = false
    private var angle = 0f

    init {
        setWillNotDraw(false)
        minimumHeight = SmartUtil.dp2px(60f)
    }

    override fun setPrimaryColors(vararg colors: Int) {
        if (colors.isNotEmpty()) paint.color = colors[0]
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        pull = offset.toFloat()
        invalidate()
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        refreshing = newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased
        invalidate()
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        refreshing = false
        invalidate()
        return 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val top = radius + SmartUtil.dp2px(4f)
        if (refreshing) {
            // The ring turns a step on each frame until the refresh ends.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = radius / 4
            canvas.drawArc(RectF(cx - radius, top - radius, cx + radius, top + radius), angle, 270f, false, paint)
            angle = (angle + 10f) % 360f
            postInvalidateOnAnimation()
            return
        }
        // The drop: the head keeps its size, the tail moves down with the pull and shrinks.
        paint.style = Paint.Style.FILL
        val stretch = (pull - top - radius).coerceIn(0f, radius * 4)
        val tail = radius * (1f - stretch / (radius * 6))
        val tailY = top + stretch
        path.reset()
        path.moveTo(cx - radius, top)
        path.quadTo(cx - tail, (top + tailY) / 2, cx - tail, tailY)
        path.lineTo(cx + tail, tailY)
        path.quadTo(cx + tail, (top + tailY) / 2, cx + radius, top)
        path.close()
        canvas.drawPath(path, paint)
        canvas.drawCircle(cx, top, radius, paint)
        canvas.drawCircle(cx, tailY, tail, paint)
    }
}
