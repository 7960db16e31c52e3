/*
 * Coupon-pack payload that adds an identification tag, a remark, a pack type and a count, with num
 * defaulting to 1.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.commonlib.helper.gson.toJsonString

class CouponPackAttachment : BaseCouponAttachment() {
    var identification: String? = null //标识
    var mark: String = "" //券包备份
    var cardType: Int = 0 //券包类型
    var num: Int = 1 //券包数量
    override fun toJson(): String {
        return this.toJsonString()
    }
}
