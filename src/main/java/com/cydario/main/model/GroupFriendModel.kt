/*
 * Models a collapsed-by-default group node whose children, for a node-based list adapter, are the
 * GroupingVo entries of grouping.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable
import java.util.ArrayList

data class GroupFriendModel(var groupingName:String, var groupingId:String, var grouping:ArrayList<GroupingVo>,var isSelect:Boolean ? = null): BaseExpandNode() ,Serializable{
    init {
        isExpanded = false
    }
    private fun getChild():List<BaseNode>{
        val list = mutableListOf<BaseNode>()
        grouping.forEach {
            list.add(it)
        }
        return list
    }

    /**
     * Rebuilt on every read, so edits to the returned list never reach grouping.
     */
    override val childNode: MutableList<BaseNode>
        get() = getChild() as MutableList<BaseNode>
}
