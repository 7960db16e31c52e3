package com.cydario.commonlib.helper.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cydario.baselib.other.ClickDispatcher

/**
 * View helpers: visibility, clicks that ignore repeats, and a check that a view can still be
 * touched.
 */
fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** VISIBLE when [visible], else GONE. */
fun View.setKtxVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisible(visible: Boolean) = setKtxVisible(visible)

fun View.visibleOrGone(visible: Boolean) = setKtxVisible(visible)

/** Shows the text, or hides the view when it is empty. */
fun TextView.setTextOrHide(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        gone()
    } else {
        this.text = text
        visible()
    }
}

/** Limits the input to [max] characters. */
fun EditText.setEditInputMax(max: Int) {
    filters = arrayOf(InputFilter.LengthFilter(max))
}

/** A click listener; a second click within [delay] ms of the last one that ran is dropped. */
fun View.setOnClickDelayedListener(delay: Long = 500, block: (View) -> Unit) {
    setOnClickListener(ClickDispatcher(1, DelayedClick(delay, block)))
}

/** A click listener that drops a second click within 500 ms of the last one that ran. */
fun View.doClick(block: (View) -> Unit) = setOnClickDelayedListener(block = block)

private class DelayedClick(val delay: Long, val block: (View) -> Unit) : (View) -> Unit {
    private var last = 0L
    override fun invoke(view: View) {
        val now = SystemClock.uptimeMillis()
        if (last == 0L || now - last >= delay) {
            last = now
            block(view)
        }
    }
}

/** Runs a click listener's block (the listeners built here are ClickDispatcher kind 1). */
fun handleClick(block: (View) -> Unit, view: View) {
    block(view)
}

/** A view that is there, attached, and whose activity is neither finishing nor destroyed. */
fun isViewValid(view: View?): Boolean {
    if (view == null || !view.isAttachedToWindow) return false
    val activity = view.context.findActivity() ?: return true
    return !activity.isFinishing && !activity.isDestroyed
}

@JvmName("isViewValidExt")
fun View?.isViewValid(): Boolean = isViewValid(this)

private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
