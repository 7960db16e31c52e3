/*
 * Function object that calls startLottery on the given NewLotteryActivity when invoked.
 */
package com.cydario.me.ui.activity.aty

class StartLotteryAction(private val activity: NewLotteryActivity) : () -> Unit {
    override fun invoke() {
        activity.startLottery()
    }
}
