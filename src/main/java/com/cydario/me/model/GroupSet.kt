/*
 * Mutable tree node holding one group's settings; it reports no children, so the tree ends here.
 */
package com.cydario.me.model

import com.chad.library.adapter.base.entity.node.BaseNode
import com.velretia.socket.uikit.enums.TeamRole

/**
 * 当前对象用于存储群设置信息,此类继承[BaseNode],可参照[GroupNode]
 */
class GroupSet : BaseNode() {

    var id: String = ""

    var groupNo: String = ""

    var cover: String = ""

    var name: String = ""

    var label: String = ""

    var userId: String = ""

    /**
     * @see [TeamRole.Member]
     */
    var role: Int = TeamRole.Member.role

    var readingBurn: Int = 0

    /**
     * Selection flag; starts false for each new instance.
     */
    var isSelect = false

    //是否自动清除聊天信息
    var messageClear  = 0

    /**
     * Defaults to 1, unlike the other integer settings that start at 0.
     */
    var beautifulNumber = 1

    //群备注
    var groupMark  = ""

    //群昵称表情
    var nicknameEmoji :String ?= null

    //群昵称颜色
    var nicknameColour = 0

    //最大群人数
    var groupMaxCount = 0

    var beautifulNumberTime = 0L

    //最大聊天净化数量
    var wordNumber = 0

    //群公告
    var notice =0

    //消息免打扰：1 免打扰（收进群助手或不提醒），0 正常提醒
    var chatDisturb = 0

    //是否开启私信
    var mailList = 0

    //是否开启二维码分享
    var qrCode = 0

    //是否点击聊天记录回到顶部
    var messageTop = 0

    /**
     * Always null: a GroupSet has no child nodes.
     */
    override val childNode: MutableList<BaseNode>? get() = null
}
