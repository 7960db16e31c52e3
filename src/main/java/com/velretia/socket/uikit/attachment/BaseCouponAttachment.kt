package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment

/**
 * id为领取红包id 所以发送之前不能马上返回消息体
 */
abstract class BaseCouponAttachment : MsgAttachment {
    var id: String? = null //红包id
    var expiresTime: Long? = null //过期时间
    /**
     * Defaults to 1 (not claimed) until the payload reports another state.
     */
    var giveState: Int = 1 //领取状态 1 未领取 2 已领取 3 已过期
}
