/*
 * Opens the main home screen, then finishes the launch activity.
 */
package com.cydario.haiou

import com.cydario.commonlib.config.router.startMainHome

class LaunchHomeRedirect(private val activity: LaunchActivity) {
    fun execute() {
        startMainHome()
        activity.finish()
    }
}
