/*
 * Expandable tree node whose children are the GroupSet entries in teamList.
 */
package com.cydario.me.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

//可展开节点,子节点为teamList中的GroupSet
class GroupNode(var type: Int, var name: String, var teamList: ArrayList<GroupSet>) :
    BaseExpandNode() {

    /**
     * Copies into a new list, so edits to it leave teamList unchanged.
     */
    private fun getChild(): MutableList<BaseNode> {
        val child = mutableListOf<BaseNode>()
        for (userSet in teamList) {
            child.add(userSet)
        }
        return child
    }

    /**
     * Rebuilt on every access, so it tracks teamList's current contents.
     */
    override val childNode: MutableList<BaseNode>? get() = getChild()

}
