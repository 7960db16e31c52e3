/*
 * Routes clicks in MessageFragment to its collect, top-scroll or bottom-scroll handler by the type
 * fixed at construction, passing the clicked view to that handler.
 */
package com.cydario.main.ui.fragment;

import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    public final int type;

    // Clicked - 0
    // Collect

    // Clicked - 1
    // Top Scroll

    // Clicked - 2
    // Bottom Scroll

    public final MessageFragment fragment;

    public MessageClickListener(MessageFragment messageFragment, int type) {
        this.type = type;
        this.fragment = messageFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type == 0) {
            MessageFragment.onCollectClick(fragment, view);
        } else if (type == 1) {
            MessageFragment.onTopScrollClick(fragment, view);
        } else {
            MessageFragment.onBottomScrollClick(fragment, view);
        }
    }
}
