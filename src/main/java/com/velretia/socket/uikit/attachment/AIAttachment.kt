package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * ai 欢迎信息；问题列表来自配置，消息本身只带欢迎语
 */
class AIAttachment : MsgAttachment {
    var content: String? = null

    override fun toJson(): String {
        return toJsonString()
    }
}
