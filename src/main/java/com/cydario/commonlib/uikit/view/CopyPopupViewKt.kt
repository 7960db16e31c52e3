/*
 * Turns a long press on any view into a `CopyPopupView` holding the given text. Each press builds
 * a fresh `PopupInfo` and a new popup instance, then shows it. The popup is never reused between
 * presses.
 */
package com.cydario.commonlib.uikit.view

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation

/**
 *   描述　: 长按复制
 */

fun View.setLongClick(text: String){
    // The listener captures `text` when it is set, so changing the copied text needs another
    // `setLongClick` call.
    this.setOnLongClickListener { handleLongClick(this, text) }
}

private fun handleLongClick(view: View, text: String): Boolean {
    val popupInfo: PopupInfo = PopupInfo().apply {
        a = true
        b = true
        d = false
        g = null
        k = false
        l = true
        m = null
        n = true
        q = true
        s = true
        t = false
        u = false
        v = false
        w = -1
        x = false
        e = view
        r = false
        c = false
        // `f` is given the scroll-and-fade-from-top animation.
        f = PopupAnimation.ScrollAlphaFromTop
    }

    val uploadCustomView = CopyPopupView(view.context, text)
    uploadCustomView.popupInfo = popupInfo
    uploadCustomView.show()
    // Returning false reports the long press as not consumed, so the view's normal click handling
    // can still run afterwards.
    return false
}
