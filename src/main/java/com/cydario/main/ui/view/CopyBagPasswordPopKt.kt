/*
 * Click helper that, on every tap of the view, builds a fresh PopupInfo with fixed settings and
 * creates a CopyBagPasswordPop for the given password. It then assigns the info and shows the
 * popup, so no popup or settings object carries over between taps.
 */
@file:JvmName("CopyBagPasswordPopKt")

package com.cydario.main.ui.view

import android.view.View
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition

fun View.setCopyBagPwdClick(pwd:String){
    this.setOnClickListener {
        val info = PopupInfo()
        info.a = true
        info.b = true
        info.d = false
        info.f = null
        info.g = null
        info.k = false
        info.l = true
        info.n = true
        info.q = true
        info.s = true
        info.t = false
        info.u = false
        info.v = false
        info.w = -1
        info.x = false
        // Anchor the bubble to the clicked view, shown above it
        info.e = this
        info.r = false
        info.c = false
        info.m = PopupPosition.Top
        val view = CopyBagPasswordPop(context,pwd)
        view.popupInfo =  info


        view.show()
    }
}
