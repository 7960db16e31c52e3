/*
 * Base screen for a paged, pull-to-refresh list on top of a shared binding with header, footer,
 * refresh layout and RecyclerView. After view creation it enables load-more, lets the subclass
 * build views, wires the refresh listener and starts an auto refresh, whose callback resets
 * pageIndex to 1 and calls loadData. The subclass then passes each page to submitList, which
 * appends into listData, the same list handed to the adapter by setAdapter. A page shorter than
 * pageSize ends load-more, and an empty list shows the empty view once.
 */
package com.cydario.commonlib.business.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.common2.HandlerPoster
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.BaseActivityListLayoutBinding
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.addEmptyView
import com.cydario.commonlib.helper.ext.config

abstract class BaseRecyclerActivity<T: Any,VM : BaseViewModel> : BaseTitleActivity<BaseActivityListLayoutBinding,VM>(),
    OnRefreshLoadMoreListener {
    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }

    /**
     * Posts on the shared main handler with this activity as the token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    /**
     * Goes through postDelayed with a zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    private var adapter: BaseQuickAdapter<T, *>? = null

    // The empty view is attached to the adapter only once
    private var isAddEmptyView = false

    /**
     * Starts at 1, is reset to 1 by refresh and clearData, and is raised by one on each load-more.
     */
    var pageIndex = 1
        set(pageIndex) {
            field = pageIndex
        }

    private val pageSize = 20

    private val listData = mutableListOf<T>()

    // Paging parameters for list requests
    val requestMap: HashMap<String, String>
        get() {
            hashMapOf<String,String>().apply {
                put("offset",pageIndex.toString())
                put("limit",pageSize.toString())
                return this
            }
        }

    fun addItem(t: T) {
        listData.add(t)
    }

    fun clearData() {
        pageIndex = 1
        listData.clear()
    }

    fun addEmptyView(
        icon: Int? = null,
        content: String? = null,
        option: String? = null,
        @ColorInt bgColor: Int? = null,
        click: (() -> Unit)? = null,
        @ColorInt textColor: Int? = null
    ) {
        if(isAddEmptyView) return
        isAddEmptyView = true
        adapter?.addEmptyView(
            this,
            icon = icon,
            content = content,
            option = option,
            bgColor = bgColor,
            click = click,
            textColor = textColor
        )
    }

    /**
     * Height is in pixels, and the width of -1 fills the parent.
     */
    fun addHeader(view: View,height: Int) {
        vt.headerLayout.addView(view, FrameLayout.LayoutParams(-1, height))
    }

    fun addFooter(view: View,height: Int) {
        vt.footerLayout.addView(view, FrameLayout.LayoutParams(-1, height))
    }

    abstract fun buildViews()

    abstract fun loadData()

    /**
     * Header and footer views are detached before the base class tears down the activity.
     */
    override fun onDestroy() {
        vt.footerLayout.removeAllViews()
        vt.headerLayout.removeAllViews()
        super.onDestroy()
    }

    open fun initRecyclerView() {
        vt.mRecyclerView.config()
        vt.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    open fun setEmptyView() {
        addEmptyView()
    }

    override fun viewBindingContent(): BaseActivityListLayoutBinding {
        return BaseActivityListLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    /**
     * buildViews runs before initRecyclerView and refresh, so the adapter and views exist before
     * the first load fires.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setEnableLoadMore(true)
        buildViews()
        initRecyclerView()
        refresh()
    }

    /**
     * When refresh is disabled nothing loads here, and the subclass must call loadData itself.
     */
    open fun refresh() {
        if (enableRefresh)
        vt.smartRefreshLayout.autoRefresh()
    }

    fun resetNoMoreData() {
        vt.smartRefreshLayout.resetNoMoreData()
    }
    fun setNoMoreData(noMoreData: Boolean) {
        vt.smartRefreshLayout.setNoMoreData(noMoreData)
    }

    fun closeHeaderOrFooter() {
        vt.smartRefreshLayout.closeHeaderOrFooter()
    }

    /**
     * Throws for a position outside listData.
     */
    fun getPositionItem(position: Int) = listData[position]

    /**
     * Page 1 replaces the list and later pages append. If 13 items come back, 13 < 20 ends
     * load-more. If the first page is empty, the default empty view is added.
     */
    fun submitList(data: List<T>) {
        if (pageIndex == 1) {
            listData.clear()
        }
        listData.addAll(data)
        if(listData.isEmpty()) setEmptyView()
        notifyDataSetChanged()
        closeHeaderOrFooter()
        finishLoadMoreWithNoMoreData(data.size)
    }

    /**
     * Only acts when load-more is enabled, so a screen with it turned off never gets the
     * no-more-data footer.
     */
    fun finishLoadMoreWithNoMoreData(size: Int) {
        if (enableLoadMore && size < pageSize) vt.smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    open fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    val data: MutableList<T> get() = listData

    val listAdapter: BaseQuickAdapter<T, *>? get() = adapter

    val recyclerView: RecyclerView get() = vt.mRecyclerView

    /**
     * The cast is unchecked, so an adapter of another item type fails only when items are read.
     */
    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        this.adapter = adapter as BaseQuickAdapter<T, *>
        vt.mRecyclerView.adapter = this.adapter
        // The adapter gets listData itself, so addItem, submitList and clearData change what it
        // shows once notified.
        this.adapter?.setNewInstance(listData)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadData()
    }

    /**
     * pageIndex is raised before loadData, so the request built from requestMap asks for the next
     * page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        loadData()
    }

    override fun onPause() {
        super.onPause()
        vt.smartRefreshLayout.clearAnimation()
    }

    fun isRefreshing(): Boolean {
        return vt.smartRefreshLayout.state == RefreshState.Refreshing
    }

    /**
     * Removal goes through the adapter, which holds listData, so the list and the view stay in
     * step.
     */
    fun remove(item: T) {
        adapter?.remove(item)
    }
    fun remove(position: Int) {
        adapter?.removeAt(position)
    }

    private var  enableLoadMore = true
    private var  enableRefresh = true
    fun setEnableLoadMore(enabled: Boolean) {
        enableLoadMore = enabled
        vt.smartRefreshLayout.setEnableLoadMore(enabled)
    }

    fun setEnableRefresh(enabled: Boolean) {
        enableRefresh = enabled
        vt.smartRefreshLayout.setEnableRefresh(enabled)
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        vt.mRecyclerView.addItemDecoration(decor)
    }

    val size: Int get() = listData.size

    fun setEmptyView(view: View) {
        adapter?.setEmptyView(view)
    }

    fun setRecyclerViewBackgroundColor(@ColorRes colorRes: Int) {
        vt.mRecyclerView.setBackgroundColor(getKtxColor(colorRes))
    }

    fun setRecyclerViewBackgroundResource(@DrawableRes res: Int) {
        vt.mRecyclerView.setBackgroundResource(res)
    }

    /**
     * Throws ClassCastException unless the refresh layout sits in a LinearLayout. The default top
     * margin is 8 dp converted to pixels.
     */
    fun setContentMargin(marginLr: Int, top: Int = 8.dip2px()) {
        val params = vt.smartRefreshLayout.layoutParams as LinearLayout.LayoutParams
        params.leftMargin =  marginLr
        params.rightMargin =  marginLr
        params.topMargin =  top
        vt.smartRefreshLayout.layoutParams = params
    }

    /**
     * The listeners attach to the current adapter, so call these after setAdapter.
     */
    fun setOnItemClick(click:(Int)-> Unit) {
        adapter?.setOnItemClickListener { _, _, position ->
            click(position)
        }
    }

    fun setOnItemLongClick(click:(Int)-> Unit) {
        adapter?.setOnItemLongClickListener{ _, _, position ->
            click(position)
            // Returning true consumes the long press.
            true
        }
    }

    fun setOnItemChildClick(click:(View,Int)-> Unit) {
        adapter?.setOnItemChildClickListener { _, view, position ->
            click(view,position)
        }
    }

}
