package com.cydario.main.ui.activity.notice

import com.cydario.main.ui.viewmodel.RouteNavigator

/**
 * A callback object that, when invoked, navigates to "/mine/Safe" through RouteNavigator.
 */
internal object AnnouncementSafeRouteAction : () -> Unit {
    override fun invoke() {
        RouteNavigator.navigate("/mine/Safe")
    }
}
