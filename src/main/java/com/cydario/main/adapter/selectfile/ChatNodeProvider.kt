/*
 * Binds the expandable title rows (view type 0) of the file-selection tree. Each row shows the
 * node's name and an open or closed arrow, and tapping it asks the owning node adapter to expand
 * or collapse the children below it.
 */
package com.cydario.main.adapter.selectfile

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.R
import com.cydario.main.model.BaseTitleNode

/**
  说明：文件选择

 */
class ChatNodeProvider<T : BaseTitleNode> : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_select_file_title



    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast lets the node's name and isExpanded be read.
        item as T
        helper.setText(R.id.tvTitle, item.name)
        val imageResource =
            if (item.isExpanded) R.mipmap.address_add_ico_openup else R.mipmap.address_add_ico_packup
        helper.setImageResource(R.id.next, imageResource)

        helper.itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so the right node
            // toggles even after rows above it have shifted.
            getAdapter()?.expandOrCollapse(helper.bindingAdapterPosition)
        }

    }
}
