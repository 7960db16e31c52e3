/*
 * Holds one friend's account, remark, portrait, id and display state as a leaf item in a
 * node-based list.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseNode

class FriendActiveVo(
    var account: String, //登录账号
    var mark: String, //备注
    var portrait: String, //头像
    var targetId: String, //好友ID

    var reuseDataTime: String? = null,
):BaseNode() {
    var createTime: Long = 0 //创建时间
    var indexTab: Int = 0//索引条
    var isSelect: Boolean = false //是否被选中
    var offlineTime: Long = 0//下线时间

    var sex: Int = 0 //性别
    var pendantUrl: String = "" //挂件URL

    constructor() : this("", "", "", "")

    /**
     * Returning null makes this node a leaf with nothing to expand.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
