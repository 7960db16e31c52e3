package com.cydario.main.ui.activity.p2p;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydario.commonlib.constant.BaseCallBack;

import java.util.Collections;

/**
 * Both fields are read without null checks, so adapter must be set before any swipe or move, and
 * callBack before any drag ends.
 */
public class EmoticonTouchHelper extends ItemTouchHelper.Callback {
    public BaseCallBack callBack;
    public BaseQuickAdapter adapter;
    // Set by a move step; callBack runs once, when the drag ends.
    private boolean moved;

    /**
     * Long press never starts a drag here. A drag begins only when started explicitly, such as
     * through ItemTouchHelper.startDrag.
     */
    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        int swipeFlags = 0;
        // With a GridLayoutManager the swipe flags stay 0, so swiping is off there even though
        // isItemViewSwipeEnabled returns true.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            //如果是GridLayoutManager 则是 上下左右都可托托拽的， 设置其值为ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN，在该模式下拖拽的效果是上下左右的方向拖拽，当然侧滑是无效果的
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            //如果是LinearLayoutManager 则是 上下可拖拽，左右可侧滑
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // START and END follow the layout direction, so swipe acts the same way in
            // left-to-right and right-to-left layouts.
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        final int pos = viewHolder.getBindingAdapterPosition();
        //删除手势切换之后会 删除索引 pos 这个数据项
        adapter.notifyItemRemoved(pos);
        adapter.getData().remove(pos);
    }

    //重写拖拽可以的方法 如果不重写则拖拽无效
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        int fromPosition = srcViewHolder.getBindingAdapterPosition();//得到 要操作数据项的位置
        int toPosition = targetViewHolder.getBindingAdapterPosition();//得到移动之后 显示的位置
        // Position 0 is pinned: it cannot be dragged, and nothing can be dropped onto it.
        if (fromPosition == 0 || toPosition == 0) {
            return false;
        }
        // Adjacent swaps shift the whole run. Moving 2 to 5 puts that item at 5 and slides the
        // items at 3..5 down to 2..4.
        if (fromPosition < toPosition) {//顺序按着拖拽移动的方向前进交换
            for (int i = fromPosition; i < toPosition; i++) {
                int tmp = i + 1;
                Collections.swap(adapter.getData(), i, tmp);
            }
        } else {//逆序亦同
            for (int i = fromPosition; i > toPosition; i--) {
                int tmp = i - 1;
                Collections.swap(adapter.getData(), i, tmp);
            }
        }

        adapter.notifyItemMoved(fromPosition, toPosition);
        // The new order is reported once, when the drag ends (clearView): its answer reloads the list.
        moved = true;
        return true;

    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //拖拽结束时 释放ACTION_STATE_DRAG时的背景
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        if (moved) {
            moved = false;
            callBack.callBack("");
        }
    }

    /**
     * Any non-idle state, drag or swipe, turns the row grey. clearView sets it back to white.
     */
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //当被选中时改变颜色 选定了
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
