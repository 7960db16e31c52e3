/*
 * Renders the friend groups as a two-level list of group headers and friend rows, each drawn full
 * span by its own provider. getItemType maps a FriendNode to type 0 and any other node to type 1.
 */
package com.cydario.main.ui.activity.friend

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cydario.main.adapter.FriendNodeProvider
import com.cydario.main.adapter.FriendSecondNodeProvider
import com.cydario.main.model.FriendNode

class FriendActiveAdapter : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(FriendNodeProvider())
        addFullSpanNodeProvider(FriendSecondNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is FriendNode -> {
                // 分组的类型
                0
            }

            else -> {
                // 二级列表的类型
                1
            }
        }
    }
}
