/*
 * Lets the user reorder a list of CouponSorted items by dragging them up or down, as an
 * ItemTouchHelper callback over a BaseQuickAdapter. Each accepted step of a drag moves the item
 * inside the adapter's data list, tells the adapter the row moved and then runs the callBack
 * lambda, so the caller sees the new order after every step. The dragged row turns light gray
 * while it is selected and goes back to white when it is released.
 */
package com.cydario.me.ui.activity.coupon

import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.CouponSorted
import java.util.Collections

class CouponSortedTouchHelper(private val recycleViewAdapter: BaseQuickAdapter<CouponSorted, BaseViewHolder>,
                              private val callBack: () -> Unit) : ItemTouchHelper.Callback() {

    override fun clearView(recyclerView: RecyclerView, viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.setBackgroundColor(Color.WHITE)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder): Int {
        // Only up and down drags are allowed. Swipe flags are zero and both enable methods return
        // false, so nothing is swiped and a long press does not start a drag.
        val upddowoFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlag = 0
        return makeMovementFlags(upddowoFlags, swipeFlag)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        target: androidx.recyclerview.widget.RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // A move is refused when the target row's showSwitch is not 1, so an item can only be
        // dragged over rows whose showSwitch is 1.
        if (recycleViewAdapter.getItem(toPosition).showSwitch != 1) return false
        // Adjacent swaps shift the item one slot at a time. Moving from 1 to 3 swaps (1,2) and
        // then (2,3), so the item lands at 3 and the two rows it passed each move up by one.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(recycleViewAdapter.data, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(recycleViewAdapter.data, i, i - 1)
            }
        }

        recycleViewAdapter.notifyItemMoved(fromPosition, toPosition)
        callBack()

        return true
    }

    override fun onSelectedChanged(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder?.itemView?.setBackgroundColor(Color.LTGRAY)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onSwiped(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, direction: Int) {
        val bindingAdapterPosition = viewHolder.bindingAdapterPosition
        recycleViewAdapter.notifyItemRemoved(bindingAdapterPosition)
        recycleViewAdapter.data.removeAt(bindingAdapterPosition)

    }
}
