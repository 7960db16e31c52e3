/*
 * Creates a fresh SignView each time it is invoked as a function.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.login.ui.view.SignView

object SignViewFactory : () -> SignView {
    override fun invoke(): SignView {
        return SignView()
    }
}
