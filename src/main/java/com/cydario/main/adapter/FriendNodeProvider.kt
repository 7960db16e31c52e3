/*
 * Renders the group header rows (view type 0) of a node-tree adapter whose nodes are FriendNode.
 * Tapping the row expands or collapses its children through the owning adapter. The select text
 * toggles selection for the group and for every entry in its teamList, redraws the whole adapter
 * and posts UPDATE_CHEKEBOX_LIST on LiveEventBus for any subscribers.
 */
package com.cydario.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import com.cydario.main.model.FriendNode

class FriendNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_member_title

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item as FriendNode
        helper.setText(R.id.tvTitle, item.name)
        val tvTip = helper.getView<TextView>(R.id.tvTip)
        // The else branch clears the tip view and its text, because a recycled holder would
        // otherwise still show the previous group's tip.
        if (item.tip != null) {
            tvTip.visible()
            tvTip.text = item.tip
        } else {
            tvTip.visibility = View.GONE
            tvTip.text = null
        }
        val tvSelect = helper.getView<TextView>(R.id.tvSelect)
        if (item.isSelect) {
            tvSelect.text = "取消选择"
        } else {
            tvSelect.text = "选择"
        }
        // The arrow icon follows isExpanded, so it flips on each rebind after an expand or
        // collapse.
        helper.setImageResource(R.id.next, if (item.isExpanded) R.mipmap.address_add_ico_openup else R.mipmap.address_add_ico_packup)
        helper.itemView.setOnClickListener {
            getAdapter()?.expandOrCollapse(helper.bindingAdapterPosition)
        }
        tvSelect.setOnClickListener {
            item.isSelect = !item.isSelect
            // Every child gets the group's new value, so any mixed child selections are
            // overwritten.
            item.teamList.forEach { vo ->
                vo.isSelect = item.isSelect
            }
            // The full refresh is posted to run after this click handler returns, because the
            // child rows' checkboxes also need redrawing.
            it.post { getAdapter()?.notifyDataSetChanged() }
            LiveEventBus.get("UPDATE_CHEKEBOX_LIST", Any::class.java).post(Any())
        }
    }
}
