/*
 * Click handler object that opens the user info route through ARouter and ignores the view.
 */
package com.cydario.main.ui.activity.friend

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object PersonalInfoUserInfoClick : (View) -> Unit {

    override fun invoke(it: View) {
        ARouter.getInstance().build("/mine/UserInfo").navigation()
    }
}
