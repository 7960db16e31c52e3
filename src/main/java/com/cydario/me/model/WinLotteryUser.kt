package com.cydario.me.model

/**
 * Here id and userId are strings, unlike the Int id in WelfareVo.
 */
data class WinLotteryUser(
    var createTime : Long,      // 创建时间
    var id : String,            // 领奖id
    var mark : String,          // 备注信息
    var source : Int,           // 来源
    var userId : String,        // 用户id
    var winningInfo : String    // 奖励信息
)
