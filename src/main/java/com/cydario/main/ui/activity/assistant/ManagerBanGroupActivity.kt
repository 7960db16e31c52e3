/*
 * Shows the user's groups split over two tabs, lets the user tick groups one by one or all at
 * once, and reloads after a batch operation. Requests go through ManagerRecentViewModel, whose
 * uiState replies reach handleUiState. That method rebuilds the tabs from counts, shows fetched
 * lists or falls back to loadLocal on a failed fetch. mViewModel.tabsGroup holds each tab's title
 * and group list, mViewModel.index the shown tab, and updateData is the one place that switches
 * the adapter between these lists. Selection lives on each Group's isSelect, so the adapter and
 * the select-all logic share it.
 */
package com.cydario.main.ui.activity.assistant

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.widget.CheckBox
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Group
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.ext.addEmptyView
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.databinding.MainActivityMannagerBanGroupLayoutBinding
import com.cydario.main.ui.viewmodel.chat.ManagerRecentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ManagerBanGroupActivity : BaseDbActivity<ManagerRecentViewModel, MainActivityMannagerBanGroupLayoutBinding>(),
    OnRefreshListener {
    /**
     * Stays null until onBindViewModel runs, which is why the uiState handlers reach views through
     * ?. on it.
     */
    private var mBinding: MainActivityMannagerBanGroupLayoutBinding? = null
    private val mLayoutManager by lazy { WrapContentLinearLayoutManager(this) }
    /**
     * Per-tab counts by tab index: slot 0 takes joinGroupCount and slot 1 establishGroupCount,
     * shown as "title(count)" in the tab labels.
     */
    private val nums by lazy { arrayListOf(0, 0) }

    /**
     * True only while loadLocal re-adds the tabs, so the onTabSelected calls that adding tabs
     * triggers do not start a fetch.
     */
    private var isRebuildingLocalTabs = false

    override fun getLayoutId(): Int {
        return com.cydario.main.R.layout.main_activity_mannager_ban_group_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

    }

    override fun onBindViewModel(binding: MainActivityMannagerBanGroupLayoutBinding) {
        mBinding = binding
        binding.setViewModel(mViewModel)
        mViewModel.type = 1
        // Only pull-to-refresh is used; onRefresh refetches the whole role list rather than
        // paging.
        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener(this@ManagerBanGroupActivity)
        }
        binding.recyclerView.apply {
            layoutManager = mLayoutManager
            adapter = this@ManagerBanGroupActivity.adapter
        }
        adapter.addEmptyView(this, R.mipmap.no_friend_e, "暂无群聊")

        // Flips select-all for the shown tab only; refreshData then updates the label and every
        // item's isSelect.
        binding.checkBox.setOnClickDelayedListener {
            mViewModel.isSelectAll = !mViewModel.isSelectAll
            refreshData()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                mViewModel.isSelectAll = false
                // mViewModel.index still names the tab being left here, because updateData below
                // has not yet run, so this clears the ticks there before switching.
                mViewModel.tabsGroup[mViewModel.index].second.forEach {
                    it.isSelect = false
                }
                mViewModel.selectText.value = getString(R.string.select_all)
                updateData(position)
                val list = mViewModel.tabsGroup[position].second
                // A tab whose list is still empty is fetched once on first visit; tabs that
                // already hold groups are shown from memory. Not while the tabs are rebuilt from
                // local groups after a failed fetch.
                if (list.isEmpty() && !isRebuildingLocalTabs) {
                    mViewModel.getUserGroupByRole(2, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Only asks for counts; the tabs are created when the groupCount reply arrives in
        // handleUiState.
        mViewModel.groupCount(2)
    }


    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A plain post becomes a zero-delay post, so both paths end on the main handler.
     */
    override fun post(run: Runnable): Boolean {
        return postDelayed(run, 0)
    }

    override fun postAtTime(run: Runnable, uptimeMillis: Long): Boolean {

        // The activity is passed as the token, so the posted runnable is tagged with this activity
        // on the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(run, this, uptimeMillis)
    }

    private fun handleUiState(it: ManagerRecentViewModel.ManagerRecentUiModel) {
        if (it.showProgress) {
            showLoading()
        }
        it.groupBatchOperation2?.let {
            dismissLoading()
            // For operateType 3 or 4 the counts and lists are reloaded, since autoRefresh calls
            // onRefresh; for any other type only the ticks on the current tab are cleared.
            val type = it["operateType"] as Int
            if (type == 3 || type == 4) {
                mViewModel.groupCount(2)
                mBinding?.refreshLayout?.autoRefresh()
            } else {
                mViewModel.isSelectAll = false
                refreshData()

            }
        }
        it.getUserGroupByRole?.let {
            dismissLoading()
            mBinding?.refreshLayout?.closeHeaderOrFooter()
            // The fetched lists are already in tabsGroup, so only the current index is redrawn.
            updateData(mViewModel.index)
        }
        it.getUserGroupByRoleError?.let {
            dismissLoading()
            mBinding?.refreshLayout?.closeHeaderOrFooter()
            loadLocal()
        }
        it.groupCount?.let {
            // A missing key keeps the previous count in nums, so a partial reply still labels both
            // tabs.
            if (it.has("establishGroupCount")) {
                nums[1] = it.get("establishGroupCount").asInt
            }
            if (it.has("joinGroupCount")) {
                nums[0] = it.get("joinGroupCount").asInt
            }
            // Adding a tab to an emptied TabLayout selects it, which runs onTabSelected for the
            // first tab and may trigger its first fetch.
            mBinding?.tabLayout?.removeAllTabs()
            mViewModel.tabsGroup.forEachIndexed { index, pair ->
                mBinding?.tabLayout?.newTab()?.let {
                    it.text = "${pair.first}(${nums[index]})"
                    mBinding?.tabLayout?.addTab(it)
                }
            }
        }
        it.showError?.let {
            dismissLoading()
            toast(it)
        }
    }

    private fun loadLocal() {
        runInLifeCycleIO {
            val list = GroupManager.getInstance().getAllGroups()
            // The tabs' lists are the adapter's, so the groups are sorted into new lists here and
            // swapped in on the main thread.
            val tabs = mViewModel.tabsGroup.map { arrayListOf<Group>() }
            list.forEach {
                // Groups whose userId is the logged-in id go to tab 1 and all others to tab 0. For
                // example, three local groups with one owned by the user give labels with counts 2
                // and 1.
                if (it.userId == ConfigOptions.loginId) {
                    tabs[1].add(it)
                } else {
                    tabs[0].add(it)
                }
            }
            withContext(Dispatchers.Main) {
                mViewModel.tabsGroup.forEachIndexed { index, pair ->
                    pair.second.clear()
                    pair.second.addAll(tabs[index])
                }
                dismissLoading()
                // Set before the tabs are re-added so that selecting the first rebuilt tab does
                // not fetch again after the fetch just failed.
                isRebuildingLocalTabs = true
                mBinding?.tabLayout?.removeAllTabs()
                mViewModel.tabsGroup.forEachIndexed { index, pair ->
                    mBinding?.tabLayout?.newTab()?.let {
                        // Here the counts come from the local lists rather than from the server's
                        // groupCount reply.
                        nums[index] = pair.second.size
                        it.text = "${pair.first}(${nums[index]})"
                        mBinding?.tabLayout?.addTab(it)
                    }
                }
                isRebuildingLocalTabs = false
                // Called after the flag is reset so the adapter shows the list for
                // mViewModel.index, which the rebuild may have changed to 0.
                updateData(mViewModel.index)
            }
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            handleUiState(it)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Fetches without the second argument that onTabSelected passes.
        mViewModel.getUserGroupByRole(2)
    }

    private val adapter = object : BaseQuickAdapter<Group, BaseViewHolder>(R.layout.item_my_group_layout) {
        override fun convert(holder: BaseViewHolder, item: Group) {
            val tvName = holder.getView<NameStyleTextView>(com.cydario.main.R.id.tvName)
            holder.setText(com.cydario.main.R.id.tvId, "ID:${item.groupNo}")
            val ivAvatar = holder.getView<HeadImageView>(com.cydario.main.R.id.ivAvatar)
            val checkBox = holder.getView<CheckBox>(com.cydario.main.R.id.mCheckBox)
            ivAvatar.loadHead(item.cover, item.id)
            checkBox.isChecked = item.isSelect
            tvName.setText("${item.name}")
            val spemTeamVo = SpanTeamVo.obtain(item.id, item.beautifulNumber, item.groupMaxCount, item.nicknameEmoji, item.nicknameColour)
            tvName.setTeamLiangStyle(spemTeamVo)
            holder.itemView.setOnClickListener {
                // Both the view and the item are flipped, so the tick survives rebinding.
                // Unticking one item clears select-all, while ticking the last unticked item does
                // not set it.
                checkBox.isChecked = !checkBox.isChecked
                item.isSelect = !item.isSelect
                if (item.isSelect.not()){
                    mViewModel.selectText.value = getString(R.string.select_all)
                    mViewModel.isSelectAll=false
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Used after any change of isSelectAll: the label follows the flag, then every item of the
     * current tab copies it and the whole list is redrawn.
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
        adapter.notifyDataSetChanged()
    }

    private fun updateData(index: Int) {
        mViewModel.index = index
        // Tab 1 (own groups) gets the 解散 action, every other index 退出.
        if (index == 1) {
            db.actionText.setText("解散")
        } else {
            db.actionText.setText("退出")
        }
        // If the adapter already holds this tab's list, a redraw is enough. Otherwise
        // setNewInstance hands it the tab's list, so later edits to that list show up in the
        // adapter.
        if (adapter.data == mViewModel.tabsGroup[index].second) {
            notifyDataSetChanged()
        } else {
            adapter.setNewInstance(mViewModel.tabsGroup[index].second)
        }
    }

}
