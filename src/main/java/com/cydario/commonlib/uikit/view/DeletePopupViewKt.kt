/*
 * Shows a `DeletePopupView` for the receiver view at once when called; it does not install a
 * listener. A new `PopupInfo` and popup are built on every call, and `back` is passed through
 * unchanged.
 */
package com.cydario.commonlib.uikit.view

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.cydario.commonlib.helper.getScreenWidth

fun View.setDeleteClick(back:(flag:Boolean)->Unit){
    val popupInfo: PopupInfo = PopupInfo().apply {
        a = true
        b = true
        c = true
        d = false
        f = null
        g = null
        k = false
        l = true
        n = true
        q = true
        r = true
        s = true
        t = false
        u = false
        v = false
        w = -1
        x = false
        e = this@setDeleteClick
        m = PopupPosition.Bottom
        // `i` takes the current screen width in pixels.
        i = getScreenWidth()
        // `r` and `c` were set to true above; these later assignments win, so both end up false.
        r = false
        c = false
        // This replaces the earlier null, so `f` ends up as the scroll-and-fade-from-top
        // animation.
        f = PopupAnimation.ScrollAlphaFromTop
    }

    val uploadCustomView = DeletePopupView(context,back)
    uploadCustomView.popupInfo = popupInfo
    uploadCustomView.show()
}
