/*
 * Confirming this dialog restarts the app through KtxManager, and cancelling leaves everything
 * unchanged.
 */
package com.cydario.me.ui.activity

import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog

class ChangeHostRestartDialog : ICustomDialog {

    override fun cancel() {
        // Do nothing
    }

    override fun confirm() {
        KtxManager.restartApp()
    }

}
