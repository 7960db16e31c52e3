/*
 * Reacts to the location-permission result and to location fixes for the watermark editor. A grant
 * starts location through the view model. A refusal redraws the watermark and offers a dialog
 * leading to the app's settings. handleLocation copies a successful fix into the config, stores it
 * and starts a weather lookup for the fix's city.
 */
package com.cydario.commonlib.widget.camera

import com.amap.api.location.AMapLocation
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.watermarkSwitch
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog

/**
 * 权限申请结果回调
 */
class PermissionResultCallback(private val activity: EditWatermarkActivity) :
    (Boolean) -> Unit {
    companion object {
        /**
         * 定位结果回调
         */
        @JvmStatic
        fun handleLocation(activity: EditWatermarkActivity, location: AMapLocation?) {
            // Fixes are ignored unless the view model's isLocation flag is set; clearing it on
            // success means later callbacks are dropped.
            if (location != null&&activity.mViewModel.isLocation) {
                if (location.errorCode == 0) {
                    activity.mViewModel.isLocation = false
                    activity.cfg.address =
                        if (!location.poiName.isEmptyBase()) location.poiName else location.address
                    activity.cfg.latitude = location.latitude
                    activity.cfg.longitude = location.longitude
                    activity.cfg.altitudeMeter = location.altitude
                    watermarkSwitch = activity.cfg
                    val city = location.city
                    activity.weatherSearch(city)
                    activity.mViewModel.stopLocation()
                } else {
                    // On a nonzero error code the flag stays set, so a later successful fix is
                    // still applied.
                    activity.updateWatermark()
                    activity.toast("定位失败")
                }
            }
        }
    }

    override fun invoke(granted: Boolean) {
        if (granted) {
            activity.mViewModel.initLocation(
                activity, LocationChangeListener(activity, 0)
            )
        } else {
            activity.updateWatermark()
            //用户拒绝权限，提示去设置界面
            activity.showMessageBottomDialog(
                "您拒绝了定位权限，将无法显示当前位置、海拔、天气、经纬度，是否去设置权限？",
                "去设置",
                SelfSettingDialogCallback(activity)
            )
        }
    }

}
