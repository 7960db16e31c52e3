/*
 * Applies a newly chosen aspect ratio: it resizes the preview, copies the preview's layout size
 * into the media item, swaps the ratio icon and redraws the watermark. The ratio also indexes
 * ratioArr, so it must be a valid index.
 */
package com.cydario.commonlib.widget.camera

import android.view.ViewGroup
import com.cydario.commonlib.databinding.ActivityWatermarkCameraLayoutBinding

class WatermarkRatioChangeListener(
    private val activity: WatermarkCameraActivity
) : (Int) -> Unit {
    override fun invoke(ratio: Int) {
        activity.camera.setPreviewViewRatio(ratio)
        val layoutParams = activity.vb.previewView.layoutParams
        activity.mLocalMedia.width = layoutParams.width
        activity.mLocalMedia.height = layoutParams.height
        activity.vb.ivRatio.setImageResource(activity.ratioArr[ratio])
        activity.updateWatermark()
    }
}
