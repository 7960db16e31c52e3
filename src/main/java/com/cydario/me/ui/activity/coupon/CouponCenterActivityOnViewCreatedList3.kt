/*
 * A no-argument callback that navigates to the "/mine/LotteryNew" route through RouteNavigator
 * when invoked.
 */
package com.cydario.me.ui.activity.coupon

import com.cydario.main.ui.viewmodel.RouteNavigator

//LotteryNew
internal object CouponCenterActivityOnViewCreatedList3 : Function0<Unit> {
    override fun invoke() {
        RouteNavigator.navigate("/mine/LotteryNew")

    }
}
