/*
 * Holds the coin price options together with two integer grade values.
 */
package com.cydario.me.model

data class ObiConfig(
    var coinConfigList: List<ObiVo>,
    var rechargeGrade: Int,
    var rechargeVipGrade: Int
)
