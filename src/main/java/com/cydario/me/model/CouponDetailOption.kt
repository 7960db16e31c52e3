/*
 * Serializable settings for a coupon detail view; the no-arg constructor fills in defaults.
 */
package com.cydario.me.model

import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.R

import java.io.Serializable
import java.util.ArrayList

class CouponDetailOption(
    var title: String,
    var type: CouponType,
    var content: String,
    var couponModel: UserCoupon?,
    var deprecatedArray: ArrayList<String>?,
    var butText: String = "立即兑换",
    var deprecatedTitle: String = "使用规则"
) : Serializable {
    /**
     * Defaults to the EXP type, empty content, and no coupon or rule list.
     */
    constructor() : this("卡券详情", CouponType.EXP, "", null, null, "立即兑换", "使用规则")

    /**
     * Starts at the default coupon background; set it after construction, since no constructor
     * takes it.
     */
    var bgIcon: Int = R.mipmap.me_coupon_bg_def
    var account: String? = null
}
