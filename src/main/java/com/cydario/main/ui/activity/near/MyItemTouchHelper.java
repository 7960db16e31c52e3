/*
 * Drives swipe-to-remove and drag-to-reorder for a list whose rows come from a BaseQuickAdapter's
 * data list. A swipe removes the row from that list. Each drag step swaps entries in the same list
 * and tells the adapter about the move. The moved flag links onMove to clearView, which asks the
 * view model to update its picture list once the drag is over. The adapter and view model fields
 * must be set before the callback is used, since no method checks them for null.
 */
package com.cydario.main.ui.activity.near;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydario.main.ui.viewmodel.near.NearbyViewModel;

import java.util.Collections;

public class MyItemTouchHelper extends ItemTouchHelper.Callback {

    /**
     * Told to update its picture list after a drag; only clearView reads it.
     */
    public NearbyViewModel nearbyViewModel;

    public BaseQuickAdapter adapter;
    // Set by a move step; the view model hears of the new order once, when the drag ends.
    private boolean moved;
    @Override
    public boolean isLongPressDragEnabled() {
        // Drags never start from a long press here, so other code must call startDrag on the
        // owning ItemTouchHelper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAbsoluteAdapterPosition();
        adapter.notifyItemRemoved(position);
        adapter.getData().remove(position);
    }
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle notice can carry no holder, so only a starting swipe or drag tints the row.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        if (moved) {
            // Cleared before the call so that a later clearView with no move in between does not
            // repeat the update.
            moved = false;
            nearbyViewModel.updatePictureList();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        int dragFlags;
       if (lm instanceof GridLayoutManager) {
           // grids drag in all four directions and do not swipe
           dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
           return makeMovementFlags(dragFlags, 0);
       }else {
                // Lists drag only vertically and swipe both ways; START and END follow the layout
                // direction.
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
           int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
           return makeMovementFlags(dragFlags, swipeFlags);
       }
    }


    /**
     * Moving row 1 to row 4 swaps 1-2, 2-3 and 3-4, so the dragged entry ends at 4 and the three
     * rows it passed each shift up by one. Moving from 4 to 1 runs the same steps downward.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getBindingAdapterPosition();//得到拖动ViewHolder的position
        int toPosition = target.getAbsoluteAdapterPosition();//得到目标ViewHolder的position

        if (fromPosition < toPosition) {
            //分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(adapter.getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(adapter.getData(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);



        // The view model rebuilds the whole list, so it is told only when the drag ends (clearView).
        moved = true;
        return true;
    }




}
