/*
 * When invoked, routes through ARouter to /main/SignCenter with index set to 1.
 */
package com.cydario.me.ui.activity.aty

import com.alibaba.android.arouter.launcher.ARouter

internal object IntegralLotteryNavigateAction : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/main/SignCenter").withInt("index", 1).navigation()
    }
}
