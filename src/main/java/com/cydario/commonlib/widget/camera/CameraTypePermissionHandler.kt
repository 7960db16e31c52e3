/*
 * Handles a microphone permission result for the watermark camera: a grant sets camera type 0, and
 * a denial shows a bottom dialog whose confirm button opens the app's own settings page.
 */
package com.cydario.commonlib.widget.camera

import com.cydario.commonlib.helper.ext.toSelfSetting
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog

class CameraTypePermissionHandler(
    private val activity: WatermarkCameraActivity
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.setCameraType(0)
            return
        }
        activity.showMessageBottomDialog(
            "您拒绝了麦克风权限，将无法录制视频，是否去设置权限？",
            "去设置",
            object : ICustomDialog {
                // Cancel does nothing, so the camera type stays unchanged.
                override fun cancel() = Unit
                override fun confirm() {
                    activity.toSelfSetting()
                }
            }
        )
    }
}
