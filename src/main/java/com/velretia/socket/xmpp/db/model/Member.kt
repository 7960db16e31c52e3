/*
 * Holds one group member as a Room row in the member table, keyed by uniqueId and tied by groupId
 * to a TeamModel row, and also serves as a list node. The getters pick a display name from several
 * name fields in a fixed order. Fields marked @Ignore, such as nickName, userName, isSelect and
 * nowRole, are not stored, so they hold defaults after a table read. isUpdate compares a chosen
 * set of fields to tell whether a fresh copy differs.
 */
package com.velretia.socket.xmpp.db.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import com.cydario.baselib.other.isEmptyBase
import java.io.Serializable

/**
 * Under the foreign key, groupId must match the id of a TeamModel row; the paired indices serve
 * lookups by user or role within one group.
 */
@Entity(
    tableName = "member",
    indices = [
        Index("groupId"),
        Index("userId", "groupId"),
        Index("role", "groupId"),
    ],
    foreignKeys = [
        ForeignKey(
            entity = TeamModel::class,
            parentColumns = ["id"],
            childColumns = ["groupId"]
        )
    ]
)
class Member : BaseNode, Serializable {
    //白名单
    @SerializedName("isOnly")
    var only = 0
    var beautifulNumber = 0 //是否靓号0:否 1:是
    var vipType = 0 //0:普通用户 1:VIP 2:SVIP

    //是否真实姓名 0未实名认证 1未实名
    var realName = 0

    //昵称颜色 0:无 1:彩色
    var nickNameColour = 0

    var nameplate = 0

    //气泡链接
    var bubbleUrl: String? = null

    //主键
    @PrimaryKey
    var uniqueId: String = ""

    //群id
    var groupId: String = ""

    //群内的成员名称
    var mark: String = ""

    var ranking = 0    //排名
    var showName: String = ""
    var userId: String = ""

    //禁止发言：1=允许，2=不允许
    var prohibitSpeak = 1
    /**
     * Defaults to 3, the normal user value in the role legend above nowRole.
     */
    var role = 3

    //禁言时间
    var prohibitSpeakTime: Long = 0

    //成员头像
    var portrait: String = ""
    var nicknameEmoji: String? = null

    var fontColor: String? = null
    var pendantUrl: String? = null
    var account: String = ""

    //用户vip等级
    var vipGrade = 0

    //黑钻等级
    var blackDiamond = 0

    //特殊svip等级
    var specialSvip = 0

    //昵称 现有昵称
    @Ignore
    var nickName = ""

    /**
     * Picks the first of mark, showName and nickName that isEmptyBase does not flag, else
     * userName, then strips newlines and trims; e.g. mark "Bo\n " gives "Bo".
     */
    val name: String
        get() {
            val rName = if (!mark.isEmptyBase()) {
                mark
            } else if (!showName.isEmptyBase()) {
                showName
            } else if (!nickName.isEmptyBase()) {
                nickName
            } else {
                userName
            }
            return rName.replace("\n", "").trim()
        }

    /**
     * Unlike name, skips mark and has no userName fallback, so after a table read it can rest on
     * the unstored nickName.
     */
    val groupName: String
        get() {
            val t = if (!showName.isEmptyBase()) {
                showName
            } else {
                nickName
            }
            return t.replace("\n", "").trim()
        }

    //艾特名称
    val aitName: String
        get() {
            // Prefers showName over mark, the reverse of the order in name.
            val rName = if (!showName.isEmptyBase()) {
                showName
            } else {
                mark
            }
            return rName.replace("\n", "").trim()
        }

    //这是一个内存标记，用于标记当前成员是不是被选中，用于 单聊，仅仅一个动态
    @Ignore
    var isSelect = false

    @Ignore
    override val childNode: MutableList<BaseNode>? = null


    @Ignore
    var userName: String = ""


    //用户的角色 群主:1 管理员:2 正常用户:3
    @Ignore
    var nowRole: Int = 0


    /**
     * 比对当前数据，是否有更新
     */
    fun isUpdate(member: Member?):Boolean{
        // A null member returns true, because showName is non-null and the first test
        // short-circuits before member!!. Changes only to mark, prohibitSpeak, prohibitSpeakTime,
        // account, realName, nameplate or nicknameEmoji return false.
        return this.showName != member?.showName||
                this.role != member!!.role ||
                this.portrait != member.portrait ||
                this.pendantUrl != member.pendantUrl ||
                this.only != member.only ||
                this.beautifulNumber != member.beautifulNumber ||
                this.vipType != member.vipType ||
                this.nickNameColour != member.nickNameColour ||
                this.bubbleUrl != member.bubbleUrl ||
                this.fontColor != member.fontColor||
                this.vipGrade!=member.vipGrade ||
                this.specialSvip != member.specialSvip||
                this.blackDiamond != member.blackDiamond|| this.ranking != member.ranking
    }

    constructor()

    @Ignore
    constructor(role: Int) {
        this.role = role
    }

    @Ignore
    constructor(userId: String, mark: String) {
        this.userId = userId
        this.mark = mark
    }
}
