/*
 * Notification attachment, open for extension, carrying a type code, text, group and user ids, and
 * two optional user id arrays. It can be built empty or with its text already set.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

open class NotificationAttachment : MsgAttachment {

    var message: String? = null
    var type = 0

    // 移除群成员时传入的群成员 userId 数组
    var userIds: Array<String>? = null

    //  如果是同意新好友邀请，则需要传入 userArray 为userId数组；
    var userArray: Array<String>? = null
    var text: String = ""
    var groupId: String = ""
    var userId: String = ""

    /**
     * Leaves text, groupId and userId as empty strings, type at 0 and all nullable fields null.
     */
    constructor()

    constructor(text: String) {
        this.text = text
    }

    /**
     * Arrays become JSON arrays; null arrays and message are omitted under Gson defaults.
     */
    override fun toJson(): String = Gson().toJson(this)
}
