/*
 * Mutable holder of housekeeping card state; every field starts at zero or null until set.
 */
package com.cydario.commonlib.uikit.model

/**
 * 管家卡 关联数据
 */
class GHouseState {
    var housekeepOpen = 0
    var housekeepCardNum = 0
    var housekeepEndTime: Long? = null
    var setList: List<SetModel>? = null

    data class SetModel(
        var ruleType: Int,
        var setNum: Int,
        var switchState: Int
    )

}
