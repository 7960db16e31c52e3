package com.cydario.main.ui.activity.find

import android.view.View
import app.routing.AppHelper
import kotlin.jvm.functions.Function1

object ManagerFindGetItems7 : Function1<View, Unit> {

    override fun invoke(view: View) {
        // Stateless object; the route path is the only thing it carries.
        AppHelper.buildPostcard("/mine/Invite").navigation()
    }

}
