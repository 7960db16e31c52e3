/*
 * Shows a refreshable list of strangers and opens a user's profile when a row is tapped.
 * lazyLoadData wires the views, the adapter, an empty view and a tappable footer, then asks
 * FindViewModel for the first page through getData. Results come back through the uiState observer
 * into onUiStateChanged, which fills listData, closes the refresh header and scrolls to the top.
 * Pull-to-refresh and footer taps both reset offset to 1 and reload, and load-more is switched
 * off, so each response replaces the list rather than extending it.
 */
package com.cydario.main.ui.fragment.find

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.FragmentStrangerLaayoutBinding
import com.cydario.main.model.StrangeModel
import com.cydario.main.ui.view.FindSetInfoialog
import com.cydario.main.ui.viewmodel.main.FindViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StrangerFragment : BaseVBFragment<FragmentStrangerLaayoutBinding, FindViewModel>(),
    OnRefreshListener {

    override fun viewBinding(): FragmentStrangerLaayoutBinding =
        FragmentStrangerLaayoutBinding.inflate(layoutInflater)
    /**
     * Page number sent to the view model; onRefresh resets it to 1 and nothing here increments it.
     */
    private var offset = 1
    private val listData: MutableList<StrangeModel> by lazy { mutableListOf() }
    /**
     * The adapter is created on first use with listData as its data, so it must not be touched
     * before the fragment can resolve layouts.
     */
    private val adapter: StrangerAdapter by lazy { StrangerAdapter(this, R.layout.item_find_user_layout, listData) }

    /**
     * All view setup happens in lazyLoadData rather than here.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {}

    // 获取数据
    private fun getData(isDialog:Boolean = false) {
        // 获取好友列表
        mViewModel.map["offset"] = offset.toString()
        // The offset must be written into the view model's map before this call so the request
        // carries it; isDialog is true only for the first load.
        mViewModel.strangeFriends(isDialog)
    }

    override fun createObserver() {
        val viewModel = mViewModel
        // The fragment itself is the lifecycle owner, so updates stop when it is no longer active.
        viewModel.uiState.observe(this) { uiModel ->
            onUiStateChanged(viewModel, uiModel)
        }
    }

    private fun onUiStateChanged(
        viewModel: FindViewModel,
        uiModel: FindViewModel.FindUiModel
    ) {
        //显示对话框
        if (uiModel.showProgress3){
            showLoading()
        }
        // 数据
        uiModel.strangeFriends?.apply {
            dismissLoading()
            // This checks the view model's own offset, not the fragment's field, to decide whether
            // the response replaces the list.
            if (viewModel.offset == 1) {
                listData.clear()
            }
            vb.refreshLayout.closeHeaderOrFooter()
            listData.addAll(this)

            // lazyLoadData already sets an empty view, so this branch runs only if none is
            // attached.
            if (listData.isEmpty() && adapter.emptyLayout == null){
                //没有数据的时候显示
                val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_friend_layout,null)
                val tvContent = emptyView.findViewById<TextView>(R.id.tvContent)
                tvContent.text = "暂无数据"
                adapter.setEmptyView(emptyView)
            }


            // A footer is normally added in lazyLoadData, so this guard keeps a second one from
            // stacking up.
            if (adapter.footerLayout == null){
                val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.sf_footer_layout,null)
                //添加尾部显示
                adapter.addFooterView(emptyView)
                emptyView.setOnClickListener {
                    vb.refreshLayout.autoRefresh()
                }
            }
            //刷新数据
            adapter.notifyDataSetChanged()
            // 稍作延迟后滚动回顶部
            viewModel.runInLifeCycle {
                delay(100)
                withContext(Dispatchers.Main){
                    vb.mRecyclerView.scrollToPosition(0)
                }
            }
        }
        // 显示错误
        uiModel.showError3?.apply {
            vb.refreshLayout.closeHeaderOrFooter()
            dismissLoading()
            requireActivity().toast(this)
        }
    }


    override fun lazyLoadData() {
        // With load-more off, offset never advances and only refreshes fetch data.
        vb.refreshLayout.setEnableLoadMore(false)
        vb.refreshLayout.setOnRefreshListener(this)
        vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter

        //没有数据的时候显示
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.empty_friend_layout,null)
        val tvContent = emptyView.findViewById<TextView>(R.id.tvContent)
        tvContent.text = "暂无数据"
        adapter.setEmptyView(emptyView)

        //刷新中时拦截列表的触摸事件
        vb.mRecyclerView.setOnTouchListener { _, _ ->
            vb.refreshLayout.state == RefreshState.Refreshing
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (position < adapter.data.size) { // 跳到用户详细界面
                startUserInfo(adapter.data[position].userId, 10)
            }
        }

        //添加尾部显示
        val emptyView1 = LayoutInflater.from(requireContext()).inflate(R.layout.sf_footer_layout,null)
        adapter.addFooterView(emptyView1)
        // Tapping the footer starts the same pull-refresh, which ends in onRefresh.
        emptyView1.setOnClickListener {
            vb.refreshLayout.autoRefresh()
        }


        getData(true)


        vb.selectLayout.setOnClickListener {
            mViewModel.clickSearch(it)
        }


        val loginUser = loginUserInfo()
        // A missing logged-in user or a user without a birthday opens the info dialog over the
        // list.
        if (loginUser?.birthday == null){
            XPopup.Builder(requireActivity())
                .asCustom(
                    FindSetInfoialog(requireActivity(), mViewModel)
                ).show()
        }


    }



    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting offset before getData makes every refresh request the first page, without the
        // loading dialog.
        offset = 1
        getData()
    }
}
