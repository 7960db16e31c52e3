/*
 * Models a collapsed-by-default group node whose children are the RecentContact entries of
 * groupList, for a node-based list adapter.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.velretia.socket.xmpp.db.model.RecentContact

class GroupingNode(var name:String, var groupList:MutableList<RecentContact>,var isSelect:Boolean = false): BaseExpandNode() {
    init {
        isExpanded = false
    }
    private fun getChild():List<BaseNode>{
        val list = mutableListOf<BaseNode>()
        groupList.forEach {
            list.add(it)
        }
        return list
    }

    /**
     * A fresh copy per read; adding to it does not change groupList.
     */
    override val childNode: MutableList<BaseNode>
        get() = getChild() as MutableList<BaseNode>
}
