package com.cydario.me.model

/**
 * 群卡信息
 *
 * groupType 增群类型
 */
data class CardGroupHoseNumVo(
    var groupName: String,
    var groupNum: Int,
    var groupType: Int
)
