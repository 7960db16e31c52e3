/*
 * Click listener that forwards clicks to one of three static handlers of the media adapter,
 * passing the view captured at construction and the clicked view.
 */
package com.cydario.main.adapter;

import android.view.View;

public final class MediaClickListener implements View.OnClickListener {
    // selects which handler of the adapter runs
    public final int type;
    public final View target;

    public MediaClickListener(View view, int type) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MediaAdapter.onCloseClick(this.target, view);
                return;
            case 1:
                MediaAdapter.onMediaDataClick(this.target, view);
                return;
            // Any type other than 0 or 1 runs the close action handler.
            default:
                MediaAdapter.onCloseActionClick(this.target, view);
                return;
        }
    }
}
