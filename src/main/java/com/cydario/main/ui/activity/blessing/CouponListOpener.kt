/*
 * Opens the "/mine/couponList" route with a "type" extra: CouponType.VIP when sendType is 1,
 * otherwise CouponType.EXP. An instance fits anywhere a () -> Unit callback is expected.
 */
package com.cydario.main.ui.activity.blessing

import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.uikit.enums.CouponType

class CouponListOpener(private val sendType: Int) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/mine/couponList")
            .withSerializable(
                "type",
                if (sendType == 1) CouponType.VIP else CouponType.EXP
            )
            .navigation()
    }
}
