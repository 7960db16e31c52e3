/*
 * Handles the logout prompt's two buttons: confirm opens the login screen and finishes the host
 * activity, while cancel logs out on an IO coroutine tied to the view model's lifecycle, then
 * exits the app.
 */
package com.cydario.main.ui.fragment

import com.velretia.socket.xmpp.LoginManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.ui.viewmodel.MineViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutConfirmDialog(
    private val model: MineViewModel,
    private val fragment: MineFragment
) : ICustomDialog {
    override fun confirm() {
        startLogin()
        fragment.requireActivity().finish()
    }

    override fun cancel() {
        // Log out in the background, then leave the app on the main thread
        model.runInLifeCycleIO {
            LoginManager.logout()
            // Exiting the app and finishing the activity wait until logout has returned.
            withContext(Dispatchers.Main) {
                KtxManager.exitApp()
                fragment.requireActivity().finish()
            }
        }
    }
}
