/*
 * Multi-image payload: a list of ImageAttachment entries plus optional message text, serialized
 * together by toJsonString.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

class ImageMoreAttachment : MsgAttachment {
    var images: List<ImageAttachment>? = null
    var message: String? = null
    override fun toJson(): String {
        return this.toJsonString()
    }
}
