package com.cydario.commonlib.widget.camera

// 水印相关参数
data class WatermarkConfig(
    var address: String? = null,
    var latitude: Double? = null, //纬度
    var longitude: Double? = null, //经度
    var weatherDesc: String? = null,
    var temperature: String? = null,
    var altitudeMeter: Double? = null, //海拔；单位：米
    var mark: String? = null,
    var mainTextColor: String? = null, // 水印主文字颜色
    var waterType: Int = 1, // 水印类型，默认值 1
    var switchLat: Boolean = false,
    var switchAltitudeMeter: Boolean = false,
    var switchWeatherDesc: Boolean = true,
    var switchUserId: Boolean = false,
    var switchMark: Boolean = false
)
