/*
 * Dialog listener whose confirm calls the activity's selectTime; cancel leaves everything as is.
 */
package com.cydario.main.ui.activity.mine

import com.cydario.commonlib.widget.dialog.ICustomDialog

class SelectTimeSecondDialogListener constructor(val activity: SetAutoReplyActivity):ICustomDialog {

    //取消
    override fun cancel() {

    }

    //确定
    override fun confirm() {
        activity.selectTime()
    }
}
