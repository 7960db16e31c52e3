/*
 * Dialog listener that calls the activity's videoFinish on confirm and ignores cancel.
 */
package com.cydario.commonlib.widget.camera

import com.cydario.commonlib.widget.dialog.ICustomDialog

class VideoTimerDialogListener(
    private val activity: WatermarkCameraActivity
) : ICustomDialog {
    override fun cancel() = Unit

    override fun confirm() {
        activity.videoFinish()
    }
}
