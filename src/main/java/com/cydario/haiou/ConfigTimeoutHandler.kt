/*
 * On config timeout, still calls configBuild on the activity, then logs the timeout.
 */
package com.cydario.haiou

import com.velretia.socket.log.logw

class ConfigTimeoutHandler(private val activity: LaunchActivity) {
    fun execute() {
        activity.configBuild()
        logw("----------config超时-----------")
    }
}
