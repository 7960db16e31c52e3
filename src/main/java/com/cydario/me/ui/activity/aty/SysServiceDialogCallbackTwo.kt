/*
 * Behaves like SysServiceDialogCallbackOne: confirm calls callSysService, and cancel is empty.
 */
package com.cydario.me.ui.activity.aty

import com.cydario.commonlib.helper.ext.callSysService
import com.cydario.commonlib.widget.dialog.ICustomDialog

/**
 * 系统客服弹窗回调
 */
class SysServiceDialogCallbackTwo: ICustomDialog {
    override fun cancel() {
    }

    override fun confirm() {
        callSysService()
    }

}
