/*
 * Plain Serializable holder for one group's chat settings, keyed by targetId and groupId. Every
 * flag starts at 0 except blessingEffects, which starts at 1.
 */
package com.velretia.socket.xmpp.db.model

import com.cydario.commonlib.helper.gson.toJsonString
import java.io.Serializable

/**
 * 群聊天设置
 */
class TeamChatSet : Serializable {
    /**
     * 会话id
     */
    var targetId: String =""

    /**
     * 群id
     */
    var groupId: String = ""

    /**
     * 免打扰
     */
    var chatDisturb: Int = 0

    /**
     * 消息置顶
     */
    var messageTop: Int = 0

    /**
     * 消息清除
     */
    var messageClear: Int = 0

    /**
     * 阅后即焚
     */
    var readingBurn: Int = 0

    /**
     * 页面背景
     */
    var backgroundImg: String? = null

    /**
     * 群备注
     */
    var groupMark: String? = null

    /**
     * 所属用户id
     */
    var ownerId: String? = null

    /**
     * 群通讯录
     */
    var mailList: Int = 0

    /**
     * 群通知
     */
    var notice: Int = 0

    /**
     * 群祝福效果
     */
    var blessingEffects: Int = 1

    /**
     * Renders the object as JSON through toJsonString, so logging it or concatenating it into a
     * string shows JSON instead of the default object text.
     */
    override fun toString(): String {
        return this.toJsonString()
    }
}
