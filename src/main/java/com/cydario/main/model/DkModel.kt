package com.cydario.main.model

/**
 * 滴卡数据
 */
data class DkModel (

        var checkState: Int,
        var checkTime: String, //结束时间
        var checkTimeStart: String, //活动开始时间
        var distributionTime: String, //分配时间
        var enrollStamp: Long,
        var distributionStamp: Long,
        var joinNum: Long,
        var maxAmount: Double,
        var todayScorePool: Double,
        var tickets: Double

)
