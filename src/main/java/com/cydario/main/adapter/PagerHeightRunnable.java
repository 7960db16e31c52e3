/*
 * Runnable that the actions pager posts to the page container, so the pager is resized later on
 * the UI thread instead of while a page is being instantiated.
 */
package com.cydario.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydario.main.R;

public final class PagerHeightRunnable implements Runnable {
    // 0: full pager height, otherwise half of it
    public final int type;
    public final ActionsPagerAdapter adapter;

    public PagerHeightRunnable(ActionsPagerAdapter actionsPagerAdapter, int type) {
        this.type = type;
        this.adapter = actionsPagerAdapter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                View viewPager = adapter.viewPager;
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // getDimensionPixelOffset truncates to whole pixels, so a dimension of 200.7 px
                // gives 200.
                layoutParams.height = adapter.context.getResources()
                        .getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height);
                // Setting the params back is what triggers a new layout; changing the height field
                // alone would not.
                viewPager.setLayoutParams(layoutParams);
                return;
            }
            default: {
                View viewPager = adapter.viewPager;
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                // Integer division rounds down, so 201 px becomes 100.
                layoutParams.height = adapter.context.getResources()
                        .getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height) / 2;
                viewPager.setLayoutParams(layoutParams);
                return;
            }
        }
    }
}
