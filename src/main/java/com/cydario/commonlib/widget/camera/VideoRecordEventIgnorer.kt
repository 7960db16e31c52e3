/*
 * Recording event callback that discards every event it receives.
 */
package com.cydario.commonlib.widget.camera

import androidx.camera.video.VideoRecordEvent

internal object VideoRecordEventIgnorer : (VideoRecordEvent) -> Unit {
    override fun invoke(event: VideoRecordEvent) = Unit
}
