/*
 * When invoked, shows a one-button message dialog whose confirmation toggles the host type and
 * exits the process.
 */
package com.cydario.me.ui.activity

import com.cydario.commonlib.widget.dialog.showMessageDialog

class SettingActivityOnViewCreatedClosure7(val activity: SettingActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog("切换成功，需要退出App手动重启",
                "确定", false, HostSwitchDialogCallback(this), false)
    }
}
