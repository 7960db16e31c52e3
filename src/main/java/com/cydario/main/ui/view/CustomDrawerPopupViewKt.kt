/*
 * Opens CustomDrawerPopupView as a left-side XPopup drawer from any Context.
 */
@file:JvmName("CustomDrawerPopupViewKt")

package com.cydario.main.ui.view

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition

fun Context.showDrawerDialog() {
    val builder = XPopup.Builder(this)
    builder.popupPosition(PopupPosition.Left)
    val drawerPopupView: BasePopupView = CustomDrawerPopupView(this)
    // Applies the builder's left position to the view, so it must come before show.
    builder.asCustom(drawerPopupView)
    drawerPopupView.show()
}
