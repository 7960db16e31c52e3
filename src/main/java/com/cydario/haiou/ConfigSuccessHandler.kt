/*
 * After config succeeds, calls the activity's configBuild and logs the success.
 */
package com.cydario.haiou

import com.velretia.socket.log.logw

class ConfigSuccessHandler(private val activity: LaunchActivity) {
    fun execute() {
        activity.configBuild()
        logw("----------config成功-----------")
    }
}
