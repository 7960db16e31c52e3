/*
 * Stores one group in the ORMLite "team" table and also acts as a leaf node for a BaseNode-based
 * adapter. Its chat preferences live as a JSON string in chat_setting and are decoded on every
 * read of chatSet.
 */
package socket.db.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.Gson
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

@DatabaseTable(tableName = "team")
class TeamModel :  BaseNode(), Serializable {
    @DatabaseField
    var top: String = ""
    /**
     * The id is the primary key supplied by the caller, not generated, so rows are matched by this
     * value.
     */
    @DatabaseField(id = true)
    var id: String = ""
    @DatabaseField
    var name: String = ""
    @DatabaseField
    var userId: String = ""
    @DatabaseField
    var createTime = 0L
    @DatabaseField
    var updateTime = 0L
    /**
     * A role of -1 marks one that has not been set.
     */
    @DatabaseField
    var role: Int = -1
    @DatabaseField
    var groupNo: String = ""
    @DatabaseField
    var mark: String = ""
    @DatabaseField
    var introduce: String = ""
    @DatabaseField
    var groupCount: Int = 0
    @DatabaseField
    var cover: String = ""
    @DatabaseField
    var place: String = ""
    var whetherFriends: Int = -1
    @DatabaseField
    var answer: String = ""
    @DatabaseField
    var problem: String = ""
    @DatabaseField
    var allowSearch: Int = 0
    @DatabaseField
    var allowInvite: Int = 0
    @DatabaseField
    var allowAnonymous: Int = 0
    @DatabaseField
    var allowJoin: Int = 0
    @DatabaseField
    var allowProhibitSpeak: Int = 0
    @DatabaseField
    var allowProhibitSpeakTime = 0L
    @DatabaseField
    var groupMaxCount: Int = 0
    @DatabaseField
    var captureNotice: Int = 0
    @DatabaseField
    var groupVerify: Int = 0
    @DatabaseField
    var searchMode: Int = 0
    @DatabaseField
    var protect: Int = 0
    @DatabaseField
    var label: String = ""
    /**
     * includeText and isSelect are in-memory fields that are never written to the table.
     */
    var includeText: String = ""
    var isSelect = false

    @DatabaseField(canBeNull = true, columnName = "chat_setting")
    var chatSetting: String? = null

    /**
     * Returning null gives the node no children, so the adapter treats every team as a leaf.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null

    /**
     * A new TeamChatSet is built on each access, so edits to the returned object do not change
     * chatSetting. Malformed JSON lets the Gson exception reach the caller.
     */
    val chatSet: TeamChatSet?
        get() {
            if (this.chatSetting == null) {
                return null
            }
            return Gson().fromJson(this.chatSetting, TeamChatSet::class.java)
        }
}
