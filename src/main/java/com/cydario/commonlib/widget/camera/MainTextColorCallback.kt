/*
 * Color-picker callback: stores the chosen color string in the activity's config, writes that
 * config to watermarkSwitch, then redraws the watermark.
 */
package com.cydario.commonlib.widget.camera

import com.cydario.commonlib.helper.ext.watermarkSwitch

/**
 * 选择字体颜色回调
 */
class MainTextColorCallback(private val activity: EditWatermarkActivity) :
    (String) -> Unit {
    override fun invoke(color: String) {
        activity.cfg.mainTextColor = color
        watermarkSwitch = activity.cfg
        activity.updateWatermark()
    }
}
