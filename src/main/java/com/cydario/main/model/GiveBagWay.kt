/*
 * Serializable give-bag option with an index, a label and VIP requirements that default to grade 5
 * and sivp 1.
 */
package com.cydario.main.model

import java.io.Serializable

data class GiveBagWay(
    var index: Int,
    var text: String,//名称
    var grade: Int = 5,//所需Vip等级
    var sivp: Int = 1,//付费VIP
):Serializable
