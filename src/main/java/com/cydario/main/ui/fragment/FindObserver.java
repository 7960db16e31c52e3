/*
 * Relays each observed value to one of three static FindFragment handlers by the fixed type,
 * casting it to String for 0, LiveEvent for 1 and Integer for any other type; a value of another
 * class throws ClassCastException.
 */
package com.cydario.main.ui.fragment;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.tri.bus.LiveEvent;

public final class FindObserver implements Observer<Object> {
    public final int type;

    // 0 : onUpdateFindItem
    // 1 : onSkinUpdated
    // 2 : onLazyLoaded

    public final FindFragment fragment;

    public FindObserver(FindFragment findFragment, int type) {
        this.type = type;
        this.fragment = findFragment;
    }

    @Override
    public final void onChanged(Object t) {
        int type = this.type;
        if (type == 0) {
            FindFragment.onUpdateFindItem(fragment, (String) t);
        } else if (type == 1) {
            FindFragment.onSkinUpdated(fragment, (LiveEvent) t);
        } else {
            FindFragment.onLazyLoaded(fragment, (Integer) t);
        }
    }
}
