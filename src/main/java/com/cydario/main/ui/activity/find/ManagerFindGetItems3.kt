package com.cydario.main.ui.activity.find

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Click handler object that ignores its view and opens the /mine/Safe route through ARouter.
 */
object ManagerFindGetItems3 : Function1<View, Unit> {

    override fun invoke(view: View) {
        ARouter.getInstance().build("/mine/Safe").navigation()
    }
}
