package com.cydario.me.model

/**
 * 群任务群信息
 * scope 可用范围
 */
data class CardTaskNumVo(
    var groupName: String,
    var num: Int,
    var state: Int,
    var scope: Int
)
