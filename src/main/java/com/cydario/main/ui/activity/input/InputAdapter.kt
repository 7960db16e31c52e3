/*
 * Backs the reorder list, where each row shows an action's title. onItemMove shifts one item by
 * swapping neighbours step by step, then reports the move to the RecyclerView.
 */
package com.cydario.main.ui.activity.input

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.main.R
import com.cydario.main.action.BaseAction
import java.util.Collections

class InputAdapter :
    BaseQuickAdapter<BaseAction, BaseViewHolder>(R.layout.item_edit_input_layout) {

    fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            // Moving 0 to 2 swaps positions 0 and 1, then 1 and 2, so the item ends at 2 and the
            // others shift up by one.
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            // Moving 2 to 0 swaps 2 with 1, then 1 with 0.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun convert(holder: BaseViewHolder, item: BaseAction) {
        holder.setText(R.id.tvItem, item.titleId)
    }
}
