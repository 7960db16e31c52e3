/*
 * Dialog callback. confirm navigates to the /mine/NewMyObi route, and cancel does nothing.
 */
package com.cydario.me.ui.activity.aty

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.ui.viewmodel.RouteNavigator

class StartLotteryDialogCallback : ICustomDialog {
    override fun cancel() {
    }

    override fun confirm() {
        RouteNavigator.navigate("/mine/NewMyObi")
    }
}
