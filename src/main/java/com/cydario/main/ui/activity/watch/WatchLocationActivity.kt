/*
 * Shows one location on an AMap 2D map, with the coordinates, address and marker title taken from
 * the starting intent's extras. onViewCreated hides the zoom and my-location buttons, then
 * moveCamera animates to the point and drops a custom-icon marker. Tapping ivLocation opens
 * PopLocationDialog with the same coordinates and address. Each lifecycle callback is forwarded to
 * the map view, and posted runnables go to the shared HandlerPoster.mainHandler.
 */
package com.cydario.main.ui.activity.watch

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler

import app.common2.HandlerPoster

import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.application.SelectMapViewModel
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.databinding.BaseTitleActivityLayoutBinding
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.main.R
import com.cydario.main.databinding.ActivityWatchLocationBinding
import com.cydario.main.ui.view.PopLocationDialog

class WatchLocationActivity :
    BaseTitleActivity<ActivityWatchLocationBinding, SelectMapViewModel>() {

    /**
     * Assigned from the map view in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aMap: AMap

    override fun createObserver() {

    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Sends immediate posts through postDelayed with a zero delay, so they take the same path as
     * delayed ones.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token, so everything it posts on the shared handler can be
        // removed together by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must receive each host lifecycle call; onDestroy forwards to it before
        // super.
        vt.mMapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        vt.mMapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        vt.mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        vt.mMapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        vt.mMapView.onSaveInstanceState(outState)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.location_watch_title))
        aMap = vt.mMapView.map
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        // When an extra is missing it defaults to 0.0, so the camera and marker end up at latitude
        // 0, longitude 0.
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val log = intent.getDoubleExtra("longitude", 0.0)
        val add = intent.getStringExtra("address")
        vt.ivLocation.setOnClickDelayedListener {
            XPopup.Builder(this).hasShadowBg(true) // 设置是否显示半透明的遮罩，默认为true
                .asCustom(PopLocationDialog(this, lat, log, add.toString())).show()
        }
        moveCamera(LatLng(lat, log), add)
    }

    private fun moveCamera(sydney: LatLng, address: String?) {
        // Uses a fixed zoom of 16 and animates rather than jumping; the marker title comes from
        // the "title" extra and the address becomes its snippet.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16f))
        aMap.addMarker(
            MarkerOptions().icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        this.resources,
                        R.mipmap.group_ico_position
                    )
                )
            ).position(sydney).title(intent.getStringExtra("title")).snippet(address)
        )
    }
    override fun viewBindingContent(): ActivityWatchLocationBinding {
        // attachToRoot is true, so the inflated layout is added straight into the base layout's
        // container.
        return ActivityWatchLocationBinding.inflate(
            layoutInflater,
            (vb as BaseTitleActivityLayoutBinding).container,
            true
        )
    }
}
