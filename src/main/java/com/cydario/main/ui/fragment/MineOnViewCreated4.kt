/*
 * No-argument action that also navigates to the user info route.
 */
package com.cydario.main.ui.fragment

import com.cydario.main.ui.viewmodel.RouteNavigator

internal object MineOnViewCreated4 : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/mine/UserInfo")
    }

}
