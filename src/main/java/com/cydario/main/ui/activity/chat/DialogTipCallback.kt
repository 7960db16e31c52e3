/*
 * Handles a custom dialog's buttons: confirm runs the supplied callback, and cancel does nothing.
 */
package com.cydario.main.ui.activity.chat

import androidx.appcompat.app.AppCompatActivity
import com.cydario.commonlib.widget.dialog.ICustomDialog

class DialogTipCallback(
    private val callBack: (() -> Unit)?,
    private val handle: ChatHandle
) :
    ICustomDialog {

    /**
     * If no callback is given and the handle's context is not an AppCompatActivity, confirming
     * does nothing.
     */
    override fun confirm() {

        // Without a callback, confirming closes the hosting activity
        callBack?.run {
            invoke()
        } ?: ((handle.context) as? AppCompatActivity)?.finish()

    }

    override fun cancel() {
    }

}
