/*
 * Wraps the launch activity's goHome call as a no-argument function.
 */
package com.cydario.haiou

class GoHomeAction(private val activity: LaunchActivity) : () -> Unit {
    override fun invoke() = activity.goHome()
}
