package com.cydario.me.model

/**
 * 积分
 */
data class VipRecordVo(
    var id: String,
    var integral: Double,
    var integralType: Int,
    var mark: String,
    var createTime: Long,
    var residueIntegral: Double?,
)
