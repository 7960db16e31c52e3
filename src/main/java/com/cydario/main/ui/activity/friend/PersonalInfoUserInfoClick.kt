package com.cydario.main.ui.activity.friend

import android.view.View
import app.routing.AppHelper

object PersonalInfoUserInfoClick : (View) -> Unit {

    override fun invoke(it: View) {
        // Navigates without a request code, so no result comes back here.
        AppHelper.buildPostcard("/mine/UserInfo").navigation()
    }
}
