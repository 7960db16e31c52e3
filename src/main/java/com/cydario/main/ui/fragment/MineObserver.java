/*
 * Relays each LiveData value to one of four static MineFragment handlers by the fixed type. It
 * casts the value to String, Integer, UserLogin or, for every type outside 0 to 2, LiveEvent; a
 * value of another class throws ClassCastException.
 */
package com.cydario.main.ui.fragment;

import androidx.lifecycle.Observer;

import com.velretia.socket.model.UserLogin;
import com.cydario.commonlib.tri.bus.LiveEvent;

public final class MineObserver implements Observer<Object> {
    public final int type;
    // 0 : onExchangeSucceeded
    // 1 : onTeenModeEvent
    // 2 : onLoginUserChanged
    // else - onSkinEvent

    public final MineFragment fragment;

    public MineObserver(MineFragment mineFragment, int type) {
        this.type = type;
        this.fragment = mineFragment;
    }

    @Override
    public final void onChanged(Object t) {
        int type = this.type;
        if (type == 0) {
            MineFragment.onExchangeSucceeded(fragment, (String) t);
        } else if (type == 1) {
            MineFragment.onTeenModeEvent(fragment, (Integer) t);
        } else if (type == 2) {
            MineFragment.onLoginUserChanged(fragment, (UserLogin) t);
        } else {
            MineFragment.onSkinEvent(fragment, (LiveEvent) t);
        }
    }
}
