/*
 * On confirm, it writes false through putRegisterDevice and only then restarts the app through
 * KtxManager, while cancel leaves everything unchanged.
 */
package com.cydario.me.ui.activity

import com.cydario.commonlib.helper.ext.putRegisterDevice
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog

class RegisterDeviceResetDialog : ICustomDialog {
    override fun cancel() {
        // Do nothing
    }

    override fun confirm() {
        putRegisterDevice(false)
        KtxManager.restartApp()
    }
}
