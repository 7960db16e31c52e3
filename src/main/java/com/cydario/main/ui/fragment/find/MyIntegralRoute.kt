/*
 * Invoking this lambda navigates to the /mine/MyIntegral route.
 */
package com.cydario.main.ui.fragment.find

import com.cydario.main.ui.viewmodel.RouteNavigator

val MyIntegralRoute = { RouteNavigator.navigate("/mine/MyIntegral") }
