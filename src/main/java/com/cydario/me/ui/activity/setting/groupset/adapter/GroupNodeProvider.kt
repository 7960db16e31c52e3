/*
 * Renders a group title row: convert casts the item to GroupNode and writes its name into the
 * title view.
 */
package com.cydario.me.ui.activity.setting.groupset.adapter

import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.me.R
import com.cydario.me.model.GroupNode

class GroupNodeProvider : BaseNodeProvider() {
    /**
     * Must equal the 0 that GroupAssistantAdapter.getItemType returns for GroupNode items.
     */
    override val itemViewType: Int = 0

    override val layoutId: Int = R.layout.me_itemgroup_title

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as GroupNode
        helper.getView<TextView>(R.id.tvTitle).text = entity.name
    }
}
