/*
 * Shows one paged list, either experience or points records, chosen by the "index" argument that
 * is stored as the view model's type. Type 1 takes both its header totals and its rows from
 * statisticsExp. Any other type takes its totals from a single statisticsExp call at creation and
 * its rows from getScoreDetail. SmartRefreshLayout drives the paging, and every reply comes back
 * through uiState into applyUserUiModel, which appends rows and closes the header or footer;
 * lazyLoadData starts the first load.
 */
package com.cydario.me.ui.activity.invite

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.FragmentExpDetailLayoutBinding
import com.cydario.me.model.InviteDetailedVo
import com.cydario.me.model.MyIntegralModel
import com.cydario.me.ui.viewmodule.InviteViewModel
import app.common2.HandlerPoster

class ExpFragment : BaseVBFragment<FragmentExpDetailLayoutBinding, InviteViewModel>(), OnRefreshLoadMoreListener {

    /**
     * Rows for the types other than 1. adapter2 holds this same list, so appending to it and then
     * notifying adapter2 is how the screen updates.
     */
    private val listData2 by lazy {
        mutableListOf<MyIntegralModel>()
    }
    private val listData by lazy {
        mutableListOf<InviteDetailedVo>()
    }
    private val adapter by lazy {
        InviteDetailAdapter(R.layout.item_invite_exp_layout, listData)
    }
    private val adapter2 by lazy {
        IntegralDetailAdapter(R.layout.me_item_integral_layout, listData2)
    }

    override fun viewBinding() = FragmentExpDetailLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // With no arguments the type falls back to 1. The activity passes 1 for its first tab and
        // 3 for its second.
        mViewModel.type = arguments?.getInt("index") ?: 1
        vb.mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        // list touches are swallowed while a refresh is running
        vb.mRecyclerView.setOnTouchListener { view, event -> isRefreshingOnTouch(view, event) }
        if (mViewModel.type != 1) {
            mViewModel.statisticsExp()
            vb.mRecyclerView.adapter = adapter2
            adapter2.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
        } else {
            vb.mRecyclerView.adapter = adapter
            adapter.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Paging restarts at offset 1, and both lists are cleared before the request so the reply
        // replaces the old rows instead of adding to them.
        mViewModel.offset = 1
        listData.clear()
        listData2.clear()
        vb.mRecyclerView.adapter?.notifyDataSetChanged()
        if (mViewModel.type == 1) mViewModel.statisticsExp() else mViewModel.getScoreDetail()
    }

    /**
     * Returning true consumes the event, so the list takes no touches while a refresh is running.
     */
    private fun isRefreshingOnTouch(view: View, event: MotionEvent) = vb.mSmartRefreshLayout.getState() == RefreshState.Refreshing

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The offset is raised before the request, so the first load-more after a refresh asks for
        // offset 2.
        mViewModel.offset++
        if (mViewModel.type == 1) mViewModel.statisticsExp() else mViewModel.getScoreDetail()
    }

    override fun lazyLoadData() {
        vb.mSmartRefreshLayout.autoRefresh()
    }

    /**
     * Each of the three fields may be null and is handled on its own, so one state can fill
     * several branches, and each branch that runs closes the header or footer.
     */
    private fun applyUserUiModel(model: InviteViewModel.UserUiModel) {
        val statisticsExp = model.statisticsExp
        if (statisticsExp != null) {
            vb.mSmartRefreshLayout.closeHeaderOrFooter()
            vb.mNestedScrollView.visible()
            vb.tvToDay.text = "今日获取：${statisticsExp["dayQuantity"].asString}"
            vb.tvExp.text = statisticsExp["quantity"].asString
            if (mViewModel.type == 3) {
                vb.tvCoin.text = "总积分"
            }
            // For type 1 the same reply carries both the totals and a page of rows. For other
            // types this branch only updates the header.
            if (mViewModel.type == 1) {
                if (statisticsExp.has("details")) {
                    val temp: List<InviteDetailedVo> = appGson.fromJson(
                        statisticsExp["details"].asJsonArray,
                        object : TypeToken<List<InviteDetailedVo>>() {}.type
                    )
                    // a page shorter than 20 items means there is nothing more to load
                    if (20 > temp.size) vb.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    listData.addAll(temp)
                }
                adapter.notifyDataSetChanged()
            }
        }
        val getScoreDetail = model.getScoreDetail
        if (getScoreDetail != null) {
            vb.mSmartRefreshLayout.closeHeaderOrFooter()
            // A page of 20 keeps load-more on. If offset 2 then returns 7 rows, 7 < 20 and loading
            // ends with no more data.
            if (20 > getScoreDetail.size) vb.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            listData2.addAll(getScoreDetail)
            adapter2.notifyDataSetChanged()
        }
        val showError = model.showError
        if (showError != null) {
            vb.mSmartRefreshLayout.closeHeaderOrFooter()
            requireActivity().toast(showError)
        }
    }

    override fun createObserver() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        mViewModel.uiState.observe(this) { applyUserUiModel(it) }
    }

    /**
     * Runnables go to the shared main handler, with this fragment as the token that tags them.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long) = HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun post(runnable: Runnable) = postDelayed(runnable, 0)

    override fun getHandler(): Handler = HandlerPoster.mainHandler
}
