package com.cydario.commonlib.widget.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import badge.Badge
import badge.BadgeView
import kotlin.math.hypot

/**
 * The badge view: drawn in a layer of the same size over its target (bindTarget puts the target
 * and the badge into one frame in the target's place). A number shows in a red rounded box (99+
 * above 99), a negative number as a dot, 0 as nothing. Dragging the badge further than three
 * times its height and letting go clears it and tells the listener.
 */
class QBadgeView(context: Context) : View(context), BadgeView {

    private var number = 0
    private var offsetX = 0f
    private var offsetY = 0f
    private var target: View? = null
    private var dragListener: ((Int, BadgeView?, View?) -> Unit)? = null
    private val density = context.resources.displayMetrics.density

    var badgeGravity: Int = Gravity.END or Gravity.TOP
    var badgePadding: Int = (5 * density).toInt()
    var badgeTextSize: Float = 11 * density
    var badgeBackgroundColor: Int = Color.parseColor("#FFE84E40")
    var badgeTextColor: Int = Color.WHITE
    /** With isDrawable the badge draws badgeDrawable instead of the red box. */
    var isDrawable = false
    var badgeDrawable: Drawable? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val box = RectF()
    private var dragX = 0f
    private var dragY = 0f
    private var dragging = false

    override fun setBadgeNumber(number: Int): Badge {
        this.number = number
        updateBadge()
        return this
    }

    override fun getBadgeNumber(): Int = number

    override fun setGravityOffset(offsetX: Float, offsetY: Float): Badge {
        this.offsetX = offsetX * density
        this.offsetY = offsetY * density
        updateBadge()
        return this
    }

    override fun setBadgePadding(padding: Float, isDpValue: Boolean): Badge {
        badgePadding = (if (isDpValue) padding * density else padding).toInt()
        updateBadge()
        return this
    }

    override fun bindTarget(target: View): BadgeView {
        (parent as? ViewGroup)?.removeView(this)
        val parent = target.parent as? ViewGroup
        if (parent != null) {
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            parent.removeView(target)
            val frame = FrameLayout(context)
            parent.addView(frame, index, params)
            frame.addView(target, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            frame.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        this.target = target
        return this
    }

    override fun listener(listener: (type: Int, badge: BadgeView?, target: View?) -> Unit): BadgeView {
        dragListener = listener
        return this
    }

    override fun hide(animate: Boolean) {
        setBadgeNumber(0)
    }

    fun updateBadge() {
        invalidate()
    }

    private fun text(): String = when {
        number > 99 -> "99+"
        number > 0 -> number.toString()
        else -> ""
    }

    /** Where the badge box is drawn (before any drag). */
    private fun measureBox() {
        textPaint.textSize = badgeTextSize
        val text = text()
        val height = if (number < 0) badgePadding * 2f else badgeTextSize + badgePadding
        val width = if (number < 0) height else maxOf(height, textPaint.measureText(text) + badgePadding * 2f)
        val left = if (badgeGravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == Gravity.START) offsetX else this.width - width - offsetX
        val top = if (badgeGravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) this.height - height - offsetY else offsetY
        box.set(left, top, left + width, top + height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (number == 0) return
        measureBox()
        if (dragging) box.offset(dragX, dragY)
        val drawable = badgeDrawable
        if (isDrawable && drawable != null) {
            drawable.setBounds(box.left.toInt(), box.top.toInt(), box.right.toInt(), box.bottom.toInt())
            drawable.draw(canvas)
            return
        }
        paint.color = badgeBackgroundColor
        val radius = box.height() / 2
        canvas.drawRoundRect(box, radius, radius, paint)
        if (number > 0) {
            textPaint.color = badgeTextColor
            val baseline = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text(), box.centerX(), baseline, textPaint)
        }
    }

    private var downX = 0f
    private var downY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (number == 0 || dragListener == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                measureBox()
                if (!box.contains(event.x, event.y)) return false
                downX = event.x
                downY = event.y
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                dragListener?.invoke(BadgeView.STATE_START, this, target)
            }
            MotionEvent.ACTION_MOVE -> {
                dragX = event.x - downX
                dragY = event.y - downY
                dragListener?.invoke(
                    if (isOutOfRange()) BadgeView.STATE_DRAGGING_OUT_OF_RANGE else BadgeView.STATE_DRAGGING, this, target
                )
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val out = event.actionMasked == MotionEvent.ACTION_UP && isOutOfRange()
                dragging = false
                dragX = 0f
                dragY = 0f
                parent?.requestDisallowInterceptTouchEvent(false)
                if (out) {
                    setBadgeNumber(0)
                    dragListener?.invoke(BadgeView.STATE_SUCCEED, this, target)
                } else {
                    dragListener?.invoke(BadgeView.STATE_CANCELED, this, target)
                    invalidate()
                }
            }
        }
        return true
    }

    private fun isOutOfRange(): Boolean = hypot(dragX, dragY) > box.height() * 3
}
