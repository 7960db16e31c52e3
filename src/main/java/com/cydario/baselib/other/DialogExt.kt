/*
 * Builds a LoadingPopupView on the given context, giving it msg and the Spinner style, and
 * attaches a freshly filled PopupInfo.
 */
package com.cydario.baselib.other

import android.content.Context
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView

/**
 *des:xPopup loading dialog
 */
fun Context.createLoading(msg: String? = null, isBack: Boolean = true): LoadingPopupView {
    val inf = PopupInfo().also {
        it.a = true
        it.b = true
        it.c = true
        it.d = false
        it.e = null
        it.f = null
        it.g = null
        it.k = false
        it.l = true
        it.m = null
        it.n = true
        it.q = true
        it.r = true
        it.s = true
        it.t = false
        it.u = false
        it.w = -1
        it.x = false
        it.v = false
        // These later assignments replace the values set above, so a ends up as isBack and b and c
        // as false.
        it.a = isBack
        it.c = false
        it.b = false
    }

    val tp = LoadingPopupView.Style.Spinner
    return LoadingPopupView(this).also {
        it.g = msg
        // b() is called both before and after the style is set, and popupInfo is attached last.
        it.b()
        it.b = tp
        it.b()
        it.popupInfo = inf
    }
}
