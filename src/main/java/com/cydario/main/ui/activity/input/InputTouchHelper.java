/*
 * Lets the user reorder a RecyclerView list by long-press dragging, with swiping turned off, and
 * reports each step of a drag to InputAdapter.onItemMove.
 */
package com.cydario.main.ui.activity.input;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class InputTouchHelper extends ItemTouchHelper.Callback {
    /**
     * No constructor here sets this public field, so it must be assigned before the first drag, or
     * onMove throws NullPointerException.
     */
    public InputAdapter adapter;

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder not bound
        // to an adapter, and that value is passed on unchanged.
        int adapterPosition = viewHolder.getBindingAdapterPosition();
        int adapterPosition2 = viewHolder2.getBindingAdapterPosition();
        this.adapter.onItemMove(adapterPosition, adapterPosition2);
        // Returning true tells ItemTouchHelper the move was applied.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 3 = UP | DOWN drag, no swipe
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }
}
