/*
 * Invoking this lambda navigates to the /mine/LotteryIntegral route.
 */
package com.cydario.main.ui.fragment.find

import com.cydario.main.ui.viewmodel.RouteNavigator

val LotteryIntegralRoute = { RouteNavigator.navigate("/mine/LotteryIntegral") }
