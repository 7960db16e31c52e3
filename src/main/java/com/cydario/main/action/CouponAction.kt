/*
 * Routes to the coupon selection screen, passing the chat's account and the session type as its
 * String value. The action sits at position 7.
 */
package com.cydario.main.action

import android.content.Context
import com.cydario.main.R
import com.cydario.main.model.Container
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 优惠券
 */
class CouponAction : BaseAction(R.mipmap.chat_ico_add_coupons, R.string.input_panel_coupon) {

    override fun onClick(context: Context, container: Container) {
        ARouter.getInstance()
            .build("/mine/SelectCoupon")
            .withString("account", container.account)
            .withString("sessionType", container.sessionType.value)
            .navigation()
    }

    override fun getIndex(): Int {
        return 7
    }

}
