package com.cydario.main.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * A LinearLayout that, once [setTouch] is on, keeps every touch from its children: the comment
 * panel of a post that may not be commented on.
 */
class TouchLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var touch = false

    fun setTouch(touch: Boolean) {
        this.touch = touch
    }

    /** Whether touches are kept from the children. */
    val isIntercept: Boolean
        get() = touch

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = touch || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean = touch || super.onTouchEvent(event)
}
