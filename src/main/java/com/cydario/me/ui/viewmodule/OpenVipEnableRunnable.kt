/*
 * Re-enables the wrapped view each time it runs and never disables it.
 */
package com.cydario.me.ui.viewmodule

import android.view.View

class OpenVipEnableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
