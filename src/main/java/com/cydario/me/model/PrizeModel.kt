/*
 * Describes one prize by text, type, image, face value, share count and state; index defaults to
 * -1 and num to 0 when omitted.
 */
package com.cydario.me.model

data class PrizeModel(

        // 奖励文本介绍
        var awardsExplain:String,
        // 奖励类型
        var awardsType:Int,
        // 有效天数
        var expireDay:String,

        var id:Int,

        // 图片
        var img:String,
        // 名称
        var mark:String,
        // 面值
        var parValue:Double,
        // 份数
        var share:Int,
        // 状态
        var state:Int,

        var index:Int = -1,
        var num:Int = 0

)
