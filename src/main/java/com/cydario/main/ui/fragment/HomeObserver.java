/*
 * Relays each LiveData value to one of six static HomeFragment handlers chosen by the fixed type.
 * It casts the value to the class that handler takes: Boolean for 0 and 2, Integer for 1 and 4,
 * LiveEvent for 3, UserLogin otherwise.
 */
package com.cydario.main.ui.fragment;

import androidx.lifecycle.Observer;

import com.velretia.socket.model.UserLogin;
import com.cydario.commonlib.tri.bus.LiveEvent;

public final class HomeObserver implements Observer<Object> {
    public final int type;

    // 0 : onLocNoticeSettingChanged
    // 1 : onWebStatusChanged
    // 2 : onTabRefresh
    // 3 : onSkinEvent
    // 4 : onNetStateChanged
    // ELSE: onLoginUserChanged

    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object t) {
        int type = this.type;
        if (type == 0) {
            HomeFragment.onLocNoticeSettingChanged(fragment, (Boolean) t);
        } else if (type == 1) {
            HomeFragment.onWebStatusChanged(fragment, (Integer) t);
        } else if (type == 2) {
            HomeFragment.onTabRefresh(fragment, (Boolean) t);
        } else if (type == 3) {
            HomeFragment.onSkinEvent(fragment, (LiveEvent) t);
        } else if (type == 4) {
            HomeFragment.onNetStateChanged(fragment, (Integer) t);
        } else {
            HomeFragment.onLoginUserChanged(fragment, (UserLogin) t);
        }
    }
}
