/*
 * Tree adapter with two full-span node providers; the group-name provider is built from the
 * activity's type.
 */
package com.cydario.main.ui.activity.friend.group

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cydario.main.model.GroupFriendModel

class GroupFriendNodeAdapter(activity: GroupFriendActivity) : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(GroupNameNodeProvider(activity.type))
        addFullSpanNodeProvider(FriendNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // GroupFriendModel nodes report type 0, and every other node reports type 1.
        return if (data[position] is GroupFriendModel) 0 else 1
    }
}
