/*
 * Tip dialog whose confirm depends on type. Type 1 spends coins on draws, and any other type
 * routes to /mine/NewMyObi.
 */
package com.cydario.me.ui.activity.aty

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.ui.viewmodel.RouteNavigator

/** 抽奖提示弹窗
*/
class IntegralLotteryTipDialog(private val type: Int,private val activity:IntegralLotteryActivity,private val second:Int):ICustomDialog{
    override fun confirm() {
        // For example, singCoin 10 and second 5 need a coinNum of at least 50, and a null user
        // counts as 0. A singCoin of 0 or less, or a short balance, reopens the tip with type 2.
        if (type == 1){
            //兑换次数
            if (activity.singCoin > 0 && activity.mViewModel.user?.coinNum ?: 0.0 >= activity.singCoin * second){
                activity.startLottery(second,1)
                return
            }else{
                activity.showTipDialog(second,"您当前鸥币余额不足，请立即充值，充值后可继续抽奖。",2)
            }
        }else{
            RouteNavigator.navigate("/mine/NewMyObi")
        }
    }

    override fun cancel() {
    }
}
