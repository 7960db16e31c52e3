/*
 * On confirm, asks the detail activity's view model to cancel the coupon's use for its group;
 * cancel does nothing.
 */
package com.cydario.me.ui.activity.coupon

import com.cydario.commonlib.widget.dialog.ICustomDialog

class CancelExpCouponDialog(private val activity:ExchangeCouponDetailActivity):ICustomDialog {
    override fun confirm() {
        activity.mViewModel.cancalUseExpCoupon(activity.model.couponModel?.id,activity.groupId)
    }

    override fun cancel() {
    }
}
