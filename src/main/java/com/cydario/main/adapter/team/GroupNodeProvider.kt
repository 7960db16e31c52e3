/*
 * Renders a collapsible group header in a node-tree list: the item is cast to TeamNode, its name
 * and team-list size are shown, and tapping the row expands or collapses it.
 */
package com.cydario.main.adapter.team

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.R
import com.cydario.main.model.TeamNode

class GroupNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_team_title

    override fun convert(holder: BaseViewHolder, item: BaseNode) {
        val node = item as TeamNode
        holder.setText(R.id.tvTitle, node.name)
        holder.setText(R.id.tvCount, node.teamList.size.toString())
        // The arrow icon follows isExpanded, so it changes whenever the row is rebound after a
        // toggle.
        holder.setImageResource(R.id.next, if (node.isExpanded) R.mipmap.address_add_ico_openup else R.mipmap.address_add_ico_packup)
        holder.itemView.setOnClickListener {
            getAdapter()?.expandOrCollapse(holder.adapterPosition)
        }
    }

}
