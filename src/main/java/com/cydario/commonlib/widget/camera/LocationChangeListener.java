/*
 * Passes each location result from the AMap location client on to a handler picked by type. Type 0
 * casts the stored activity to EditWatermarkActivity for PermissionResultCallback.handleLocation,
 * and any other type casts it to WatermarkCameraActivity for
 * LocationPermissionHandler.onLocationResult, so the activity given at construction must be of the
 * matching class.
 */
package com.cydario.commonlib.widget.camera;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.cydario.commonlib.business.activity.BaseVBActivity;

/**
 * 定位结果监听器
 * 按类型把定位结果分发给对应的界面
 */
public final class LocationChangeListener implements AMapLocationListener {
    public final BaseVBActivity activity;
    public final int type;

    public LocationChangeListener(BaseVBActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        switch (type) {
            case 0:
                PermissionResultCallback.handleLocation((EditWatermarkActivity) activity, aMapLocation);
                break;
            default:
                LocationPermissionHandler.onLocationResult(((WatermarkCameraActivity) activity), aMapLocation);
                break;
        }
    }
}
