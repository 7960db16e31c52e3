/*
 * A stateless action that navigates to the "/mine/health" route when invoked.
 */
package com.cydario.me.ui.activity

import com.cydario.main.ui.viewmodel.RouteNavigator

object OpenHealthAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/mine/health")
    }
}
