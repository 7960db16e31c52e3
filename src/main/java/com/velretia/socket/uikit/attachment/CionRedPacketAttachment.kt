/*
 * Coupon-based red packet that adds a coin amount and a details type.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.commonlib.helper.gson.toJsonString

class CionRedPacketAttachment : BaseCouponAttachment() {
    var coinNum: Double = 0.0 //哈币数量
    var bagDetailsType: Int = 0
    override fun toJson(): String {
        return this.toJsonString()
    }
}
