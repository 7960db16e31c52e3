package com.cydario.main.ui.activity.find

import android.view.View
import app.routing.AppHelper
import kotlin.jvm.functions.Function1

object ManagerFindGetItems5 : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Ignores the clicked view; only the route path decides the target.
        AppHelper.buildPostcard("/mine/LotteryIntegral").navigation()
    }
}
