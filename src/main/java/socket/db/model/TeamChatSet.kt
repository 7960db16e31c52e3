/*
 * Holds a group's chat preferences as integer flags plus a background image and group id. toString
 * emits Gson JSON, which TeamModel.chatSet parses back.
 */
package socket.db.model

import com.google.gson.Gson

class TeamChatSet {

    /**
     * 背景图
     */
    var backgroundImg :String? = null

    /**
     * 聊天置顶
     */
    var messageTop: Int = 0

    var messageClear: Int = 0

    /**
     * 消息提醒
     */
    var notice: Int = 0

    /**
     * 群通讯录置顶
     */
    var mailList = 0

    /**
     * 阅读后焚毁
     */
    var readingBurn = 0

    var groupId: String? = null;

    /**
     * Returns JSON rather than a debug string, so this output can be stored and decoded again.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
