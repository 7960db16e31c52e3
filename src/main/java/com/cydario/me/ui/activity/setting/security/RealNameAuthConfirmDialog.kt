/*
 * Dialog callback that starts real-name verification through the activity's view model on confirm;
 * cancel does nothing.
 */
package com.cydario.me.ui.activity.setting.security

import com.cydario.commonlib.widget.dialog.ICustomDialog

/**
 * @Desc: 实名认证确认弹窗回调
 */
internal class RealNameAuthConfirmDialog(private val activity: RealNameAuthActivity) : ICustomDialog {
    override fun confirm() {
        activity.mViewModel.realNameAuth()
    }

    override fun cancel() {

    }
}
