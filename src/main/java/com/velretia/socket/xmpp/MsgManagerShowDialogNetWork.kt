/*
 * Shows a network-warning message dialog on the current activity. Its confirm button navigates to
 * a fixed route, and the shown popup is returned.
 */
package com.velretia.socket.xmpp

import com.lxj.xpopup.core.BasePopupView
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.ui.viewmodel.RouteNavigator

fun showDialogNetWork(): BasePopupView? {
    val activity = KtxManager.getCurrentActivity()
    // With no current activity no dialog is shown, so callers must handle null.
    return if (activity != null) {
        activity.showMessageDialog(
            "当前网络不能收取信息，请检查网络",
            object : ICustomDialog {
                // Cancel adds no action of its own.
                override fun cancel() {}
                override fun confirm() {
                    RouteNavigator.navigate("/main/NotWork")
                }
            }
        )
    } else {
        null
    }
}
