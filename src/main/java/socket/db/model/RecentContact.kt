/*
 * Holds one row of the recent-conversation list, persisted through ORMLite field annotations.
 * Annotated fields map to columns, and searchContent and isSelect exist only in memory.
 */
package socket.db.model

import com.j256.ormlite.field.DatabaseField
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import java.io.Serializable

class RecentContact : Serializable {

    /**
     * The database assigns _id on insert (generatedId), so 0 marks an object that has not been
     * stored yet.
     */
    @DatabaseField(generatedId = true)
    var _id = 0

    @DatabaseField(columnName = "msg_type")
    var msgType = ""

    /**
     * canBeNull = false makes these two columns reject null; the empty-string defaults satisfy
     * that until real ids are set.
     */
    @DatabaseField(canBeNull = false, columnName = "contact_id")
    var contactId = ""

    @DatabaseField(canBeNull = false, columnName = "owner_id")
    var ownerId = ""

    /**
     * A new row counts as a P2P session until it is set otherwise.
     */
    @DatabaseField(columnName = "session_type")
    var sessionType = SessionTypeEnum.P2P.value

    /**
     * A new row starts with the fail status until it is updated.
     */
    @DatabaseField(columnName = "msg_status")
    var msgStatus = MsgStatusEnum.fail.status

    @DatabaseField(columnName = "send_name")
    var sendName :String? = null

    @DatabaseField
    var time: Long = 0

    @DatabaseField(columnName = "from_avatar")
    var fromAvatar :String? = null

    @DatabaseField(columnName = "from_nickname")
    var fromNickname :String? = null

    /**
     * 未读数量
     */
    @DatabaseField(columnName = "un_read_count")
    var unReadCount = 0

    @DatabaseField(columnName = "last_msg")
    var lastMsg = ""

    /**
     * 是否置顶
     */
    @DatabaseField(columnName = "is_top")
    var isTop = false

    /**
     * 置顶时间
     */
    @DatabaseField(columnName = "top_time")
    var topTime = 0L

    /**
     * 是否对自己发出@
     */
    @DatabaseField(columnName = "is_ait_self")
    var isAitSelf = false

    var searchContent = ""

    /**
     * 消息免打扰
     */
    @DatabaseField(columnName = "chat_disturb")
    var chatDisturb: Int = 0
    var isSelect = false

}
