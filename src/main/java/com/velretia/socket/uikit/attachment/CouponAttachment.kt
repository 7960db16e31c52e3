package com.velretia.socket.uikit.attachment

import com.cydario.commonlib.helper.gson.toJsonString

/**
 * Coupon message: claim state and expiry are inherited, while parValue and type describe the
 * coupon.
 */
class CouponAttachment : BaseCouponAttachment() {
    var parValue: Double = 0.0 //券面值
    var type: Int = 0 //类型

    var exchangeTime: Long? = null //领取时间
    var getMode: Int? = null  //领取方式 1用户主动领取 2.用户被动 （系统赠送）
    var expireDay: Int? = null //有效天数
    var mark: String? = null //优惠券备份
    override fun toJson(): String {
        return this.toJsonString()
    }
}
