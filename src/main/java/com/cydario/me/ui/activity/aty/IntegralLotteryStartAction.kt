/*
 * When invoked, calls startLottery(1) on the held activity.
 */
package com.cydario.me.ui.activity.aty

internal class IntegralLotteryStartAction(private val activity: IntegralLotteryActivity) : () -> Unit {
    override fun invoke() {
        activity.startLottery(1)
    }
}
