/*
 * ORMLite entity for the new_friend table that stores friend requests, keyed by the uuid column
 * and using snake_case names for several columns.
 */
package socket.db.model

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "new_friend")
class NewFriend {

    @DatabaseField(id = true, columnName = "uuid")
    var id: String = "" //申请人id

    @DatabaseField(columnName = "chat_id")
    var chatId: String = "" //目标人id

    @DatabaseField(columnName = "user_id")
    var userId: String = "" //当前登录人id

    @DatabaseField
    var message: String = "" //申请验证信息

    /**
     * The property is named state, but it is stored in the message_state column, which raw queries
     * must use.
     */
    @DatabaseField(columnName = "message_state")
    var state: Int = 0 //对方通过验证1，未通过0，等待//申请状态

    @DatabaseField
    var cipher: String = "" //是否发送密文 0不发送 1=发送 默认0

    @DatabaseField
    var isRead: Int = 0 //是否查看0=未查看 1=查看 默认0
}
