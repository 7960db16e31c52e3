/*
 * Buy-button action for the theme grid: a worn theme is cleared and the label reset; otherwise the
 * style is applied through the theme adapter, with a confirm dialog shown first when tab 4 is open
 * in night mode.
 */
package com.cydario.me.ui.fragment

import android.widget.TextView
import com.cydario.commonlib.uikit.model.BobbleModel
import com.cydario.commonlib.widget.dialog.showMessageDialog
import app.common.CommonUtils2

internal class ItemThemAdapterConvertBuyLambda(
    private val isDressUp: Boolean,
    private val dressUpFragment: DressUpFragment,
    private val tvBuy: TextView,
    private val itemThemAdapter: DressUpFragment.ItemThemAdapter,
    private val item: BobbleModel
) : Function0<Unit> {
    override fun invoke() {
        if (isDressUp) {
            dressUpFragment.mViewModel.setBubble(null, dressUpFragment.tabIndex)
            tvBuy.text = "立即装扮"
        } else {
            //切换主题时如果处于夜间模式，先提示用户
            if (dressUpFragment.tabIndex == 4 && CommonUtils2.isNightMode(dressUpFragment.requireContext())){
                // Returning here leaves the apply step to the dialog callback, which calls
                // setBubbleStyle only on confirm.
                dressUpFragment.requireContext().showMessageDialog("黑夜模式暂不支持主题，是否关闭黑夜模式并切换主题?", ItemThemAdapterConvertDialogCallback(itemThemAdapter,tvBuy,item))
                return
            }
          itemThemAdapter.setBubbleStyle(tvBuy,item)
        }
    }
}
