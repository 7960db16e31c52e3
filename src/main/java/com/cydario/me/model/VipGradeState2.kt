/*
 * Holds one reward type code and its tag name; VipGradeState lists these.
 */
package com.cydario.me.model

import java.io.Serializable

data class VipGradeState2(
    var rewardType: Int,
    var tagName: String,
) : Serializable
