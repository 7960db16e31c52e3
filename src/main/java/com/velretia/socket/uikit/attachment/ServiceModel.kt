/*
 * Attachment of a type code and the other party's user id, serialized to JSON by toJsonString.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * desc   : 和服消息类型
 */
class ServiceModel: MsgAttachment {

    // 类型
    var type: Int = 0

    // 用户ID  对方的用户ID
    var userId: String = ""

    override fun toJson(): String {
            return toJsonString()
    }
}
