/*
 * Contact card payload with an id, account, name and avatar, all defaulting to empty strings
 * rather than null.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

open class CardAttachment : MsgAttachment {
    var id: String = ""
    var account: String = ""
    var name: String = ""
    var avatar: String = ""
    override fun toJson(): String {
        return toJsonString()
    }
}
