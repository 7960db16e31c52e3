/*
 * Groups prize configs, awards and a coin count; endTime defaults to 0.
 */
package com.cydario.me.model

data class PrizeInfoModel(
    var prizeConfigs: List<PrizeModel>,//领取金额列表
    var endTime: Long = 0,
    var coinNum: Double,//金币数量
    var awards: List<PrizeModel> //我的卡卷列表

)
