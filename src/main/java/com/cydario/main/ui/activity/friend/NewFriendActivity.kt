package com.cydario.main.ui.activity.friend

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.velretia.socket.xmpp.FriendApply
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.adapter.NewFriendAdapter
import com.velretia.socket.model.NewsFriendModel
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import com.cydario.main.ui.viewmodel.AddFriendViewModel
import com.orhanobut.logger.Logger
import java.util.ArrayList

/**
 * Screen listing friend applications; pull-to-refresh reloads from page 1 and load-more appends
 * the next page.
 */
class NewFriendActivity: BaseActivity<AddFriendViewModel>(), OnRefreshLoadMoreListener {

    /**
     * Backing list shared with the adapter by reference, so it is mutated in place rather than
     * replaced.
     */
    private val listData = ArrayList<NewsFriendModel>()

    val adapter = NewFriendAdapter().also { it.setNewInstance(listData) }

    private val mSmartRefreshLayout by lazy { findViewById<ZMSmartRefreshLayout>(R.id.mSmartRefreshLayout) }
    private val mRecyclerView by lazy { findViewById<RecyclerView>(R.id.mRecyclerView) }

    /**
     * Appends rather than replaces; onRefresh clears the list first so a refresh starts from an
     * empty list.
     */
    private fun updateData(list: List<NewsFriendModel?>) {
        listData.addAll(list.filterNotNull())
        adapter.notifyDataSetChanged()
    }

    override fun createObserver() {
        LiveEventBus.get("CHAT_FRIEND_APPLY_EVENT", String::class.java).observe(this, object : Observer<String> {
            override fun onChanged(value: String) {
                // An incoming application resets the stored unread count to 0, since this screen
                // is already showing it.
                FriendApply.clearFriendApplyCount()
                onRefresh(mSmartRefreshLayout)
            }

        })
        // One state object may carry several fields, so each branch is checked independently
        // rather than as else-if.
        mViewModel.uiState.observe(this, Observer { viewState ->
            if (viewState.showProgress) {
                showLoading()
            }
            viewState.operationFriends?.let {
                dismissLoading()
                // Accepting or refusing changes the list, so it is reloaded from page 1 through
                // the refresh listener.
                mSmartRefreshLayout.autoRefresh()
                // State 1 is the agree operation from the click handler: the new friend is posted
                // to UPDATE_FRIEND_LIST.
                if (it.state == 1){
                    LiveEventBus.get<String>("UPDATE_FRIEND_LIST").post(it.state.toString())
                }
            }
            if (viewState.deleteFriendApply){
                dismissLoading()
                toast("删除成功")
                mSmartRefreshLayout.autoRefresh()
            }
            viewState.getNewFriends?.apply {
                // Ends whichever header or footer animation started this load, so refresh and
                // load-more both finish.
                mSmartRefreshLayout.closeHeaderOrFooter()
                updateData(this)
            }
            viewState.showError?.apply {
                mSmartRefreshLayout.closeHeaderOrFooter()
                dismissLoading()
                Logger.d(this)
                toast(this)
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_new_friend

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Paging is 1-based: the first load-more after a refresh requests page 2.
        mViewModel.offset = mViewModel.offset.plus(1)
        mViewModel.getNewFriends()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Cleared before the request so the page-1 result is not appended after stale rows.
        listData.clear()
        adapter.notifyDataSetChanged()
        mViewModel.offset = 1
        mViewModel.getNewFriends()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        ToolBarOptions().also {
            // Opening the screen marks pending applications as seen by resetting the stored count
            // to 0.
            FriendApply.clearFriendApplyCount()
            it.titleString = "新朋友"
            setToolBar(it)
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        // Inflated with a null parent, so the layout's root layout params are ignored.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_chat_layout,null))
        // 刷新中时拦截列表触摸
        mRecyclerView.setOnTouchListener { _, _ -> mSmartRefreshLayout.state == RefreshState.Refreshing }
        adapter
                .setOnItemChildClickListener { _, view, position ->
                    val model = adapter.getItem(position) as NewsFriendModel
                    // Refuse sends operation 2 and agree sends 1; any other child view id does
                    // nothing.
                    if (view.id == R.id.tvRefuse)
                        mViewModel.operationFriends(model, 2)
                    else if (view.id == R.id.tvAgree)
                        mViewModel.operationFriends(model, 1)
                }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            val model = this@NewFriendActivity.adapter.getItem(position)
            val customDialog: ICustomDialog = object : ICustomDialog {
                override fun confirm() {
                    mViewModel.deleteFriendApply(model.id)
                }

                override fun cancel() {}
            }
            showMessageDialog("您确定删除这条记录吗?",
                    "删除",
                    true,customDialog)
            // Returning true consumes the long press so no ordinary click follows it.
            return@setOnItemLongClickListener true
        }
        // Triggers onRefresh, which performs the first load from page 1.
        mSmartRefreshLayout.autoRefresh()
    }
}
