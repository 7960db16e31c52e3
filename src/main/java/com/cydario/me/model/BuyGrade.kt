/*
 * One grade purchase option holding a grade, id, mark, money and a useMinGrade value.
 */
package com.cydario.me.model

data class BuyGrade(
    var grade: Int,
    var id: String,
    var mark: String,
    var money: Double,
    var useMinGrade: Int)
