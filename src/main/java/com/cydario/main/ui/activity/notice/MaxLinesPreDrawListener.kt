/*
 * Folds a TextView to one line and reveals a separate "more" view when its laid-out text spans
 * several lines, running only once per registration because it unregisters itself.
 */
package com.cydario.main.ui.activity.notice

import android.view.ViewTreeObserver
import android.widget.TextView
import com.cydario.commonlib.helper.ext.visible

internal class MaxLinesPreDrawListener(val tvVerificationMsg: TextView?,
                                       val tvMore: TextView) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        tvVerificationMsg?.viewTreeObserver?.removeOnPreDrawListener(this)
        if ((tvVerificationMsg?.lineCount ?: 0) > 1) {
            tvVerificationMsg?.maxLines = 1
            tvMore.visible()
            tvVerificationMsg?.invalidate()
        }
        // Returning false cancels this frame, so the view is redrawn with the new line limit.
        return false
    }
}
