/*
 * Callback that opens the text editor to change a nickname, passing the current name, with the
 * result returned under request code 113.
 */
package com.cydario.main.ui.activity.friend

import com.cydario.commonlib.constant.BaseCallBack
import com.alibaba.android.arouter.launcher.ARouter

class PersonalInfoNickNameCallBack(
    private val activity: PersonalInfoActivity,
    private val name: String
) : BaseCallBack {

    override fun callBack(a: Any) {
        // Type 0 applies to one's own profile and type 5 to anyone else's; the argument a is
        // ignored.
        ARouter.getInstance().build("/mine/setText")
            .withInt("type", if (activity.mViewModel.isSelf) 0 else 5)
            .withString("content", name)
            .navigation(activity, 113)
    }
}
