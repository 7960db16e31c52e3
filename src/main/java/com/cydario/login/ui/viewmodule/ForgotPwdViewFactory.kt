/*
 * Supplies PwdView instances through a no-argument function, and each invoke builds a new one.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.login.ui.view.PwdView

internal object ForgotPwdViewFactory : () -> PwdView {
    override fun invoke(): PwdView = PwdView()
}
