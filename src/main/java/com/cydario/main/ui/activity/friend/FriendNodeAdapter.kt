/*
 * Maps a node list to view types for two full-span node providers, giving FriendNode entries type
 * 0 and every other node type 1.
 */
package com.cydario.main.ui.activity.friend

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cydario.main.adapter.FriendNodeProvider
import com.cydario.main.adapter.FriendSecondNodeProvider
import com.cydario.main.model.FriendNode

class FriendNodeAdapter() : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(FriendNodeProvider())
        addFullSpanNodeProvider(FriendSecondNodeProvider())
    }

    /**
     * Each returned number must match the item type of a registered provider, or the row has no
     * provider to draw it.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is FriendNode) {
            0
        } else {
            1
        }
    }
}
