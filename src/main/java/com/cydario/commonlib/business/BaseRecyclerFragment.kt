/*
 * Provides a paged list fragment in which a SmartRefreshLayout wraps a RecyclerView; subclasses
 * set an adapter in buildViews and fetch one page in loadData. Pull-to-refresh sets pageIndex to 1
 * and load-more increments it, both before calling loadData. The subclass then hands the results
 * to submitList, which clears listData on page 1, appends the new items, shows an empty view when
 * nothing is held, and ends loading. The adapter is given listData itself, so both always see the
 * same items. Lazy loading starts the first fetch through autoRefresh, which goes through
 * onRefresh.
 */
package com.cydario.commonlib.business

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.BaseActivityListLayoutBinding
import com.cydario.commonlib.helper.ext.addEmptyView
import com.cydario.commonlib.helper.ext.config

/**
 *    RecyclerView加载转换通用
 */
abstract class BaseRecyclerFragment<T, VM : BaseViewModel>
    : BaseVBFragment<BaseActivityListLayoutBinding, VM>(), OnRefreshLoadMoreListener {
    /**
     * Makes addEmptyView run at most once, even when several submits come back empty.
     */
    private var isAddEmptyView = false
    private var adapter: BaseQuickAdapter<T, *>? = null
    /**
     * Page number read by getRequestMap and submitList; old rows are cleared only while it is 1.
     */
    var pageIndex = 1
    var limit = 20
    private val listData = arrayListOf<T>()

    var isEnableLoadMore = true
        set(value) {
            field = value
            // Goes through vb, so setting this before onCreateView or after onDestroyView throws
            // on the !! unwrap.
            vb.smartRefreshLayout.setEnableLoadMore(value)
        }

    var isEnableRefresh = true
        set(value) {
            field = value
            vb.smartRefreshLayout.setEnableRefresh(value)
        }
    /**
     * While true, finishLoadMoreWithNoMoreData judges end-of-data by page size; setLoadMore
     * switches that off for good.
     */
    private var isCloseLoadMore = true

    fun getData(): MutableList<T> = listData

    override fun viewBinding(): BaseActivityListLayoutBinding {
        return BaseActivityListLayoutBinding.inflate(layoutInflater, null, false)
    }

    fun getSize(): Int {
        return listData.size
    }

    fun getPositionItem(position: Int): T {
        return listData[position]
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Runs the setter so the layout's load-more flag matches the field before the listener is
        // attached.
        isEnableLoadMore = true
        initConfig()
        vb.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        buildViews()
    }

    override fun lazyLoadData() {
        refresh()
    }

    abstract fun buildViews()

    abstract fun loadData()

    /**
     * The page number is sent as "offset", not a row count: pageIndex 3 and limit 20 give offset
     * "3" and limit "20".
     */
    fun getRequestMap(): HashMap<String, String> {
        return hashMapOf("offset" to pageIndex.toString(), "limit" to limit.toString())
    }

    fun getAdapter(): BaseQuickAdapter<T, *>? {
        return adapter
    }

    fun setAdapter(adapter: BaseQuickAdapter<*, *>) {
        this.adapter = adapter as BaseQuickAdapter<T, *>
        vb.mRecyclerView.adapter = adapter
        // The adapter shares listData, so submitList's changes show after notifyDataSetChanged;
        // the click setters, remove and addEmptyView do nothing until this has run.
        adapter.setNewInstance(listData)
    }

    open fun initConfig() {
        vb.mRecyclerView.config()
    }

    fun addHeader(view: View, height: Int) {
        vb.headerLayout.addView(view, FrameLayout.LayoutParams(-1, height))
    }

    fun addFooter(view: View, height: Int) {
        vb.footerLayout.addView(view, FrameLayout.LayoutParams(-1, height))
    }

    fun addEmptyView(
        icon: Int? = null,
        content: String? = null,
        option: String? = null,
        @ColorInt bgColor: Int? = null,
        click: (() -> Unit)? = null,
        @ColorInt textColor: Int? = null
    ) {
        if (isAddEmptyView) return
        isAddEmptyView = true
        adapter?.let { it.addEmptyView(requireContext(), icon, content, option, bgColor, click, textColor) }
    }


    /**
     * Hook that submitList calls when the list is empty; override it to pass an icon, text or
     * click action.
     */
    open fun setEmptyView() {
        addEmptyView()
    }

    fun remove(item: T) {
        adapter?.remove(item)
    }

    open fun refresh() {
        // Shows the header animation and triggers onRefresh, which resets the page and loads.
        vb.smartRefreshLayout.autoRefresh()
    }

    fun setOnItemChildClick(click: (view: View, position: Int) -> Unit) {
        adapter?.setOnItemChildClickListener { _, view, position ->
            click(view, position)
        }
    }

    fun setOnItemLongClick(click: (view: View, position: Int) -> Unit) {
        adapter?.setOnItemLongClickListener { _, view, position ->
            click(view, position)
            // Returning true consumes the long press.
            true
        }
    }

    fun setOnItemClick(click: (position: Int) -> Unit) {
        adapter?.setOnItemClickListener { _, _, position -> click(position) }
    }

    fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    fun notifyItemChangedPayload(position: Int) {
        // Passes the position as a payload, so a partial bind can tell this update from a full
        // rebind.
        adapter?.notifyItemChanged(position, position)
    }

    open fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun closeHeaderOrFooter() {
        vb.smartRefreshLayout.closeHeaderOrFooter()
    }

    /**
     * With limit 20, a first page of 20 items replaces the list and leaves load-more open; a
     * second page of 5 makes 25 rows and marks no more data; an empty first page shows the empty
     * view.
     */
    fun submitList(data: List<T>) {
        if (pageIndex == 1) {
            listData.clear()
        }
        listData.addAll(data)
        if (listData.isEmpty()) {
            setEmptyView()
        }
        notifyDataSetChanged()
        // Ends whichever header or footer animation started this request.
        closeHeaderOrFooter()
        finishLoadMoreWithNoMoreData(data.size)
    }

    fun setPaddingLR(padding: Int) {
        vb.smartRefreshLayout.setPadding(padding, 0, padding, 0)
    }

    fun setNoMoreData(noMoreData: Boolean) {
        vb.smartRefreshLayout.setNoMoreData(noMoreData)
    }

    /**
     * 重置footer“没有更多数据”
     */
    fun resetNoMoreData() {
        vb.smartRefreshLayout.resetNoMoreData()
    }

    /**
     * 调用后不再根据返回条数自动设置“没有更多数据”
     */
    fun setLoadMore() {
        isCloseLoadMore = false
    }

    /**
     * size is the item count of the latest page, not of the whole list.
     */
    fun finishLoadMoreWithNoMoreData(size: Int) {
        if (!isCloseLoadMore) return
        if (isEnableLoadMore && size < limit) {
            vb.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    fun clearData() {
        pageIndex = 1
        // The adapter is not notified; call notifyDataSetChanged afterwards to update the screen.
        listData.clear()
    }

    fun remove(position: Int) {
        adapter?.removeAt(position)
    }

    fun isRefreshing(): Boolean {
        return vb.smartRefreshLayout.state == RefreshState.Refreshing
    }

    fun setEmptyView(view: View) {
        adapter?.setEmptyView(view)
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // loadData reads pageIndex, for example through getRequestMap, so it has to be set first.
        pageIndex = 1
        loadData()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Moves to the next page before loadData builds its request.
        pageIndex += 1
        loadData()
    }

    override fun onPause() {
        super.onPause()
        vb.smartRefreshLayout.clearAnimation()
    }

    override fun post(runnable: Runnable): Boolean {
        return this.postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Tags the runnable with this fragment as the token, so callbacks can be removed by that
        // token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }
}
