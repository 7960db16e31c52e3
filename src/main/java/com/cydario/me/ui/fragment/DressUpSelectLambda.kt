/*
 * Click action for a grid item that toggles it as the fragment's worn bubble, updating the view
 * model and the button label together.
 */
package com.cydario.me.ui.fragment

import android.widget.TextView
import com.cydario.commonlib.uikit.model.BobbleModel

internal class DressUpSelectLambda(private val item: BobbleModel,private val dressUpFragment: DressUpFragment,private val tvBuy: TextView) :
    Function0<Unit> {

    override fun invoke() {
        // On tab 2, tapping the item the user already wears clears it; otherwise a tap on the
        // already selected item does nothing.
        if (this.item.bubbleUrl == dressUpFragment.mViewModel.user?.groupEffects && dressUpFragment.tabIndex==2){
            tvBuy.text = "立即装扮"
            dressUpFragment.mViewModel.setBubble(null, dressUpFragment.tabIndex)
        }else if (this.item != dressUpFragment.selectModel) {
            if (dressUpFragment.mViewModel.user == null)return
            dressUpFragment.selectModel = this.item
            dressUpFragment.mViewModel.setBubble(item,dressUpFragment.tabIndex)
            tvBuy.text = "取消装扮"
        }
    }
}
