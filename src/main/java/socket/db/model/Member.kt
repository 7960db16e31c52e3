/*
 * ORMLite entity, with MemberDaoImpl as its DAO, that also acts as a leaf BaseNode for a node-tree
 * adapter. The generated _id is the key, so one user id can appear in several rows. userName and
 * the selection flag are not persisted.
 */
package socket.db.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import com.cydario.baselib.other.isEmptyBase
import socket.db.dao.MemberDaoImpl
import java.io.Serializable

@DatabaseTable(daoClass = MemberDaoImpl::class)
class Member : BaseNode, Serializable {
    @DatabaseField(generatedId = true)
    var _id: Int = 0

    @DatabaseField
    var id: String = "" //用户id 对应userId ---Friend表->targetId

    @DatabaseField
    var mark: String = "" //备注

    @DatabaseField
    var userId: String = ""//当前用户id

    @DatabaseField
    var portrait: String = ""//头像

    @DatabaseField
    var account: String = ""//手机号

    @DatabaseField
    var role: Int = 0 // 1普通成员，2管理员，3群主,4客服

    @DatabaseField
    var prohibitSpeak: Int = 0 //0没禁言1禁言

    @DatabaseField
    var prohibitSpeakTime: Long = 0//禁言时间，毫秒时间戳

    var userName: String = "" //昵称

    /**
     * Uses the remark when isEmptyBase reports it non-empty, else userName; for example, mark ""
     * and userName "Li" give "Li".
     */
    val name get() = if (!mark.isEmptyBase()) mark else userName
    private var isSelect = false

    /**
     * No-argument constructor that ORMLite uses when building objects from rows.
     */
    constructor()
    constructor(id: String, mark: String) {
        this.id = id
        this.mark = mark
    }

    fun isSelect(): Boolean {
        return isSelect
    }

    fun setSelect(select: Boolean) {
        isSelect = select
    }

    /**
     * Always null, so this node has no children to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
