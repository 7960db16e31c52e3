/*
 * ORMLite entity for the friend table, keyed by id, that stores per-friend chat settings as
 * integer flags. toString renders every field as JSON through Gson.
 */
package socket.db.model

import com.google.gson.Gson
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.cydario.baselib.other.isEmptyBase

@DatabaseTable(tableName = "friend")
class Friend {

    @DatabaseField(id = true)
    var id: String = "" //用户id

    @DatabaseField
    var mark: String = "" //备注

    @DatabaseField
    var targetId: String = "" //对方id

    @DatabaseField
    var state: Int = 0 //0正常，1被拉黑

    @DatabaseField
    var source: Int = 0 //1无聊解闷，2读后留存

    @DatabaseField
    var chatDisturb: Int = 0 //消息免打扰

    @DatabaseField
    var backgroundImg: String = "" //背景图

    @DatabaseField
    var timingClear: Int = 0 //定时清除

    @DatabaseField
    var readingRuin: Int = 0 //阅后即焚

    @DatabaseField
    var screenNotice: Int = 0 //截屏通知

    @DatabaseField
    var topChat: Int = 0 //置顶聊天

    @DatabaseField
    var userId: String = ""//用户id


    override fun toString(): String {
        // A new Gson instance is built on each call.
        return Gson().toJson(this)
    }

    /**
     * Returns the remark trimmed of every character up to and including space when isEmptyBase
     * reports it non-empty. Otherwise it returns null, so callers must supply another name.
     */
    fun getShowName(): String? {
        return if (!mark.isEmptyBase()) {
            mark.trim { it <= ' ' }
        } else null
    }
}
