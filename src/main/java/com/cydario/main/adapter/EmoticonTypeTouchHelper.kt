/*
 * Drives drag-to-reorder for CusEmojiType rows held in a BaseQuickAdapter, allowing vertical moves
 * only. Long-press drag is off, so a drag starts only when startDrag is called on the
 * ItemTouchHelper. Each accepted move rearranges the adapter's data list, notifies the adapter and
 * calls callBack so the caller can react to the new order. The held row turns grey and goes back
 * to white when released.
 */
package com.cydario.main.adapter

import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.uikit.model.CusEmojiType
import java.util.Collections

class EmoticonTypeTouchHelper(private val recycleViewAdapter: BaseQuickAdapter<CusEmojiType, BaseViewHolder>, private val callBack: () -> Unit) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        //只支持上下拖动
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        //不支持长按拖动
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        //不支持滑动删除
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val plus = viewHolder.bindingAdapterPosition
        recycleViewAdapter.notifyItemRemoved(plus)
        recycleViewAdapter.data.removeAt(plus)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // A move is refused when the target row's showSwitch is not 1, so a dragged row cannot
        // land on a row without that flag.
        if (recycleViewAdapter.getItem(toPosition).showSwitch != 1) return false
        //用户真实的更改了顺序
        if (fromPosition < toPosition) {
            // 分别把中间所有的item的位置重新交换
            for (i in fromPosition until toPosition) {
                Collections.swap(recycleViewAdapter.data, i, i + 1)
            }
        } else {
            // This is the upward case: it walks from fromPosition back to toPosition, so moving 3
            // to 1 turns [A,B,C,D] into [A,D,B,C].
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(recycleViewAdapter.data, i, i - 1)
            }
        }
        recycleViewAdapter.notifyItemMoved(fromPosition, toPosition)
        // onMove runs each time the dragged row passes another row, so callBack can fire several
        // times during one drag.
        callBack.invoke()
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        //若为拖动状态，改变背景颜色
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            viewHolder.itemView?.setBackgroundColor(Color.LTGRAY)
        }

        super.onSelectedChanged(viewHolder, actionState)
    }

    /**
     * clearView runs when the drag ends and undoes the grey set in onSelectedChanged.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        //当拖动完被点击的item后，恢复颜色为白色
        viewHolder.itemView.setBackgroundColor(Color.WHITE)
    }
}
