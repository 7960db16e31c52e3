/*
 * Dialog callback whose confirm opens phone authentication with the hidden login phone and
 * account, while cancel does nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.widget.dialog.ICustomDialog

class DestroyPasswordDialogCallback : ICustomDialog {

    override fun cancel() {
    }

    override fun confirm() {
        // With no logged-in user, confirm returns without navigating.
        loginUserInfo() ?: return
        startAuthPhone(8, loginPhoneHide, account, 1)
    }
}
