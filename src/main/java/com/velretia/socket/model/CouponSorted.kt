package com.velretia.socket.model

/**
 * sore and type are required, while showSwitch falls back to 0.
 */
data class CouponSorted(
    var sore: Int,
    var type: Int,
    var showSwitch : Int = 0    // 是否开启传音机自动选群开关 0 = 关闭 1= 开启
)
