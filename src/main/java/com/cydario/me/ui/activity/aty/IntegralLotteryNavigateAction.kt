package com.cydario.me.ui.activity.aty

import app.routing.AppHelper

internal object IntegralLotteryNavigateAction : () -> Unit {
    override fun invoke() {
        // Routes to /main/SignCenter with the int extra index set to 1.
        AppHelper.getInstance().build("/main/SignCenter").withInt("index", 1).navigation()
    }
}
