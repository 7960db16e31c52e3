package com.cydario.commonlib.uikit.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that fits its picture in the view and lets the user zoom it (pinch, or double tap
 * to zoom in and back), and pan it while zoomed. A single tap goes to [onClickListener].
 */
class TouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @JvmField
    var onClickListener: OnClickListener? = null
    @JvmField
    var flingX = 0
    @JvmField
    var flingY = 0
    @JvmField
    val scroller = OverScroller(context)
    @JvmField
    var flingAnimator: ValueAnimator? = null

    private val currentMatrix = Matrix()
    private var scale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleBy(detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            translateBy(this@TouchImageView, -distanceX, -distanceY)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoomAt(this@TouchImageView, e.x, e.y)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onClickListener?.onClick(this@TouchImageView)
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) fitImage()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    /** Fits the whole picture in the view, centred, at scale 1. */
    private fun fitImage() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val fit = minOf(width.toFloat() / d.intrinsicWidth, height.toFloat() / d.intrinsicHeight)
        currentMatrix.reset()
        currentMatrix.postScale(fit, fit)
        currentMatrix.postTranslate((width - d.intrinsicWidth * fit) / 2f, (height - d.intrinsicHeight * fit) / 2f)
        scale = 1f
        imageMatrix = currentMatrix
    }

    private fun scaleBy(factor: Float, focusX: Float, focusY: Float) {
        val target = (scale * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        val applied = target / scale
        scale = target
        currentMatrix.postScale(applied, applied, focusX, focusY)
        keepInside()
    }

    /** While the picture is larger than the view it may not leave a gap at an edge; smaller, it stays centred. */
    private fun keepInside() {
        val rect = getDisplayRect(this) ?: return
        var dx = 0f
        var dy = 0f
        if (rect.width() <= width) dx = (width - rect.width()) / 2f - rect.left
        else if (rect.left > 0) dx = -rect.left
        else if (rect.right < width) dx = width - rect.right
        if (rect.height() <= height) dy = (height - rect.height()) / 2f - rect.top
        else if (rect.top > 0) dy = -rect.top
        else if (rect.bottom < height) dy = height - rect.bottom
        currentMatrix.postTranslate(dx, dy)
        imageMatrix = currentMatrix
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        // While zoomed, a pan inside the picture is this view's, not the pager's.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        return true
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 4f
        private const val DOUBLE_TAP_SCALE = 2.5f

        /** Moves the zoomed picture by (dx, dy), kept inside the view. */
        @JvmStatic
        fun translateBy(view: TouchImageView, dx: Float, dy: Float) {
            view.currentMatrix.postTranslate(dx, dy)
            view.keepInside()
        }

        /** Where the picture is drawn in the view, or null without one. */
        @JvmStatic
        fun getDisplayRect(view: TouchImageView): RectF? {
            val d = view.drawable ?: return null
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            view.currentMatrix.mapRect(rect)
            return rect
        }

        /** Double tap: zooms in around (x, y), or back to fit when already zoomed. */
        @JvmStatic
        fun zoomAt(view: TouchImageView, x: Float, y: Float) {
            if (view.scale > 1f) view.fitImage() else view.scaleBy(DOUBLE_TAP_SCALE, x, y)
        }
    }
}
