/*
 * Routes clicks from five controls of a WatchChatRecordFragment to its static handlers. The type
 * fixed in the constructor chooses back, search, date, member or clear, and each handler receives
 * the fragment and the clicked View.
 */
package com.cydario.main.ui.fragment.watch;

import android.view.View;

public final class WatchChatRecordClickListener implements View.OnClickListener {
    public final int type;
    public final WatchChatRecordFragment fragment;

    public WatchChatRecordClickListener(WatchChatRecordFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WatchChatRecordFragment.onBackClick(fragment, view);
                return;
            case 1:
                WatchChatRecordFragment.onSearchClick(fragment, view);
                return;
            case 2:
                WatchChatRecordFragment.onSelectDateClick(fragment, view);
                return;
            case 3:
                WatchChatRecordFragment.onSelectMemberClick(fragment, view);
                return;
            // Types 0 to 3 have their own cases, so 4 or any other value, negatives included, goes
            // to clear.
            default:
                WatchChatRecordFragment.onClearClick(fragment, view);
                return;
        }
    }
}
