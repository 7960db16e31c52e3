package com.cydario.main.ui.activity.friend

import android.view.View
import app.routing.AppHelper

object PersonalInfoLevelDetailClick : (View) -> Unit {

    override fun invoke(it: View) {
        // Plain navigation with no request code; no result is awaited.
        AppHelper.buildPostcard("/mine/LevelDetail").navigation()
    }
}
