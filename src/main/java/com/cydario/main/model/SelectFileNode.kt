/*
 * Title node that starts expanded and shows the entries of selectList, any BaseNode subtype, as
 * its children.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseNode

class SelectFileNode<T : BaseNode>(override var name: String,
                                                       var selectList : List<T>
) : BaseTitleNode() {

    init {
        isExpanded = true
    }

    override val childNode: MutableList<BaseNode>?
        get() {
            // Builds a new copy on each read, so callers cannot alter selectList through it.
            return getChild().toMutableList()
        }

    private fun getChild(): List<BaseNode> {
        val l = mutableListOf<BaseNode>()
        selectList?.forEach {
            l.add(it)
        }
        return l
    }

}
