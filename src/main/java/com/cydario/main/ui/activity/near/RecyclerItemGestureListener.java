/*
 * Answers the gesture detector of an OnRecyclerItemClickListener by mapping the press point to the
 * row beneath it. It hands that row's ViewHolder to the listener's long-click or click method.
 */
package com.cydario.main.ui.activity.near;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class RecyclerItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final OnRecyclerItemClickListener listener;

    public RecyclerItemGestureListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.listener = onRecyclerItemClickListener;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        OnRecyclerItemClickListener onRecyclerItemClickListener = this.listener;
        View findChildViewUnder = OnRecyclerItemClickListener.getRecyclerView(onRecyclerItemClickListener).findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // No child lies under the point when the press lands on padding or between rows, and then
        // nothing is called.
        if (findChildViewUnder != null) {
            onRecyclerItemClickListener.onLongClick(OnRecyclerItemClickListener.getRecyclerView(onRecyclerItemClickListener).getChildViewHolder(findChildViewUnder));
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        OnRecyclerItemClickListener onRecyclerItemClickListener = this.listener;
        View findChildViewUnder = OnRecyclerItemClickListener.getRecyclerView(onRecyclerItemClickListener).findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Same lookup as for a long press, but a tap ends in onItemClick.
        if (findChildViewUnder != null) {
            onRecyclerItemClickListener.onItemClick(OnRecyclerItemClickListener.getRecyclerView(onRecyclerItemClickListener).getChildViewHolder(findChildViewUnder));
        }
        // The tap counts as handled whether or not it hit a row.
        return true;
    }
}
