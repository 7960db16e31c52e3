/*
 * Lets the user choose a location for a post from nearby or keyword-searched points of interest,
 * using the AMap POI search API, and returns the chosen name. createObserver starts location
 * through the view model. The first successful fix stores the city code, saves the location, runs
 * a 1000 m nearby search, uploads the location and stops location updates. Results arrive in
 * onPoiSearched and replace the adapter list, and the keyboard search action runs a keyword search
 * with the same city code. selectLocIndex is shared by the adapter and the done action and marks
 * the chosen row.
 */
package com.cydario.main.ui.activity.trends

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySelectTrendsLocBinding
import com.cydario.main.ui.viewmodel.SelectLocationViewModel

/**
 * 所在位置选择
 */
class SelectTrendsLocation :
    BaseTitleActivity<ActivitySelectTrendsLocBinding, SelectLocationViewModel>(),
    PoiSearch.OnPoiSearchListener {


    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Adapter position of the checked row. It starts at 0, so the first result is preselected, and
     * it keeps its value when a new search replaces the list.
     */
    private var selectLocIndex = 0

    /**
     * Each search call builds a new instance; only the latest one is kept here.
     */
    private var poiSearch: PoiSearch? = null

    //城市代码
    private var cityCode = ""
    private val adapter =
        object : BaseQuickAdapter<PoiItem, BaseViewHolder>(
            R.layout.item_trends_location_layout
        ) {
            override fun convert(holder: BaseViewHolder, item: PoiItem) {
                holder.setText(R.id.tvName, item.title)
                holder.setText(R.id.tvInfo, item.snippet)

                // The check icon shows only on the row whose position equals selectLocIndex; after
                // a tap, notifyDataSetChanged rebinds every row so the icon moves.
                holder.getView<View>(R.id.ivSelect).setKtxVisible(
                    holder.layoutPosition == selectLocIndex
                )
            }
        }

    /**
     * 按关键词 keyword 或中心点 point 搜索 POI，cityCode 为城市代码
     */
    private fun search(keyword: String = "", point: LatLonPoint? = null) {

        // The category is empty, and cityCode stays empty until the first successful fix, so an
        // earlier keyword search runs with an empty city code.
        val query = PoiSearch.Query(keyword, "", cityCode)
        query.pageSize = 30// 设置每页最多返回多少条poiitem
        query.pageNum = 1//设置查询页码

        //检索POI - 构建 PoiSearch 对象，并设置监听
        poiSearch = PoiSearch(this, query)
        // Only nearby searches get a bound, a 1000 m circle around point; keyword-only searches
        // have none.
        point?.let {
            poiSearch?.bound = PoiSearch.SearchBound(point, 1000)// 设置周边搜索的中心点以及半径
        }
        poiSearch?.setOnPoiSearchListener(this)

        poiSearch?.searchPOIAsyn()//调用 POI 搜索方法
    }

    /**
     * 设置点击事件
     */
    private fun setSearchView() {

        vt.etLayout.setOnClickListener {
            vt.tvSearchLabel.gone()//隐藏原布局
            vt.etSearch.visible()//显示布局

            // The EditText is made focusable before the soft keyboard is requested for it.
            vt.etSearch.isFocusable = true
            vt.etSearch.isFocusableInTouchMode = true
            AppUtils.showSoftInput(this, vt.etSearch)
        }
    }

    override fun createObserver() {
        //定位监听
        mViewModel.initLocation(this) { location ->
            if (location != null && mViewModel.isLocation) {
                if (location.errorCode == 0) {
                    mViewModel.isLocation = false
                    cityCode = location.cityCode

                    //获取定位信息
                    mViewModel.saveLocation(location)


                    latitude = location.latitude
                    longitude = location.longitude

                    search(
                        point = LatLonPoint(
                            latitude,
                            longitude
                        )
                    )

                    mViewModel.uploadLocation(location)
                    mViewModel.stopLocation()

                } else {
                    toast(com.cydario.commonlib.helper.getString(R.string.location_fail))
                }
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        title = "所在位置"
        setRightActionBar(null, "完成")
        setSearchView()
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = adapter

        //点击键盘搜索按钮
        vt.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                val keyword = vt.etSearch.text.toString()//输入的搜索内容
                // An empty entry only shows a hint toast; otherwise the keyboard is hidden and a
                // keyword-only search runs.
                if (keyword.isEmptyBase()) {
                    toast(
                        getString(R.string.map_search_emty_toast)
                    )
                } else {
                    AppUtils.hideInputMethod2(this, vt.etSearch)
                    search(keyword = keyword)
                }
            }

            // Returning false leaves the action unconsumed, so the default handling for it still
            // runs.
            return@OnEditorActionListener false
        })

        adapter.setOnItemClickListener { _, _, positon ->
            selectLocIndex = positon
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location is also released here, which covers leaving the screen before a successful fix
        // stopped it.
        mViewModel.destroyLocation()
    }

    /**
     * 根据ID检索返回结果。Poi
     */
    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {

    }

    /**
     * 返回关键字检索结果
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {

        // With no results, the view model's addressDetail becomes the only row if it is set. If it
        // is not set, a toast shows and the old list stays.
        if (result?.pois == null || result.pois.isEmpty()) {
            if (mViewModel.addressDetail == null) {
                toast("未找到结果")
                return
            }
            var data = arrayListOf<PoiItem>()
            data.add(mViewModel.addressDetail!!)
            adapter.setNewInstance(data)
            return
        }

        result?.pois?.let { adapter.setNewInstance(it) }
    }


    /**
     * 右侧事件
     */
    override fun onRightClickListener(view: View) {
        val intent = Intent()
        // The index is checked against the current count. For example, index 3 with 2 rows returns
        // nothing, and neither does an empty list; in both cases the screen stays open.
        if (selectLocIndex < adapter.itemCount) {
            val item = adapter.getItem(selectLocIndex)

            // The snippet is used when the POI title is empty.
            intent.putExtra("content", if (item.title.isEmptyBase()) item.snippet else item.title)//位置内容
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun viewBindingContent(): ActivitySelectTrendsLocBinding =
        ActivitySelectTrendsLocBinding.inflate(layoutInflater, vb.contentContainer, true)
}
