/*
 * Buy-button action for a regular item: a worn item is cleared, otherwise permission checks run in
 * order and the first that fails shows a tip and returns before setBubble.
 */
package com.cydario.me.ui.fragment

import android.widget.TextView
import com.cydario.commonlib.uikit.model.BobbleModel

internal class ItemAdapterConvertBuyLambda(
    private val isDressUp: Boolean,
    private val dressUpFragment: DressUpFragment,
    private val tvBuy: TextView,
    private val item: BobbleModel
) : Function0<Unit> {
    override fun invoke() {
        if (isDressUp) {
            dressUpFragment.mViewModel.setBubble(null, dressUpFragment.tabIndex)
            tvBuy.text = "立即装扮"
        } else {
            // A missing user counts as vipType 0, so usePermission 0 needs vipType 2 and
            // usePermission 1 needs vipType 1 or 2.
            if (item.usePermission == 0 && (dressUpFragment.mViewModel.user?.vipType
                    ?: 0) != 2
            ) {
                dressUpFragment.showVipTip("该" + (if (dressUpFragment.tabIndex == 1) "挂件" else "气泡") + "为SVIP专属,开通SVIP服务后即可装扮")
                return
            }

            if (item.usePermission == 1 && (dressUpFragment.mViewModel.user?.vipType
                    ?: 0) != 1 && (dressUpFragment.mViewModel.user?.vipType ?: 0) != 2
            ) {
                dressUpFragment.showVipTip("该" + (if (dressUpFragment.tabIndex == 1) "挂件" else "气泡") + "为VIP专属,开通VIP服务后即可装扮")
                return
            }
            // nobleMap must hold hj, or !! throws. Example: with hj 100, an item of usePermission
            // 500 is blocked at integral 300 but allowed at 500.
            if (dressUpFragment.mViewModel.nobleMap["hj"]!! <= item.usePermission && item.usePermission > (dressUpFragment.mViewModel.user?.integral
                    ?: 0.0)
            ) {
                dressUpFragment.showVipTip("该" + (if (dressUpFragment.tabIndex == 1) "挂件" else "气泡") + "为贵族专属,当前成长值不足", false)
                return
            }
            dressUpFragment.mViewModel.setBubble(item,dressUpFragment.tabIndex)
            tvBuy.text = "取消装扮"
        }
    }
}
