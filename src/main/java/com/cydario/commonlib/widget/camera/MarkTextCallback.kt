/*
 * Custom-text callback: puts the entered text into the config's mark, writes the config to
 * watermarkSwitch, and then regenerates the watermark.
 */
package com.cydario.commonlib.widget.camera

import com.cydario.commonlib.helper.ext.watermarkSwitch

/**
 * 自定义文字回调
 */
class MarkTextCallback(private val activity: EditWatermarkActivity) :
    (String) -> Unit {
    override fun invoke(content: String) {
        activity.cfg.mark = content
        //更新配置
        activity.cfg.mark = content
        watermarkSwitch = activity.cfg
        //重新生成水印
        activity.updateWatermark()

    }
}
