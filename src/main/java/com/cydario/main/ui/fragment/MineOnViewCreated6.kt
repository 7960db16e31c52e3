/*
 * No-argument action that navigates to the /mine/Qr route.
 */
package com.cydario.main.ui.fragment

import com.cydario.main.ui.viewmodel.RouteNavigator

internal object MineOnViewCreated6 : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/mine/Qr")
    }

}
