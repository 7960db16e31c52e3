/*
 * Data class of experience totals and top positions for day, week and overall.
 */
package com.velretia.socket.model

data class RankInfo(
    var dayExp: Double,
    var dayTop: Int,
    var exp: Double,
    var top: Int,
    var weekExp: Double,
    var weekTop: Int
)
