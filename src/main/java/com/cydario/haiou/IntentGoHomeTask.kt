/*
 * Sends the launch activity home through its goHome method.
 */
package com.cydario.haiou

class IntentGoHomeTask(private val activity: LaunchActivity) {
    fun execute() {
        activity.goHome()
    }
}
