/*
 * Uploads a location fix from AMap to the server inside the view model's lifecycle scope, sending
 * longitude, latitude and a readable address as a JSON request body through MainRepository.
 */
package com.cydario.main.ui.viewmodel

import com.amap.api.location.AMapLocation
import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.application.SelectMapViewModel
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.main.http.MainRepository

class SelectLocationViewModel : SelectMapViewModel(){

    /**
     * Created on first use, so the repository is only built once an upload is requested.
     */
    private val httpHelper: MainRepository by lazy { MainRepository() }

    fun uploadLocation(location: AMapLocation) {
        runInLifeCycle {
            var address = location.address
            // fall back to the composed address parts when no full address is given
            if (address.isEmptyBase()){
                // Parts are joined with no separator, so for example district "A" and street "B"
                // become "AB".
                address = location.province + location.city + location.district + location.street + location.streetNum
            }
            // Coordinates are sent as strings rather than JSON numbers.
            val jsonStr = hashMapOf(
                "longitude" to location.longitude.toString(),
                "latitude" to location.latitude.toString(),
                "addressDetail" to address
            ).toJsonString()
            jsonStr.logv()
            val body = jsonStr.toJsonRequestBody()
            httpHelper.uploadLoc(body)
        }
    }
}
