/*
 * Group voice-call payload that adds a type, the applying user and their status, and the members'
 * avatars and ids to the inherited channel and token.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.commonlib.helper.gson.toJsonString

class GroupVoiceCallAttachment : BaseCallAttachment() {
    var type: Int = 0
    var applyUserId: String? = null
    var applyStatus: Int? = null //请求状态: 0:取消/拒绝; 1: 接受/同意
    var userAvatars: List<String>? = null //头像
    var userIds: List<String>? = null //用户id

    override fun toJson(): String {
        return this.toJsonString()
    }
}
