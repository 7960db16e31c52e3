/*
 * Dialog callback whose confirm opens the VIP route and whose cancel does nothing.
 */
package com.cydario.main.ui.activity.team

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.ui.viewmodel.RouteNavigator

class  ReleaseVipDialogListener : ICustomDialog {
    override fun cancel() {
    }

    override  fun confirm() {
        RouteNavigator.navigate("/mine/Vip")
    }
}
