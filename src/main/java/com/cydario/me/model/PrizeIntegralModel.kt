/*
 * Holds pool and won PrizeModel lists with coin and score amounts, their consumption amounts and a
 * free-times count, all mutable.
 */
package com.cydario.me.model

data class PrizeIntegralModel(

        // 奖池商品
        var awardsPool:List<PrizeModel>,
        // 金币
        var coinNum:Double,
        // 积分
        var score:Double,

        // 金币消耗
        var consumerCoin:Double,
        // 积分消耗
        var consumeScore:Double,
        // 免费次数
        var freeTimes:Int,
        // 中奖商品
        var awards:List<PrizeModel>


)
