/*
 * Relays an observed value to FriendsFragment: type 0 treats it as a skin LiveEvent, and any other
 * type treats it as an Integer for the only-top change; a value of the wrong class throws
 * ClassCastException at the cast.
 */
package com.cydario.main.ui.fragment;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.tri.bus.LiveEvent;

public final class FriendsObserver implements Observer<Object> {
    public final int type;

    // 0: Skin changed
    // 1: Only top changed

    public final FriendsFragment fragment;

    public FriendsObserver(FriendsFragment friendsFragment, int type) {
        this.type = type;
        this.fragment = friendsFragment;
    }

    @Override
    public final void onChanged(final Object t) {
        int type = this.type;
        if (type == 0) {
            FriendsFragment.onSkinChanged(fragment, (LiveEvent) t);
        } else {
            FriendsFragment.onOnlyTopChanged(fragment, (Integer) t);
        }
    }
}
