package com.cydario.me.model

/**
 * Only img may be null; every other field needs a value when built.
 */
data class WelfareVo(
    var awardType : Int,            // 奖品类型
    var expireDay : String,         // 过期时间
    var id : Int,                   // 福利中心事件id
    var mark : String,              // 事件详情
    var state : Int,                // 事件状态
    var price : Int,                // 福利价格
    var img : String?,               // 图片
    var awardNum : Int              // 奖励数值

)
