/*
 * Dialog callback for the permission prompt: cancel does nothing, and confirm opens this app's
 * settings screen via toSelfSetting.
 */
package com.cydario.commonlib.widget.camera

import com.cydario.commonlib.helper.ext.toSelfSetting
import com.cydario.commonlib.widget.dialog.ICustomDialog

class SelfSettingDialogCallback(private val activity: EditWatermarkActivity) : ICustomDialog {
    override fun cancel() {
        //不操作
    }

    override fun confirm() {
        //跳转到本应用的设置页面
        activity.toSelfSetting()
    }
}
