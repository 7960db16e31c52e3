/*
 * A dialog callback that opens the "/mine/TeamLiang" route on confirm and does nothing on cancel.
 */
package com.cydario.main.ui.activity.team

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.ui.viewmodel.RouteNavigator

class BeautifulNumberDialogListener:ICustomDialog {
    override fun confirm() {
        RouteNavigator.navigate("/mine/TeamLiang")
    }

    override fun cancel() {

    }
}
