/*
 * Groups a list of teams under a name as one collapsible tree node for the adapter; it starts
 * collapsed, and its children are the TeamModel entries themselves.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import socket.db.model.TeamModel

class TeamNode(
    var name: String,
    var teamList: List<TeamModel>
) : BaseExpandNode() {

    init {
        isExpanded = false
    }

    private fun getChild(): MutableList<BaseNode> {
        val list: ArrayList<BaseNode> = ArrayList<BaseNode>()
        for (model in teamList) {
            list.add(model)
        }
        return list
    }

    /**
     * A new list is built on every read, so a replaced teamList shows up the next time the adapter
     * asks for children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = getChild()
}
