package com.cydario.main.ui.activity.find

import android.view.View
import app.routing.AppHelper
import kotlin.jvm.functions.Function1

object ManagerFindGetItems4 : Function1<View, Unit> {

    override fun invoke(view: View) {
        // A typo in this route path is not caught by the compiler.
        AppHelper.buildPostcard("/main/SignCenter").navigation()
    }

}
