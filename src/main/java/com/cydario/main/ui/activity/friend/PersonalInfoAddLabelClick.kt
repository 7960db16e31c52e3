package com.cydario.main.ui.activity.friend

import android.view.View
import app.routing.AppHelper

object PersonalInfoAddLabelClick : (View) -> Unit {

    override fun invoke(it: View) {
        // Navigates without a request code, so no result returns here.
        AppHelper.buildPostcard("/mine/AddLabel").navigation()
    }
}
