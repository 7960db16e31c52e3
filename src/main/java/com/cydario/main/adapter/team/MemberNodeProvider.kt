/*
 * Draws the collapsible group header, view type 0, of a node list whose member rows come from
 * MemberSecondNodeProvider. Tapping the header expands or collapses it. The select text toggles
 * the whole group: it flips the node's isSelect, copies that value to every entry of teamList,
 * refreshes the adapter and posts the UPDATE_CHEKEBOX_LIST event.
 */
package com.cydario.main.adapter.team

import android.widget.TextView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.getString
import com.cydario.main.R
import com.cydario.main.model.MemberNode

class MemberNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.item_member_title

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val model = item as MemberNode
        helper.setText(R.id.tvTitle, model.name)
        val tvSelect = helper.getView<TextView>(R.id.tvSelect)
        // The label offers the opposite action: cancel when the group is selected, and select
        // otherwise.
        if (model.isSelect) {
            tvSelect.text = getString(R.string.select_cancel_text)
        } else {
            tvSelect.text = getString(R.string.select_text)
        }
        helper.setImageResource(
            R.id.next,
            if (model.isExpanded) R.mipmap.address_add_ico_openup else R.mipmap.address_add_ico_packup
        )
        helper.itemView.setOnClickListener {
            // Only positions smaller than the current item count are passed to expandOrCollapse.
            if ((getAdapter()?.itemCount ?: 0) > helper.absoluteAdapterPosition) {
                (getAdapter() as BaseNodeAdapter?)?.expandOrCollapse(helper.absoluteAdapterPosition)
            }
        }
        tvSelect.setOnClickListener {
            model.isSelect = !model.isSelect
            (item as MemberNode).teamList.forEach {
                it.isSelect = model.isSelect
            }
            // The full refresh is posted to the view's queue, so it runs after this click handler
            // returns. It redraws the children's checkmarks from their new isSelect values.
            tvSelect.post {
                getAdapter()?.notifyDataSetChanged()
            }
            // The event carries an empty Any and only signals that the selection changed.
            LiveEventBus.get("UPDATE_CHEKEBOX_LIST", Any::class.java).post(Any())
        }
    }


}
