/*
 * A no-argument callback that, when invoked, navigates to the "/mine/LotteryIntegral" route
 * through RouteNavigator.
 */
package com.cydario.me.ui.activity.coupon

import com.cydario.main.ui.viewmodel.RouteNavigator

//LotteryIntegral
internal object CouponCenterActivityOnViewCreated3 : Function0<kotlin.Unit> {
    override fun invoke() {
        RouteNavigator.navigate("/mine/LotteryIntegral")

    }




}
