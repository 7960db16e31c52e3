/*
 * Node adapter for the two-level grouping list. Nodes of type GroupingNode get item type 0, and
 * every other node gets 1. The numbers returned must match the item types reported by the two
 * providers registered in init, which each span the full row width.
 */
package com.cydario.main.ui.fragment

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cydario.main.adapter.chat.GroupingNodeProvider
import com.cydario.main.adapter.chat.GroupingSecondNodeProvider
import com.cydario.main.model.GroupingNode

class GroupingNodeAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(GroupingNodeProvider())
        addFullSpanNodeProvider(GroupingSecondNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is GroupingNode -> 0
            else -> 1
        }
    }
}
