/*
 * Shows the user's groups in two tabs with per-row selection for batch actions. Index 1 of
 * `mViewModel.tabsGroup` holds groups whose `userId` equals `ConfigOptions.loginId`, and index 0
 * holds all others. `onBindViewModel` wires the refresh layout, adapter, tabs and select-all
 * button, then requests group counts. `createObserver` reacts to each `uiState` result by
 * rebuilding tab titles, rebinding the current list or, on a server error, falling back to
 * `loadLocal`. State shared between these paths includes `mViewModel.index`, `isSelectAll`, the
 * `nums` tab counts and the `isRebuildingLocalTabs` flag.
 */
package com.cydario.main.ui.activity.assistant

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.google.android.material.tabs.TabLayout
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.addEmptyView
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.databinding.MainActivityMannagerAllGroupLayoutBinding
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 群列表
 */

class ManagerAllGroupActivity : BaseDbActivity<ManagerRecentViewModel, MainActivityMannagerAllGroupLayoutBinding>(),
    OnRefreshListener {

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    /**
     * Passes the activity as the token, so callbacks posted here can later be removed by that
     * token from the shared main handler.
     */
    override fun postAtTime(r: java.lang.Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun getLayoutId(): Int {
        return com.cydario.main.R.layout.main_activity_mannager_all_group_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    /**
     * Count shown in each tab title, indexed like `tabsGroup` (0 and 1).
     */
    private val nums: ArrayList<Int> by lazy {
        arrayListOf(0, 0)
    }

    private val mLayoutManager by lazy {
        WrapContentLinearLayoutManager(this@ManagerAllGroupActivity)
    }

    /**
     * True only while `loadLocal` re-adds tabs: adding the first tab to an emptied `TabLayout`
     * selects it and fires `onTabSelected`, which must not start a server fetch then.
     */
    private var isRebuildingLocalTabs = false

    /**
     * Pull-to-refresh asks the server for the group lists again.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getUserGroupByRole(state = 1)
    }

    /**
     * Reads stored groups off the main thread, then switches to Main because the tab lists,
     * adapter and views are changed there.
     */
    private fun loadLocal() {
        runInLifeCycleIO {
            val groups = GroupManager.getInstance().getAllGroups()
            withContext(Dispatchers.Main) {
                //build tabs
                mViewModel.tabsGroup.forEach {
                    // Clearing first keeps repeated fallbacks from duplicating entries.
                    it.second.clear()
                }

                groups.forEach {
                    if (it.userId == ConfigOptions.loginId) {
                        mViewModel.tabsGroup[1].second.add(it)
                    } else {
                        mViewModel.tabsGroup[0].second.add(it)
                    }

                }
                dismissLoading()

                isRebuildingLocalTabs = true
                mBinding?.tabLayout?.removeAllTabs()
                mViewModel.tabsGroup.forEachIndexed { index, pair ->
                    val newTab = mBinding?.tabLayout?.newTab()
                    newTab?.let {
                        // Here the titles use local list sizes, replacing any counts taken from
                        // `groupCount`.
                        nums[index] = pair.second.size
                        it.text = "${pair.first}(${nums[index]})"
                        mBinding?.tabLayout?.addTab(it)
                    }
                }
                isRebuildingLocalTabs = false

                // Tab selection during the rebuild may already have moved `mViewModel.index`, so
                // the adapter is rebound to whatever index is current now.
                updateData(mViewModel.index)


            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Applies `isSelectAll` to every group of the visible tab only and swaps the button label to
     * match, then redraws all rows.
     */
    private fun refreshData() {
        if (mViewModel.isSelectAll) {
            mViewModel.selectText.value = getString(R.string.select_all_cancel)
        } else {
            mViewModel.selectText.value = getString(R.string.select_all)
        }
        mViewModel.tabsGroup[mViewModel.index].second.forEach {
            it.isSelect = mViewModel.isSelectAll
        }
        notifyDataSetChanged()
    }

    /**
     * Records the visible tab and picks the exit button label: tab 1 gets btn5, every other index
     * gets btn3.
     */
    fun updateData(index: Int) {
        mViewModel.index = index

        if (index == 1) {
            mViewModel.groupExitText.value = getString(R.string.manager_recent_friend_btn5)
        } else {
            mViewModel.groupExitText.value = getString(R.string.manager_recent_friend_btn3)
        }

        // `==` compares list contents, so two empty lists count as equal and only trigger a
        // redraw; different contents swap in the tab's list instance.
        if (adapter.data == mViewModel.tabsGroup[index].second) {
            notifyDataSetChanged()
        } else {
            adapter.setNewInstance(mViewModel.tabsGroup[index].second)
        }
    }

    private val adapter = ManagerAllGroupAdapter(this, R.layout.item_my_group_layout)

    /**
     * Kept so the observer and `loadLocal` can reach views; null until `onBindViewModel` runs,
     * hence the safe calls.
     */
    var mBinding: MainActivityMannagerAllGroupLayoutBinding? = null

    override fun onBindViewModel(binding: MainActivityMannagerAllGroupLayoutBinding) {
        mBinding = binding
        binding.setViewModel(mViewModel)
        mViewModel.type = 1

        // Only pull-down refresh is used.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(this)

        // adapter
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
        adapter.addEmptyView(context = this, icon = R.mipmap.no_friend_e, content = "暂无群聊")

        binding.actionText.setOnClickDelayedListener {
            mViewModel.isSelectAll = !mViewModel.isSelectAll
            refreshData()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // A null tab falls back to tab 0.
                val index = tab?.position ?: 0
                // This runs before `updateData`, so `mViewModel.index` still names the tab being
                // left, and its selection is cleared.
                mViewModel.isSelectAll = false
                mViewModel.tabsGroup[mViewModel.index].second.forEach {
                    it.isSelect = false
                }
                mViewModel.selectText.value = getString(R.string.select_all)
                updateData(index)

                // An empty tab triggers a server fetch with the progress dialog, except while the
                // tabs are rebuilt from local groups.
                if (mViewModel.tabsGroup[index].second.isEmpty() && !isRebuildingLocalTabs) {
                    mViewModel.getUserGroupByRole(state = 1, isDialog = true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // The counts arrive in the observer's `groupCount` branch, which builds the tab titles.
        mViewModel.groupCount()

    }

    override fun createObserver() {
        // Each non-null field of one emitted model is handled in turn, so one emission can run
        // several branches.
        mViewModel.uiState.observe(this) { model ->
            model.showProgress.let {
                if (it) {
                    showLoading()
                }
            }
            model.groupBatchOperation2?.let {
                dismissLoading()
                // Operation types 3 and 4 refetch counts and trigger a refresh; any other type
                // only clears the selection.
                if (it["operateType"] as Int != 3 && it["operateType"] as Int != 4) {
                    mViewModel.isSelectAll = false
                    refreshData()
                } else {
                    mViewModel.groupCount()
                    mBinding?.refreshLayout?.autoRefresh()
                }
            }
            model.getUserGroupByRole?.let {
                dismissLoading()
                mBinding?.refreshLayout?.closeHeaderOrFooter()
                updateData(mViewModel.index)
            }
            // A failed server fetch shows the groups stored on the device.
            model.getUserGroupByRoleError?.let {
                dismissLoading()
                mBinding?.refreshLayout?.closeHeaderOrFooter()
                loadLocal()
            }

            // Tab 1 shows created groups and tab 0 shows managed plus joined, e.g. manage 2 and
            // join 3 give tab 0 a count of 5.
            model.groupCount?.let {
                if (it.has("establishGroupCount")) {
                    nums[1] = it.get("establishGroupCount").asInt
                }
                if (it.has("manageGroupCount")) {
                    nums[0] = it.get("manageGroupCount").asInt
                }
                if (it.has("joinGroupCount")) {
                    nums[0] += it.get("joinGroupCount").asInt
                }
                // The rebuild flag is not set here, so the selection caused by re-adding tabs can
                // start a server fetch when that tab's list is empty.
                mBinding?.tabLayout?.removeAllTabs()
                mViewModel.tabsGroup.forEachIndexed { index, pair ->
                    val newTab = mBinding?.tabLayout?.newTab()
                    newTab?.let { tab ->
                        tab.text = "${pair.first}(${nums[index]})"
                        mBinding?.tabLayout?.addTab(tab)
                    }
                }
            }
            model.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }
}
