/*
 * A no-argument callback that, when invoked, navigates to the "/main/SignCenter" route through
 * RouteNavigator.
 */
package com.cydario.me.ui.activity.coupon

import com.cydario.main.ui.viewmodel.RouteNavigator

//SignCenter 签到中心
internal object CouponCenterActivityOnViewCreatedList4 : Function0<Unit> {
    override fun invoke() {
        RouteNavigator.navigate("/main/SignCenter")

    }
}
