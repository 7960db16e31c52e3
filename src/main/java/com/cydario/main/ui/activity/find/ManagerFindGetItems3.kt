package com.cydario.main.ui.activity.find

import android.view.View
import app.routing.AppHelper
import kotlin.jvm.functions.Function1

object ManagerFindGetItems3 : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Stateless object, so one instance can serve every click listener.
        AppHelper.buildPostcard("/mine/Safe").navigation()
    }
}
