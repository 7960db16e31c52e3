/*
 * Answers a custom dialog: confirm calls CouponBuyDetailActivity.startBuyOnly with the edit
 * screen, and cancel does nothing.
 */
package com.cydario.me.ui.activity

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.me.ui.activity.coupon.newliang.CouponBuyDetailActivity

class EditUserInfoBuyDialogListener(private val activity: EditUserInfoActivity) : ICustomDialog {
    override fun confirm() {
        CouponBuyDetailActivity.startBuyOnly(activity)
    }

    override fun cancel() {
    }
}
