/*
 * Rewrites the footer count label on each call, ignoring the passed text and showing how many ids
 * sit in the fragment's CouponViewModel selectCardIds.
 */
package com.cydario.me.ui.activity.coupon.fragment

import com.cydario.baselib.help.CommonUtils
import com.cydario.me.databinding.FooterVipCountSelectLayoutBinding
import com.cydario.me.ui.viewmodule.CouponViewModel

class SelectCouponFragmentBuildViewsCallback(
    private val binding: FooterVipCountSelectLayoutBinding,
    private val fragment: SelectCouponFragment
) :
    (CharSequence) -> Unit {

    override fun invoke(it: CharSequence) {
        // The view model must be a CouponViewModel, or this cast throws.
        CommonUtils.setFormattedText("已选择：", (fragment.mViewModel as CouponViewModel).selectCardIds.size, "张", binding.tvSelectCount)
    }
}
