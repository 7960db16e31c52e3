/*
 * Six mutable Int values, all required and with no default values.
 */
package com.cydario.main.model

data class IncreaseModel(
    var maxGroupCount: Int,
    var maxNumberCount: Int,
    var minVipGrade: Int,
    var maxVipGrade: Int,
    var surplusGroupCount: Int,
    var vipType: Int
)
