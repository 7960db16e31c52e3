/*
 * On confirm, joins the ids of the selected coupons with commas and asks the view model to delete
 * those vouchers; cancel does nothing.
 */
package com.cydario.me.ui.activity.coupon.fragment

import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.ICustomDialog

class CouponFragmentConfirmDialog(private val fragment: CouponFragment) : ICustomDialog {
    override fun confirm() {
        val joinToString = fragment.getData().filter { it.isSelect }.joinToString(",") { it.id }
        fragment.mViewModel.deleteVoucher(joinToString)
    }

    override fun cancel() {
    }

}
