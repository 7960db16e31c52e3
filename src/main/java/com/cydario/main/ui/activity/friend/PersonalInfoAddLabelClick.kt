/*
 * Click handler object that opens the add-label route through ARouter and ignores the clicked
 * view.
 */
package com.cydario.main.ui.activity.friend

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object PersonalInfoAddLabelClick : (View) -> Unit {

    override fun invoke(it: View) {
        ARouter.getInstance().build("/mine/AddLabel").navigation()
    }
}
