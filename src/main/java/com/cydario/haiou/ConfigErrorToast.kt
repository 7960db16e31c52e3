/*
 * Shows the config error as a toast on the launch activity.
 */
package com.cydario.haiou

import com.cydario.commonlib.helper.logger.toast

class ConfigErrorToast(private val activity: LaunchActivity, private val error: String?) {
    fun execute() = activity.toast(error ?: "")
}
