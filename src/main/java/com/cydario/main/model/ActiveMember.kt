/*
 * Member record that extends BaseNode so node-based adapter lists can show it; childNode defaults
 * to null, which leaves it a leaf, and isSelect starts false.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseNode

data class ActiveMember(
    var id: String, var userId: String,
    var mark: String, var nickName: String, var account: String,
    var portrait: String, var role: Int, var statusTime: Long, var status: Int,
    override val childNode: MutableList<BaseNode>? = null,
    var isSelect:Boolean = false
): BaseNode() {
}
