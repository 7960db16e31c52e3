/*
 * Shows group title rows and group entries in one list, with each row spanning the full width;
 * getItemType picks the provider whose itemViewType matches each item.
 */
package com.cydario.me.ui.activity.setting.groupset.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cydario.me.model.GroupNode
import com.cydario.me.ui.viewmodule.NotificationSetViewModel

/**
 *@desc: 消息提醒设置消息免打扰
 */
class GroupAssistantAdapter(val mViewModel: NotificationSetViewModel) : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(GroupNodeProvider())
        addFullSpanNodeProvider(GroupSecondNodeProvider(mViewModel))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // GroupNode items get type 0 and all other nodes get type 1.
        return if (data[position] is GroupNode) 0 else 1
    }
}
