package com.cydario.main.ui.activity.find

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Click handler object that ignores its view and opens /mine/LotteryIntegral through ARouter.
 */
object ManagerFindGetItems5 : Function1<View, Unit> {

    override fun invoke(view: View) {
        ARouter.getInstance().build("/mine/LotteryIntegral").navigation()
    }
}
