/*
 * Returns the current watermarkSwitch config each time it is invoked.
 */
package com.cydario.commonlib.widget.camera

import com.cydario.commonlib.helper.ext.watermarkSwitch

/**
 * 获取保存的水印配置
 */
object WatermarkCfgProvider : () -> WatermarkConfig {
    override fun invoke(): WatermarkConfig {
        return watermarkSwitch
    }
}
