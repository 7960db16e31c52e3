package com.cydario.me.model

/**
 * 积分抽奖
 */
data class IntegralWelfareVo(
    var awardsConfigs: List<WelfareVo>,
    var totalLotteryTimes: Int,
    var usableLotteryTimes: Int
)
