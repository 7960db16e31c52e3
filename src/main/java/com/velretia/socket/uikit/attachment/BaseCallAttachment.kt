/*
 * Base for call messages, holding the channel name and token they share.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment

abstract class BaseCallAttachment : MsgAttachment {
    var channelName: String? = null
    var token: String? = null
}
