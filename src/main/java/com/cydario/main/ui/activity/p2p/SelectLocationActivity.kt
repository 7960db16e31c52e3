/*
 * Lets the user pick a place on an AMap map and returns it as a PoiItem result. The first
 * successful location fix centres the camera. Every finished camera move then runs a POI search
 * within 100 m of the map centre. Results fill the list, where a tap selects a row and recentres
 * the map. The toolbar's right button returns the selected item. In normal mode it also returns
 * the path of a screenshot. In type 1 it returns the item directly, or offers to clear an existing
 * place. The MapView lifecycle is forwarded from the activity callbacks.
 */
package com.cydario.main.ui.activity.p2p

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySelectLocationBinding
import com.cydario.main.ui.viewmodel.SelectLocationViewModel
import java.io.File

/**
 * 选择定位
 */
@Route(path = "/main/selectLocation")
class SelectLocationActivity :
    BaseDbActivity<SelectLocationViewModel, ActivitySelectLocationBinding>(),
    PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {

    /**
     * Place text passed in by the caller. In type 1, a non-empty value switches the right button
     * to clearing the place instead of choosing one.
     */
    private val place by lazy {
        intent.getStringExtra("place")
    }

    /**
     * Reads the same "type" extra that onBindViewModel copies into mViewModel.type. Value 1 locks
     * the map and shows the tip view.
     */
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    private val adapter =
        object :
            BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_address_layout) {

            // Index of the highlighted row. Only that row shows ivSelect, so views must be rebound
            // after it changes.
            var selectIndex: Int = 0

            override fun convert(holder: BaseViewHolder, item: PoiItem) {
                holder.setText(R.id.tvPoi, item.title)
                holder.setText(R.id.tvAddress, item.snippet)
                holder.getView<View>(R.id.ivSelect).setKtxVisible(holder.bindingAdapterPosition == selectIndex)
            }
        }

    private lateinit var aMap: AMap
    /**
     * Set before a camera move caused by tapping a row, so the following onCameraChangeFinish
     * skips one search and the list and selection stay as they are.
     */
    private var isClickItem: Boolean = false
    private var poiSearch: PoiSearch? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Empty until the first location fix, then used as the city of every POI query.
     */
    private var cityCode: String = ""

    override fun getLayoutId(): Int = R.layout.activity_select_location

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = getString(R.string.location_title)
        // In type 1, an existing place makes the right button clear it; otherwise it confirms a
        // choice.
        if (mViewModel.type == 1 && !place.isEmptyBase()) {
            options.rightString = "清除地点"
        } else {
            options.rightString = getString(R.string.determine)
        }
        setToolBar(options)
        //判断是否开启定位
        if (!AppUtils.isOPen(this)) {
            toast("定位服务未开启")
        } else {
            NIMClient.usePosition()
        }
        aMap = db.mapView.map
        // Type 1 turns off zoom and scroll gestures, so the camera only moves through moveCamera.
        if (type == 1) {
            aMap.uiSettings.isScaleControlsEnabled = false
            aMap.uiSettings.isCompassEnabled = false
            aMap.uiSettings.isZoomGesturesEnabled = false
            aMap.uiSettings.isScrollGesturesEnabled = false
        }
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.setOnCameraChangeListener(this)
        aMap.isMyLocationEnabled = false
        db.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val place = db.etSearch.text.toString()
                if (place.isEmptyBase()) {
                    toast(getString(R.string.map_search_emty_toast))
                } else {
                    AppUtils.hideInputMethod2(this, db.etSearch)
                    search(place)
                }
            }
            // Returning false leaves the editor action unconsumed, so the default IME handling
            // still runs after the search.
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs its own onCreate with the saved state before it draws; the other lifecycle
        // overrides forward in the same way.
        db.mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The map is destroyed and location released before super.onDestroy tears down the
        // activity.
        db.mapView.onDestroy()
        mViewModel.destroyLocation()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        db.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        db.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        db.mapView.onSaveInstanceState(outState)
    }

    override fun onNavigateRightClicked() {
        // Type 1 always returns from this branch: with no place it returns the selection,
        // otherwise it asks for confirmation and returns an empty Intent.
        if (mViewModel.type == 1) {
            if (place.isEmptyBase()) {
                applyTeamPlace()
            } else {
                showMessageBottomDialog("您确定清除群地点吗？", "确定", object : ICustomDialog {
                    override fun confirm() {
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }

                    override fun cancel() {

                    }
                })
            }
            return
        }
        var poiItem: PoiItem?
        poiItem = mViewModel.addressDetail
        if (adapter.data.isNotEmpty() && adapter.selectIndex < adapter.data.size) {
            poiItem = adapter.data[adapter.selectIndex]
        }
        if (poiItem == null) {
            toast(getString(R.string.location_fail))
            return
        }
        try {
            // Captures the screenShot view, saves it as a JPG named by the current time in app
            // external files, and returns its path with the item. On any exception, the trace is
            // printed and the activity stays open.
            val bitmap = CommonUtils.getBitmap(db.screenShot)
            val filePic = File(this.getExternalFilesDir(null), "${System.currentTimeMillis()}.jpg")
            val picPath = filePic.absolutePath
            BitmapUtils.saveBitmap2FilePath(bitmap, picPath)
            val intent = Intent()
            intent.putExtra("path", filePic.path)
            intent.putExtra("model", poiItem)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCameraChange(position: CameraPosition?) {

    }

    /**
     * 地图移动结束后搜索中心点附近的地点
     */
    override fun onCameraChangeFinish(position: CameraPosition?) {
        // A move caused by tapping a row clears the flag and returns without searching.
        if (isClickItem) {
            isClickItem = false
            return
        }
        position?.let {
            latitude = it.target.latitude
            longitude = it.target.longitude
            // The centre is stored and searched with an empty keyword, so results come only from
            // the 100 m bound around it.
            search(point = LatLonPoint(it.target.latitude, it.target.longitude))
        }
    }

    override fun onBindViewModel(binding: ActivitySelectLocationBinding) {
        binding.setViewModel(mViewModel)
        mViewModel.type = intent.getIntExtra("type", 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectIndex = position
            // In type 1 a tap returns the place at once. Otherwise it recentres the camera and
            // redraws the list to move the highlight.
            if (mViewModel.type == 1) {
                applyTeamPlace()
            } else {
                val data = adapter.data[position]
                isClickItem = true
                moveCamera(
                    LatLng(
                        data.latLonPoint.latitude,
                        data.latLonPoint.longitude
                    )
                )
                adapter.notifyDataSetChanged()
            }
        }
        if (type == 1) {
            binding.tipView.visible()
        }
    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        result?.let {
            val lp = db.recyclerView.layoutParams
            // More than five results fix the list height at 390 dp, e.g. 10 results scroll inside
            // it; five or fewer wrap their content.
            if (it.pois.size > 5) {
                lp.height = dp2px(this, 390)
            } else {
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
            db.recyclerView.layoutParams = lp
            // Every new result set selects its first row again.
            adapter.selectIndex = 0
            adapter.setNewInstance(it.pois)
        }
    }

    override fun createObserver() {
        // Only the first fix with errorCode 0 is used: isLocation is cleared and location stopped.
        // Failed fixes show a toast and leave isLocation set for the next fix.
        mViewModel.initLocation(this) { location: AMapLocation? ->
            if (location != null && mViewModel.isLocation) {
                //定位成功
                if (location.errorCode == 0) {
                    mViewModel.isLocation = false
                    mViewModel.saveLocation(location)
                    latitude = location.latitude
                    longitude = location.longitude
                    val cityCode = location.cityCode
                    this.cityCode = cityCode
                    mViewModel.uploadLocation(location)
                    moveCamera(LatLng(latitude, longitude))
                    mViewModel.stopLocation()
                } else {
                    toast(com.cydario.commonlib.helper.getString(R.string.location_fail))
                }
            }
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

    }

    private fun moveCamera(latLng: LatLng) {
        // Zoom level 16 is used for both the location fix and row taps.
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                16f
            )
        )
    }

    /**
     * 返回选中的地点
     */
    private fun applyTeamPlace() {
        var model: PoiItem? = mViewModel.addressDetail
        // Any non-empty list wins over addressDetail; the selected row is taken as is.
        if (adapter.data.isNotEmpty()) {
            model = adapter.data[adapter.selectIndex]
        }
        if (model == null) {
            toast(getString(R.string.location_fail))
            return
        }
        val intent = Intent()
        intent.putExtra("model", model)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * With no point, the query searches by keyword in cityCode; with a point, a 100 m bound is
     * also set around it.
     */
    private fun search(name: String = "", point: LatLonPoint? = null) {
        try {
            // Privacy consent is set before the PoiSearch is built, on every call.
            ServiceSettings.updatePrivacyShow(this, true, true)
            ServiceSettings.updatePrivacyAgree(this, true)
            val query = PoiSearch.Query(name, "", cityCode)
            query.pageSize = 10
            query.pageNum = 1
            // Each call builds a new PoiSearch and replaces the previous one. Results return
            // asynchronously to onPoiSearched, and AMapException is ignored.
            poiSearch = PoiSearch(this, query)
            point?.let {
                poiSearch?.bound = PoiSearch.SearchBound(
                    point,
                    100
                )
            }
            poiSearch?.setOnPoiSearchListener(this)
            poiSearch?.searchPOIAsyn()
        } catch (e: AMapException) {
        }
    }
}
