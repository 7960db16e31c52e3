/*
 * Gets the device location for the watermark camera. A granted permission starts locating through
 * the view model, and a denied one shows a bottom dialog that offers the app settings.
 * onLocationResult then applies one successful fix to the watermark config, redraws the watermark
 * and looks up the weather.
 */
package com.cydario.commonlib.widget.camera

import com.amap.api.location.AMapLocation
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.setWatermarkSwitch
import com.cydario.commonlib.helper.ext.toSelfSetting
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog

class LocationPermissionHandler(
    private val activity: WatermarkCameraActivity
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.mViewModel.initLocation(activity, LocationChangeListener(activity, 1))
            return
        }
        activity.showMessageBottomDialog(
            "您拒绝了定位权限，将无法显示当前位置、海拔、天气、经纬度，是否去设置权限？",
            "去设置",
            object : ICustomDialog {
                override fun cancel() = Unit
                override fun confirm() {
                    activity.toSelfSetting()
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun onLocationResult(activity: WatermarkCameraActivity, location: AMapLocation?) {
            // Only the first successful fix is applied, then location updates are stopped
            if (location != null && activity.mViewModel.isLocation) {
                if (location.errorCode == 0) {
                    // The flag is cleared first, so the outer check skips any later callbacks.
                    activity.mViewModel.isLocation = false
                    // The POI name is preferred, and the street address is used only when the POI
                    // name is empty.
                    activity.cfg.address = if (!location.poiName.isEmptyBase()) {
                        location.poiName
                    } else {
                        location.address
                    }
                    activity.cfg.latitude = location.latitude
                    activity.cfg.longitude = location.longitude
                    activity.cfg.altitudeMeter = location.altitude
                    setWatermarkSwitch(activity.cfg)
                    activity.updateWatermark()
                    activity.weatherSearch(location.city)
                    activity.mViewModel.stopLocation()
                } else {
                    // A nonzero error code only shows a toast, and isLocation stays true, so a
                    // later successful fix can still be applied.
                    activity.toast("定位失败")
                }
            }
        }
    }
}
