package com.cydario.me.ui.activity

import com.cydario.commonlib.widget.dialog.ICustomDialog
import e.a.a.a.b.a

class LogoutDialogCallback (val action:SettingActivityOnViewCreatedClosure8) : ICustomDialog {
    /**
     * Clears the session before routing to login, so the login screen never sees the old user.
     */
    override fun confirm() {
         action.activity.logout()
        // Route back to the login screen
        a.c().a("/sign/Login").navigation()
    }

    override fun cancel() {

    }

}
