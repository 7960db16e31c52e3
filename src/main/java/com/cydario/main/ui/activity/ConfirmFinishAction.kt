/*
 * Function object that calls dismissLoading on the activity, then finishes it.
 */
package com.cydario.main.ui.activity

class ConfirmFinishAction(private val activity: BaseMessageActivity<*, *>) : () -> Unit {
    override fun invoke() {
        activity.dismissLoading()
        activity.finish()
    }
}
