/*
 * Wraps a named list of FriendActiveVo entries as a collapsible section in an expandable list.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class FriendNode(
    var name: String,
    var teamList: List<FriendActiveVo>,
    var tip: String?=null,
    var isSelect: Boolean = false,

    ):BaseExpandNode() {
    init {
        // Every section starts collapsed.
        isExpanded = false
    }
    private val child: List<BaseNode>
        get() {
            val list: MutableList<BaseNode> = ArrayList()
            teamList.forEach {
                list.add(it)
            }
            return list
        }

    /**
     * Each read builds a new list from teamList, so changing it leaves teamList untouched.
     */
    override val childNode: MutableList<BaseNode>?
        get() = child.toMutableList()
}
