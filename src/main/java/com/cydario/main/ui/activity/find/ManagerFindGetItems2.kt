/*
 * Click handler that opens /main/trendFriend when isDynamicPermission is true and /main/trends
 * otherwise; the clicked view is not read.
 */
package com.cydario.main.ui.activity.find

import android.view.View
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.commonlib.helper.ext.isDynamicPermission

object ManagerFindGetItems2 : Function1<View, Unit> {

    override fun invoke(view: View) {
        if (isDynamicPermission) {
            RouteNavigator.navigate("/main/trendFriend")
        } else RouteNavigator.navigate("/main/trends")

    }
}
