/*
 * Wraps an AMap location client for a map-picking screen. initLocation must run first to build the
 * client and its options and to start locating, because every other call reaches the client
 * through null-safe access and does nothing until then. startLocation and stopLocation switch
 * locating on and off and keep isLocation in step. The listener supplied by the caller receives
 * the fixes, and saveLocation turns one fix into a PoiItem stored in addressDetail. onCleared only
 * stops locating, while destroyLocation also destroys and drops the client, so initLocation is
 * needed again after it.
 */
package com.cydario.commonlib.application

import android.content.Context
import android.view.View

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.viewmodel.BaseViewModel

open class SelectMapViewModel : BaseViewModel() {
    //具体地址
    var addressDetail: PoiItem? = null

    var type = 0
    private var mLocationOption: AMapLocationClientOption? = null
    private var mLocationClient: AMapLocationClient? = null
    var isLocation = false
    override fun onCleared() {
        stopLocation()
        super.onCleared()
    }

    fun destroyLocation() {
        stopLocation()
        mLocationClient?.onDestroy()
        mLocationClient = null
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        isLocation = true
        // Applies mLocationOption again before the stop/start cycle, so option changes made after
        // initLocation take effect on restart.
        mLocationClient?.setLocationOption(mLocationOption)
        // 先停止再重新启动
        mLocationClient?.stopLocation()
        // 启动定位
        mLocationClient?.startLocation()
    }

    /**
     * 重新定位
     */
    fun location(v:View) {
        startLocation()
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        isLocation = false
        mLocationClient?.stopLocation()
    }

    fun saveLocation(it: AMapLocation) {
        val title = it.poiName
        // When the SDK gives an empty address, one is built by joining province, city, district,
        // street and street number with no separators; for example the parts "A", "B" and "C" give
        // "ABC".
        val address: String = if (it.address.isEmptyBase()) {
            val province = it.province
            val city = it.city
            val district = it.district
            val street = it.street
            val streetNum = it.streetNum
            "$province$city$district$street$streetNum"
        } else {
            it.address
        }
        // The POI name is the title unless it is empty, in which case the address is also used as
        // the title; buildingId becomes the PoiItem id.
        val tile = if (title.isEmptyBase()) address else title
        addressDetail = PoiItem(it.buildingId, LatLonPoint(it.latitude, it.longitude), tile, address)
    }


    /**
     * 初始化定位
     */
    fun initLocation(context: Context, mLocationListener: AMapLocationListener) {
        // The privacy show and agree calls come before AMapLocationClient is constructed, which
        // the AMap SDK requires.
        AMapLocationClient.updatePrivacyShow(context, true, true)
        AMapLocationClient.updatePrivacyAgree(context, true)
        mLocationClient = AMapLocationClient(context.applicationContext)
        mLocationClient?.setLocationListener(mLocationListener)
        // 设置定位
        mLocationOption = AMapLocationClientOption()
        // 设置定位参数
        mLocationOption?.isNeedAddress = true
        mLocationOption?.isSensorEnable = true
        // 设置定位场景
        mLocationOption?.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport)
        // 设置定位模式为高精度模式
        mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设置定位间隔,单位毫秒
        mLocationOption?.setInterval((1000 * 120).toLong())
        // 1000 * 40 = 40,000 ms HTTP timeout; the interval above is 1000 * 120 = 120,000 ms, two
        // minutes between fixes.
        mLocationOption?.setHttpTimeOut((1000 * 40).toLong())
        // 给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        // 启动定位
        startLocation()
    }
}
