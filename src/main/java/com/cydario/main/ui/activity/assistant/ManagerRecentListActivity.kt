/*
 * Shows the manager assistant's recent chats, split across the view model's tabsRecent entries. A
 * single adapter shows the list of the tab at mViewModel.index. getData reads all chats on IO,
 * drops those with chatDisturb 2, and puts P2P chats in tab 2. Team chats go to tab 1 when the
 * login user owns the group, and to tab 0 otherwise; the tabs' lists are then refilled on main.
 * Tab switches reset selection and restyle the action buttons, and batch-operation results reach
 * handleUiState through uiState, which either reloads the chats or patches rows in place.
 */
package com.cydario.main.ui.activity.assistant

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.MainActivityManagerRecentListLayoutBinding
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel
import com.cydario.main.viewholder.RecentContactListener
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/***
 *
描述: 管理助手最近聊天
 */
class ManagerRecentListActivity : BaseDbActivity<ManagerRecentViewModel, MainActivityManagerRecentListLayoutBinding>() {
    private var mBinding: MainActivityManagerRecentListLayoutBinding? = null
    /**
     * Only taps that leave a row unchecked matter here: they end select-all mode and restore the
     * select-all label. A tap that checks the last unchecked row does not turn select-all back on.
     */
    private var callBack: RecentContactListener? = object : RecentContactListener {
        override fun onItemClick(recent: RecentContact) {
            if (mViewModel.isSelectAll && !recent.isSelect) {
                mViewModel.isSelectAll = false
                mViewModel.selectText.value = getString(CommonR.string.select_all)
            }
        }

        override fun onUnreadCountChange(contactId: String, unreadCount: Int) {
        }

        override fun onItemLongClick(recent: RecentContact) {
        }
    }
    /**
     * One adapter serves all tabs; updateData points it at another tab's list.
     */
    private val mAdapter = ManagerRecentAdapter(R.layout.nim_recent_contact_list_item)

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    /**
     * post and postAtTime below also route to this main handler.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.main_activity_manager_recent_list_layout

    override fun onDestroy() {
        super.onDestroy()
        // Clears only the activity's reference; the adapter keeps the listener passed to
        // setCallback.
        callBack = null
    }

    override fun onBindViewModel(binding: MainActivityManagerRecentListLayoutBinding) {
        binding.viewModel = mViewModel
        this@ManagerRecentListActivity.mBinding = binding
        // Tabs are added in tabsRecent order, so a tab's position equals the list index used by
        // updateData and getData.
        for (it in mViewModel.tabsRecent) {
            val tab = binding.tabLayout.newTab()
            tab.text = it.first
            binding.tabLayout.addTab(tab)
        }
        val linearLayoutManager = LinearLayoutManager(this@ManagerRecentListActivity)
        binding.recyclerView.layoutManager = linearLayoutManager
        mAdapter.isCheck = true
        // Must run before rows bind, because without a callback the adapter attaches no click
        // handlers.
        mAdapter.setCallback(callBack!!)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_chat_layout, null)
        mAdapter.setEmptyView(emptyView)
        binding.recyclerView.adapter = mAdapter
        // Shows the current index's list at once; getData later refills this same list in place
        // and notifies.
        mAdapter.setNewInstance(mViewModel.tabsRecent[mViewModel.index].second as MutableList<RecentContact>?)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Re-enabled at the end of updateData.
                binding.tabLayout.isEnabled = false
                // A null tab falls back to the first tab.
                updateData(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.selectTextView.setOnClickDelayedListener {
            // The new state is applied to every row of the current tab by refreshData, called with
            // no type so that no row is removed.
            mViewModel.isSelectAll = !mViewModel.isSelectAll
            refreshData()
        }
        getData()
    }

    /**
     * 刷新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshData(targetUserIds: String? = null, type: Int = 0) {
        // The label names the action the next tap performs, so it reads "cancel" while everything
        // is selected.
        if (mViewModel.isSelectAll) {
            mViewModel.selectText.value = getString(CommonR.string.select_all_cancel)
        } else {
            mViewModel.selectText.value = getString(CommonR.string.select_all)
        }
        // An iterator is used so that type 2 rows can be removed during the loop without a
        // ConcurrentModificationException.
        val iterator = (mViewModel.tabsRecent[mViewModel.index].second as MutableList<RecentContact>).iterator()
        while (iterator.hasNext()) {
            iterator.next().apply {
                // Every row first takes the select-all state. After a batch operation isSelectAll
                // is already false, so all checks clear.
                isSelect = mViewModel.isSelectAll
                // targetUserIds is comma-joined, so each id is matched whole.
                // Type 2 rows are also left out by getData, so they stay gone after a reload.
                if (type > 0 && targetUserIds?.split(",")?.contains(contactId) == true) {
                    // For example, type 1 with "a,b" sets chatDisturb 1 on rows a and b and keeps
                    // them, while type 2 also removes them from the shown list.
                    chatDisturb = type
                    if (type == 2) {
                        iterator.remove()
                    }
                }
            }
        }
        // The whole list is redrawn because any row's selection may have changed.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 更新数据
     */
    private fun updateData(position: Int) {
        // The old tab's selection and select-all are cleared before `index` moves, so stale checks
        // don't reappear when switching back.
        for (it in mViewModel.tabsRecent[mViewModel.index].second) {
            it.isSelect = false
        }
        mViewModel.isSelectAll = false
        mViewModel.selectText.value = getString(CommonR.string.select_all)
        mViewModel.index = position
        mAdapter.setNewInstance(mViewModel.tabsRecent[position].second as MutableList<RecentContact>?)
        // Position 2 is the P2P tab filled by getData. It shows the friend actions and the themed
        // button style, while the other tabs show group actions with the grey style.
        if (position == 2) {
            mViewModel.groupVisible.value = View.GONE
            mViewModel.friendVisible.value = View.VISIBLE
            mBinding?.actionTextView?.setBackgroundResource(CommonR.drawable.common_them_border_drawable_22)
            mBinding?.actionTextView?.setTextColor(getKtxColor(BaseR.color.themeColor))
        } else {
            mBinding?.actionTextView?.setBackgroundResource(CommonR.drawable.common_grad_border_drawable_22)
            mBinding?.actionTextView?.setTextColor(getKtxColor(CommonR.color.color_333333))
            when (position) {
                // Tab 1 holds groups the login user owns, so it gets a different group action
                // label from tab 0.
                1 -> {
                    mViewModel.groupExitText.value = getString(CommonR.string.manager_recent_friend_btn5)
                }

                else -> {
                    mViewModel.groupExitText.value = getString(CommonR.string.manager_recent_friend_btn3)
                }
            }
            mViewModel.groupVisible.value = View.VISIBLE
            mViewModel.friendVisible.value = View.GONE
        }
        mBinding?.tabLayout?.isEnabled = true
    }

    /**
     * 获取数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getData() {
        // Loading stays visible until the main-thread block below dismisses it.
        showLoading()
        runInLifeCycleIO {
            // Fresh lists, one per tab, are built on IO so that the adapter's lists are not
            // touched off the main thread.
            val tabs = mViewModel.tabsRecent.map { arrayListOf<RecentContact>() }
            val list = RecentManager.getInstance().getAllChatsExcludeNos()
            for (it in list.filter { chat -> chat.chatDisturb != 2 }) {
                // Sessions that are neither P2P nor Team are dropped.
                if (it.sessionType == SessionTypeEnum.P2P.value) {
                    tabs[2].add(it)
                } else if (it.sessionType == SessionTypeEnum.Team.value) {
                    val group = GroupManager.getInstance().getByGroupId(it.contactId)
                    // For example, a team chat whose group userId equals the login id goes to tab
                    // 1. A group not found locally, or owned by someone else, goes to tab 0.
                    if (group != null && group.userId == ConfigOptions.loginId) {
                        tabs[1].add(it)
                    } else {
                        tabs[0].add(it)
                    }
                }
            }
            // The tabs' lists are the adapter's, so they are refilled and the adapter notified on
            // the main thread, while the list building above runs on IO.
            withContext(Dispatchers.Main) {
                mViewModel.tabsRecent.forEachIndexed { index, pair ->
                    (pair.second as MutableList<RecentContact>).run { clear(); addAll(tabs[index]) }
                }
                dismissLoading()
                // The adapter still holds the current tab's list object, which was refilled in
                // place, so a notify is enough.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Each model field is checked on its own, so one update can show loading, apply a batch
         * result and toast an error together.
         */
        private fun handleUiState(activity: ManagerRecentListActivity, model: ManagerRecentViewModel.ManagerRecentUiModel) {
            model.showProgress.apply {
                if (this) {
                    activity.showLoading()
                }
            }
            model.groupBatchOperation2.apply {
                if (this != null) {
                    activity.dismissLoading()
                    // operateType must be an Int; a missing value or a value of another type makes
                    // the cast throw.
                    val type = this["operateType"] as Int
                    // Types 3 and 4 reload every chat from RecentManager, while other types patch
                    // rows of the current tab through refreshData.
                    if (type == 3 || type == 4) {
                        activity.getData()
                    } else {
                        // Cleared first so that refreshData unchecks every row and resets the
                        // label to select-all.
                        activity.mViewModel.isSelectAll = false
                        // The group operations give a list of ids, the friends' one a comma-joined
                        // string; a missing targetUserIds becomes the string "null".
                        activity.refreshData(this["targetUserIds"].let { if (it is List<*>) it.joinToString(",") else it.toString() }, type)
                    }
                }
            }
            model.showError.apply {
                if (this != null) {
                    activity.dismissLoading()
                    activity.toast(this)
                }
            }
        }
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so callbacks posted here can later be removed by
        // that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun createObserver() {
        // Observed with this activity as lifecycle owner, so handleUiState runs only while the
        // activity is at least started.
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }
}
