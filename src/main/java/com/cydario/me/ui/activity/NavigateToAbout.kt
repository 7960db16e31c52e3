/*
 * When invoked, asks RouteNavigator to navigate to the about-page route.
 */
package com.cydario.me.ui.activity

import com.cydario.main.ui.viewmodel.RouteNavigator

object NavigateToAbout : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/mine/About")
    }
}
