package com.cydario.main.model

/**
 * 获取滴卡记录
 */
data class DkRecord(

        var createTime: Long,
        var earn: Double,
        var id: String,
        var injectionScore: Double,
        var poolDate: String,
        var state: Int,
        var userId: String

)
