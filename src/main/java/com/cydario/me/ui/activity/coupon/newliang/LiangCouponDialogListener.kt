/*
 * Dialog callback that opens the activity's pay dialog on confirm and ignores cancel.
 */
package com.cydario.me.ui.activity.coupon.newliang

import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.commonlib.widget.dialog.ICustomDialog

class LiangCouponDialogListener(private val mActivity: CouponBuyDetailActivity) : ICustomDialog {
    override fun cancel() {}

    override fun confirm() {
        // TEAM_LIANG maps to TEAM_LIANG_COUPON; any other type or a null model gives LIANG_COUPON.
        mActivity.showPayDialog(
            if (OrderTypeEnum.TEAM_LIANG == mActivity.model?.type) OrderTypeEnum.TEAM_LIANG_COUPON
            else OrderTypeEnum.LIANG_COUPON
        )
    }
}
