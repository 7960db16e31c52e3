/*
 * Extension that builds a SheetDialog2 wheel picker with a new PopupInfo and shows it at once. The
 * callback later receives the chosen item text, not its index.
 */
@file:JvmName("SheetDialog2Kt")

package com.cydario.commonlib.widget.dialog

import android.content.Context

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.commonlib.constant.BaseCallBack

fun Context.showSheetDialog2(
    list: List<String>,
    callBack: BaseCallBack?,
    title: String? = null,
    selectIndex: Int? = null
) {
    val popupInfo = PopupInfo()
    val popupView: BasePopupView = SheetDialog2(this, list, callBack, title, selectIndex)
    popupView.popupInfo = popupInfo
    popupView.show()
}
