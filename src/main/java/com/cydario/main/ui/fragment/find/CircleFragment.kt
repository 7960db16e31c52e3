/*
 * Shows a paged, pull-to-refresh list of groups filtered by a classification tab, driven by
 * FindViewModel's single uiState LiveData. lazyLoadData wires up the list and first asks for
 * classifications. When they arrive, handleUiState builds the tabs, stores the first class id in
 * mViewModel.map and loads page 1. Paging state lives in offset, which getData writes into
 * map["offset"] before each circleGroup request. Page-1 responses replace listData and later pages
 * append to it. The adapter holds listData by reference, so changes only appear after
 * notifyDataSetChanged.
 */
package com.cydario.main.ui.fragment.find

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.velretia.socket.xmpp.db.model.TeamModel
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.util.SmartUtil.dp2px
import app.common2.HandlerPoster
import com.cydario.commonlib.business.BaseVBFragment
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.load
import com.cydario.commonlib.widget.AppBarStateChangeListener
import com.cydario.commonlib.widget.dialog.showAddGroupDialog
import com.cydario.main.R
import com.cydario.commonlib.R as CommonR
import com.cydario.main.databinding.FragmentCircleLaayoutBinding
import com.cydario.main.model.TeamClsModel
import com.cydario.main.ui.activity.find.GroupDetailActivity
import com.cydario.main.ui.viewmodel.main.FindViewModel

class CircleFragment : BaseVBFragment<FragmentCircleLaayoutBinding, FindViewModel>(),
    OnRefreshLoadMoreListener {
    /**
     * This is the page number, starting at 1. Refresh resets it, load-more increments it, and a
     * failed load-more rolls it back.
     */
    var offset = 1
    /**
     * The adapter is given this same list; handleUiState clears it and adds to it in place.
     */
    private val listData: MutableList<TeamModel> by lazy {
        mutableListOf()
    }
    private val adapter: CircleAdapter by lazy {
        CircleAdapter(this, R.layout.item_find_team_layout, listData)
    }

    /**创建观察者*/
    override fun createObserver() {
        mViewModel.apply {
            uiState.observe(this@CircleFragment) {
                handleUiState(it)
            }
        }
    }

    override fun lazyLoadData() {
        vb.mZMSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        vb.mRecyclerView.layoutManager = WrapContentLinearLayoutManager(requireContext())
        vb.mRecyclerView.adapter = adapter
        val emptyLayout =
            LayoutInflater.from(requireContext()).inflate(R.layout.empty_friend_layout, null)
        with(emptyLayout) {
            findViewById<TextView>(R.id.tvContent).text = "暂无数据"
        }
        adapter.setEmptyView(emptyLayout)

        // Swallow touches on the list while a refresh is running
        vb.mRecyclerView.setOnTouchListener { _, _ ->
            vb.mZMSmartRefreshLayout.state == RefreshState.Refreshing
        }

        adapter.setOnItemClickListener(::onGroupItemClick)
        vb.searchLayout.setOnClickListener(::onSearchClick)

        // With no tabs yet, classifications are fetched first, and their response triggers the
        // first page load. If tabs already exist, autoRefresh runs onRefresh, which reloads page
        // 1.
        if (vb.mTabLayoutCls.tabCount <= 0) {
            mViewModel.groupClass()
        } else {
            vb.mZMSmartRefreshLayout.autoRefresh()
        }

        // The search icon is hidden only while the app bar is fully expanded. The collapsed and
        // intermediate states both show it.
        vb.mAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        //"展开状态"
                        mViewModel.showSearchIcon.value = View.GONE
                    }
                    State.COLLAPSED -> {
                        //"折叠状态"
                        mViewModel.showSearchIcon.value = View.VISIBLE
                    }
                    else -> {
                        //"中间状态"
                        mViewModel.showSearchIcon.value = View.VISIBLE
                    }
                }
            }
        })


    }


    override fun onViewCreated(savedInstanceState: Bundle?) {

    }


    private fun onSearchClick(view: View) {
        mViewModel.clickSearch(view)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        offset = 1
        getData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        offset++
        getData()
    }

    private fun onGroupItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The id is read from the fragment's own adapter field; the adapter parameter is not used.
        GroupDetailActivity.start(requireContext(), this.adapter.data[position].id)
    }


    private fun FindViewModel.handleUiState(findUiModel: FindViewModel.FindUiModel) {
        findUiModel.apply {
            // showProgress4 only shows the loader. The addGroup, circleGroup and showError4
            // branches dismiss it, but groupClass does not.
            if (showProgress4) showLoading()

            addGroup?.let {
                dismissLoading()
                // Status 1 means joined: show a toast and open the chat for the view model's
                // teamId. Status 3 shows the add-group dialog. Any other status, or a missing
                // "status" key, shows the application-sent toast.
                if (it.has("status") && it["status"].asInt == 1) {
                    requireContext().toast(getString(R.string.join_team_succ))
                    startChat(true, this@handleUiState.teamId)
                } else if (it.has("status") && it["status"].asInt == 3) {
                    requireContext().showAddGroupDialog()
                } else {
                    requireContext().toast(getString(R.string.join_team_apply_succ))
                }
            }
            // New classifications reset paging to page 1 before loading, so the list matches the
            // first tab.
            groupClass?.let {
                bindClsView(it)
                this@CircleFragment.offset = 1
                getData()
            }

            circleGroup?.let {
                dismissLoading()
                // Page 1 replaces the list and later pages append to it. For example, with offset
                // 3 the new items follow those from pages 1 and 2.
                if (this@CircleFragment.offset == 1) {
                    listData.clear()
                }

                vb.mZMSmartRefreshLayout.closeHeaderOrFooter()
                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }

            showError4?.let {
                dismissLoading()
                // Only a failed load-more (footer Loading and offset > 1) undoes the increment, so
                // the next load-more asks for the same page again. A failed refresh leaves offset
                // at 1.
                if (vb.mZMSmartRefreshLayout.state == RefreshState.Loading && this@CircleFragment.offset > 1) {
                    this@CircleFragment.offset--
                }
                vb.mZMSmartRefreshLayout.closeHeaderOrFooter()
                requireActivity().toast(it)
            }
        }
    }

    private fun bindClsView(list: List<TeamClsModel>) {
        // An empty list leaves the existing tabs and the current filter untouched.
        if (list.isEmpty()) return
        vb.mTabLayoutCls.removeAllTabs()
        vb.mTabLayoutCls.visible()

        // The first class becomes the initial filter, which matches the tab drawn as selected
        // below.
        mViewModel.map["groupClassify"] = list[0].id.toString()

        list.forEachIndexed { index, item ->
            val customView = vb.mTabLayoutCls.newTab()
                .also { it.setCustomView(R.layout.item_team_cls2) }
            if (index == 0) {
                setTeamClsTab(customView.customView, item, true)
            }
            val ivIcon = customView.customView?.findViewById<HioImageView>(R.id.ivIcon)
            customView.customView?.findViewById<TextView>(R.id.tvName)?.text = item.classifyName
            ivIcon?.load(item.imgUrl, width = dp2px(24F), height = dp2px(24F))
            vb.mTabLayoutCls.addTab(customView)
        }
        // The listener is added after all tabs exist, so the automatic selection of the first tab
        // during addTab does not reach it.
        vb.mTabLayoutCls.addOnTabSelectedListener(CircleTabSelectedListener(list, this))
    }

    /**
     * item.colour must be a string Color.parseColor accepts. The selected background is cast to
     * GradientDrawable to give it a 1dp stroke in that colour.
     */
    internal fun setTeamClsTab(view: View?, item: TeamClsModel, isSelect: Boolean) {
        val tvName: TextView? = view?.findViewById(R.id.tvName)
        val layoutContent: LinearLayout? = view?.findViewById(R.id.layoutContent)
        tvName?.text = item.classifyName
        if (isSelect) {
            layoutContent?.setBackgroundResource(R.drawable.team_cls_bg_sel)
            tvName?.setTextColor(Color.parseColor(item.colour))
            (layoutContent?.background as GradientDrawable).setStroke(
                dp2px(1F),
                Color.parseColor(item.colour)
            )
        } else {
            layoutContent?.setBackgroundResource(R.drawable.team_cls_bg_nor)
            tvName?.setTextColor(getKtxColor(CommonR.color.color_333333))
        }
    }

    /**
     * The current offset is copied into the shared request map; isDialog is passed to circleGroup
     * unchanged.
     */
    fun getData(isDialog: Boolean = false) {
        mViewModel.map["offset"] = offset.toString()
        mViewModel.circleGroup(isDialog)
    }


    /**
     * Posting goes through the shared main-thread handler, and post is a zero-delay postDelayed.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * The fragment is passed as the token, so callbacks posted here can later be removed by that
     * token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return handler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBinding(): FragmentCircleLaayoutBinding {
        return FragmentCircleLaayoutBinding.inflate(layoutInflater)
    }

}
