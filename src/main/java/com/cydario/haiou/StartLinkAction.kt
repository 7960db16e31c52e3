/*
 * Wraps opening one fixed link on the launch activity as a no-argument function.
 */
package com.cydario.haiou

class StartLinkAction(private val activity: LaunchActivity, private val link: String) :
    () -> Unit {
    override fun invoke() = activity.startLink(link)
}
