package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment

/**
 * 超级炫技：消息体只是特效类型的数字
 */
class SpecialEffectsAttachment : MsgAttachment {
    var type: Int = 0

    override fun toJson(): String {
        return type.toString()
    }
}
