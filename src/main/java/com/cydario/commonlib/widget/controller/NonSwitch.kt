/*
 * A Switch whose touch handling ignores drags. A press that ends within 5 pixels horizontally of
 * where it started counts as a click. The click is handled by the switch itself when it is
 * clickable, and otherwise passed on to its parent.
 */
package com.cydario.commonlib.widget.controller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.Switch

/**
 * 只可以通过点击打开item click事件
 */
class NonSwitch : Switch {
    /**
     * X position of the last ACTION_DOWN, which ACTION_UP measures against.
     */
    private var initialX = 0f
     constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
            }
            // Moves are consumed without reaching super, so the thumb cannot be dragged.
            MotionEvent.ACTION_MOVE -> {
                return true
            }
            MotionEvent.ACTION_UP -> {
                val currentX = event.x
                val deltaX = currentX - initialX
                // Only horizontal travel counts: down at x=100 and up at x=103 gives 3 and clicks,
                // while up at x=106 gives 6 and does nothing.
                if (Math.abs(deltaX) < 5) {
                    if (isClickable) {
                        performClick()
                    } else {
                        val parent = parent
                        if (parent is ViewGroup) {
                            parent.performClick()
                        }
                    }
                }
            }
        }
        // Every event is reported as consumed and super.onTouchEvent is never called.
        return true
    }
}
