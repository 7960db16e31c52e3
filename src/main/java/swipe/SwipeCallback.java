/*
 * Configures ItemTouchHelper for a RecyclerView. Drag and swipe directions depend on the layout
 * manager and its orientation, and a swiped item fades as it moves. Drags never reorder items
 * because onMove refuses every move, and onSwiped takes no action. Swipe and long-press drag both
 * stay off until their public flags are set to true.
 */
package swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SwipeCallback extends ItemTouchHelper.Callback {
    public boolean swipeEnabled;
    public boolean longPressDragEnabled;

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is tested first and the cast holds.
        // With UP=1, DOWN=2, LEFT=4 and RIGHT=8, a value of 15 lets grid items drag in all four
        // directions. Swiping crosses the scroll axis: 3 (up/down) for horizontal orientation 0,
        // and 12 (left/right) for vertical.
        if (layoutManager instanceof GridLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation() == 0 ? ItemTouchHelper.Callback.makeMovementFlags(15, 3) : ItemTouchHelper.Callback.makeMovementFlags(15, 12);
        }
        // Any other layout manager, or none at all, gets 0 and 0, so no drag or swipe can start.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
        // Linear lists drag along the scroll axis and swipe across it: horizontal lists get drag
        // 12 and swipe 3, vertical lists drag 3 and swipe 12.
        return ((LinearLayoutManager) layoutManager).getOrientation() == 0 ? ItemTouchHelper.Callback.makeMovementFlags(12, 3) : ItemTouchHelper.Callback.makeMovementFlags(3, 12);
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return this.swipeEnabled;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return this.longPressDragEnabled;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // fade the item out while it is swiped
            float alpha = 1.0f;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                // Because a horizontal list swipes vertically, dY is measured against the item
                // height; for example, height 200 and dY 50 give alpha 0.75. Under any other
                // layout manager, alpha stays 1.
                if (orientation == 0) {
                    alpha = 1.0f - (Math.abs(dY) / viewHolder.itemView.getHeight());
                } else if (orientation == 1) {
                    alpha = 1.0f - (Math.abs(dX) / viewHolder.itemView.getWidth());
                }
            }
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        return false;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
