/*
 * Handles the logout confirmation dialog. Confirming calls logout on the owning SettingActivity
 * and only then navigates away. Cancelling changes nothing.
 */
package com.cydario.me.ui.activity

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.alibaba.android.arouter.launcher.ARouter

class LogoutDialogCallback (val action:SettingActivityOnViewCreatedClosure8) : ICustomDialog {
    override fun confirm() {
         action.activity.logout()
        // Route back to the login screen
        ARouter.getInstance().build("/sign/Login").navigation()
    }

    override fun cancel() {

    }

}
