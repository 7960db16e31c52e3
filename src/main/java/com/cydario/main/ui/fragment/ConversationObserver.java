/*
 * Relays LiveData values from two fragments to static handlers: types 0 and 1 go to
 * ConversationFragment for group updates and live events, and any other type goes to
 * CustomGroupingFragment's skin update.
 */
package com.cydario.main.ui.fragment;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.BaseVBFragment;
import com.cydario.commonlib.tri.bus.LiveEvent;

public final class ConversationObserver implements Observer<Object> {
    public final int type;
    // 0 : ON GROUP UPDATED
    // 1 : ON LIVE EVENT RECEIVED
    // 2 : HANDLE SKIN UPDATE

    public final BaseVBFragment fragment;

    public ConversationObserver(BaseVBFragment baseVBFragment, int type) {
        this.type = type;
        this.fragment = baseVBFragment;
    }

    @Override
    public final void onChanged(Object t) {
        // The stored fragment must match the type, ConversationFragment for 0 and 1 and
        // CustomGroupingFragment otherwise, or the cast throws ClassCastException.
        if (type == 0) {
            ConversationFragment.onGroupingUpdated((ConversationFragment) fragment, (String) t);
        } else if (type == 1) {
            ConversationFragment.onLiveEventReceived((ConversationFragment) fragment, (LiveEvent) t);
        } else {
            CustomGroupingFragment.handleSkinUpdate((CustomGroupingFragment) fragment, (LiveEvent) t);
        }
    }
}
