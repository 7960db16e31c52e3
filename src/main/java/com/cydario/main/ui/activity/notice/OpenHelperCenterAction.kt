/*
 * Exposes navigation to the /mine/HelperCenter route as a stateless () -> Unit function object.
 */
package com.cydario.main.ui.activity.notice

import com.cydario.main.ui.viewmodel.RouteNavigator

private object OpenHelperCenterAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/mine/HelperCenter")
    }
}
