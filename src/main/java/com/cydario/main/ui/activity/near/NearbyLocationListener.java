/*
 * Passes each map location fix to one of three activities' static handlers, picked by type: 0 for
 * the nearby list, 1 for location selection, and any other value for the trends location picker.
 */
package com.cydario.main.ui.activity.near;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.cydario.commonlib.business.activity.BaseActivity;
import com.cydario.main.ui.activity.p2p.SelectLocationActivity;
import com.cydario.main.ui.activity.trends.SelectTrendsLocation;

public final class NearbyLocationListener implements AMapLocationListener {
    public final int type;
    public final BaseActivity activity;

    public NearbyLocationListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        int type = this.type;
        BaseActivity baseActivity = this.activity;
        // The stored activity is cast to the class that case expects, so type and activity must be
        // paired at construction or the first fix throws ClassCastException.
        switch (type) {
            case 0:
                NearbyListActivity.handleLocation((NearbyListActivity) baseActivity, aMapLocation);
                return;
            case 1:
                SelectLocationActivity.onLocationReceived((SelectLocationActivity) baseActivity, aMapLocation);
                return;
            default:
                SelectTrendsLocation.onLocationChanged((SelectTrendsLocation) baseActivity, aMapLocation);
                return;
        }
    }
}
