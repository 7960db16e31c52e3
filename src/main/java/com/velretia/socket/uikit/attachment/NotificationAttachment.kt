/*
 * Open base attachment for group notices, holding groupId and type, optional user arrays, a
 * NoticeBody and text. Subclasses such as UpdateTeamAttachment reuse its fields and its JSON
 * serialization.
 */
package com.velretia.socket.uikit.attachment

import com.velretia.socket.model.NoticeBody
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

open class NotificationAttachment:MsgAttachment {

    var groupId: String = ""
    var userId: String = ""
    var type: Int=0
    var userIds: Array<String>?=null
    var userArray: Array<String>?=null
    var body: NoticeBody? = null
    var text: String = ""
    var msgId: String? = null

    var message:String?=null
    var ext:String?=null


    override fun toJson(): String {
        return toJsonString()
    }

}
