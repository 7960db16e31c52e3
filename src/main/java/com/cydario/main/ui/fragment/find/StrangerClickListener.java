/*
 * Lets one OnClickListener class stand in for three StrangerFragment handlers. The int type given
 * at construction picks which static handler gets the fragment and the clicked View.
 */
package com.cydario.main.ui.fragment.find;

import android.view.View;

public final class StrangerClickListener implements View.OnClickListener {
    public final int type;
    public final StrangerFragment fragment;

    public StrangerClickListener(StrangerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StrangerFragment.onRetryClick(fragment, view);
                return;
            case 1:
                StrangerFragment.onEmptyViewClick(fragment, view);
                return;
            // Any type other than 0 or 1 lands here, for example 2 or -1.
            default:
                StrangerFragment.onSearchClick(fragment, view);
                return;
        }
    }
}
