package com.cydario.commonlib.helper.ext

/*
 * Whether a group is marked as a risk group (riskFlag from the group's data) and still blocked:
 * riskTime is when the block lifts (ms); without it the mark holds.
 */
fun Int?.isRiskTeam(riskTime: Long?): Boolean =
    this == 1 && (riskTime == null || riskTime <= 0 || riskTime > System.currentTimeMillis())
