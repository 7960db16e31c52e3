package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * 本地显示消息（不发送），type 1 为阅后即焚提示
 */
class LocalAttachment : MsgAttachment {
    var type: Int = 0

    override fun toJson(): String {
        return toJsonString()
    }
}
