/*
 * Turns raw touches on a RecyclerView into item click and long-press calls. Every event goes to a
 * gesture detector whose RecyclerItemGestureListener finds the row under the finger and calls back
 * onItemClick or onLongClick, which subclasses supply.
 */
package com.cydario.main.ui.activity.near;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView mRecyclerView ;
    private GestureDetectorCompat mGestureDetectorCompat ;

    public OnRecyclerItemClickListener(RecyclerView recyclerView){
        this.mRecyclerView = recyclerView ;
        mGestureDetectorCompat = new GestureDetectorCompat(recyclerView.getContext(), new RecyclerItemGestureListener(this));
    }

    /**
     * Gives the gesture listener the view it searches for the touched child.
     */
    public static RecyclerView getRecyclerView(OnRecyclerItemClickListener listener) {
        return listener.mRecyclerView;
    }



    public abstract void onItemClick(RecyclerView.ViewHolder vh) ;
    public abstract void onLongClick(RecyclerView.ViewHolder vh) ;

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Returning false lets the RecyclerView keep scrolling and its rows keep their own
        // touches; the detector only watches the stream.
        mGestureDetectorCompat.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }




}
