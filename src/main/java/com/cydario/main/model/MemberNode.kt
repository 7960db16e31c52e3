/*
 * Tree node that starts collapsed and exposes its ActiveMember list as children, so an expandable
 * list can show members under a name.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * ClassName: MemberNode
 * Description: 活跃会员
 */
class MemberNode(
    var name: String,
   var teamList: List<ActiveMember>,
   var isSelect: Boolean = false
) : BaseExpandNode() {


    init {
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode>?
        get() {
            // Copies on every read, so changes to the returned list never reach teamList.
            return getChild().toMutableList()
        }

    private fun getChild(): List<BaseNode>{
        val l = mutableListOf<BaseNode>()
        teamList?.forEach {
            l.add(it)
        }
        return l
    }

}
