package com.cydario.main.ui.activity.find

import android.view.View
import app.routing.AppHelper
import kotlin.jvm.functions.Function1

object ManagerFindGetItems8 : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Each click builds a fresh navigation request for this route path.
        AppHelper.buildPostcard("/mine/health").navigation()
    }

}
