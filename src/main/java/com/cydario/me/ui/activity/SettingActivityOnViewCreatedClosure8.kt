/*
 * Invoked to ask for logout confirmation, passing itself so LogoutDialogCallback can reach the
 * activity.
 */
package com.cydario.me.ui.activity

import com.cydario.commonlib.widget.dialog.showMessageDialog

class SettingActivityOnViewCreatedClosure8(val activity:SettingActivity):() -> Unit {
    override fun invoke() {
        activity.showMessageDialog("您确定退出登录吗？",
                LogoutDialogCallback(this)
        )
    }

}
