/*
 * Call record payload with status, chat type and duration, serialized whole through the shared
 * toJsonString helper.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.commonlib.helper.gson.toJsonString

class VideoCallAttachment : BaseCallAttachment() {

    var status: Int = 0

    var chatType: Int = 0

    var duration: Long = 0L

    override fun toJson(): String {
        return toJsonString()
    }

}
