/*
 * Collapses a wrapping message TextView to one line and reveals the more view, checked once before
 * the first draw.
 */
package com.cydario.main.ui.activity.notice

import android.view.ViewTreeObserver
import android.widget.TextView
import com.cydario.commonlib.helper.ext.visible

class TvMessagePreDrawListener(private val tvVerificationMsg: TextView, private val tvMore: TextView) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removed first so the check runs only once.
        tvVerificationMsg.viewTreeObserver?.removeOnPreDrawListener(this)
        if (tvVerificationMsg.lineCount > 1) {
            //大于了一行 展开可见
            tvVerificationMsg.maxLines = 1
            tvMore.visible()
            tvVerificationMsg.invalidate()
        }
        // Returning false cancels this frame so it redraws with the new line limit.
        return false
    }
}
