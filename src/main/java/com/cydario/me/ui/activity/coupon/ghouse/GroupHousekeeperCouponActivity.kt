/*
 * Shows a screen for buying a group housekeeper package, with three two-column grids: purchase
 * options, teams that already have one, and privileges. onViewCreated sets up the grids and asks
 * the view model for the options config and the first page of teams. Results come back as
 * GroupUiModel through uiState into onUiStateChanged, which fills the option grid and appends team
 * pages. Load-more raises offset and asks for the next team page. A pay-success event on the event
 * bus reloads the user and closes the view model's dialog.
 */
package com.cydario.me.ui.activity.coupon.ghouse

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.common2.HandlerPoster
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.databinding.ActivityGroupHouseCouponLayoutBinding
import com.cydario.me.model.PrivilegeVo
import com.cydario.me.model.TeamKeep
import com.cydario.me.ui.activity.vip.BuyRecordActivity
import com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel

@Route(path = "/mine/groupHouseBuy")
class GroupHousekeeperCouponActivity :
    BaseDbActivity<GroupHousekeepeViewModel, ActivityGroupHouseCouponLayoutBinding>(), OnLoadMoreListener {

    /**
     * Holds the purchase options; it gets the view model's listData once the config arrives.
     */
    private val adapter = GroupMemberAdapter(this, R.layout.item_vip_member_layout)
    /**
     * The team page to request, starting at 1; only onLoadMore raises it and it is never reset.
     */
    private var offset = 1
    /**
     * Team rows from every page loaded so far; teamAdapter is built on this same list, so
     * appending here and notifying shows the new rows.
     */
    private val listData = mutableListOf<TeamKeep>()
    private val teamAdapter = TeamKeepAdapter(R.layout.me_item_team_group_keep_layout, listData)

    override fun getLayoutId() = R.layout.activity_group_house_coupon_layout

    override fun onBindViewModel(binding: ActivityGroupHouseCouponLayoutBinding) {
        binding.viewModel = mViewModel
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Posting with zero delay sends plain posts down the same path as delayed ones.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this as the token lets the main handler's callbacks for this activity be found
        // or removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun createObserver() {
        // Any payment success reloads the user and closes the dialog kept by the view model; the
        // posted value is not read.
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java).observe(this) { onPaySuccess(it) }
        mViewModel.uiState.observe(this) { onUiStateChanged(it) }
    }

    private fun onPaySuccess(value: Int) {
        mViewModel.getUser()
        mViewModel.dialogFragment?.dismiss()
    }

    private fun onUiStateChanged(uiModel: GroupHousekeepeViewModel.GroupUiModel) {
        if (uiModel.showProgress)
            showLoading()

        // A config result ends the loading state, makes its first entry the selected member and
        // replaces the view model's option list.
        uiModel.gHouseConfig?.also {
            dismissLoading()
            mViewModel.selectMember = it[0]
            mViewModel.listData.clear()
            mViewModel.listData.addAll(it)
            adapter.setNewInstance(mViewModel.listData)
        }

        // Each team page is appended, not swapped in, so rows from earlier pages stay.
        uiModel.getOpenGroupHousekeep?.also {
            // a page shorter than 20 items means there is nothing more to load
            if (it.size < 20)
                db.smartRefreshLayout.setNoMoreData(true)
            else
                db.smartRefreshLayout.closeHeaderOrFooter()
            listData.addAll(it)
            if (it.isNotEmpty()) {
                // The visible section flips to the opened-teams view once any page has rows;
                // nothing here flips it back.
                mViewModel.notOpenGroupKeep.postValue(View.GONE)
                mViewModel.openGroupKeep.postValue(View.VISIBLE)
            }
            // Only the first page can set the grid height: with more than 6 teams it becomes
            // dp2px(188 + 64), that is dp2px(252).
            if (offset == 1) {
                if (it.size > 6) {
                    db.recyclerViewGroup.layoutParams.height = dp2px(188 + 64)
                }
            }
            teamAdapter.notifyDataSetChanged()
        }
        // Errors also end the loading state before the message is shown.
        uiModel.showError?.also {
            dismissLoading()
            toast(it)
        }

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "群管家中心"
            rightString = "购买记录"
        })
        // Colours the checkbox text from index 6 to its end, and tapping that span opens the web
        // page of type "housekeepServer".
        db.agreementCheckBox.setSpanColor(
            6,
            db.agreementCheckBox.text.length,
            getKtxColor(com.cydario.commonlib.R.color.color_5e2c11),
            {
                startActivity(Intent(this, BaseWebKitActivity::class.java).putExtra("type", "housekeepServer"))
            }
        )
        // Pull-to-refresh is off, so loading more is the only way new team pages arrive.
        db.smartRefreshLayout.setEnableRefresh(false)
        db.smartRefreshLayout.setOnLoadMoreListener(this)
        db.recyclerViewGroup.layoutManager = GridLayoutManager(this, 2)
        db.recyclerViewGroup.addItemDecoration(
            GridItemDecoration(
                dp2px(6), dp2px(12),
                getKtxColor(com.cydario.baselib.R.color.transparent), false
            )
        )
        db.recyclerViewGroup.adapter = teamAdapter
        db.groupHouseRecyclerView.layoutManager = GridLayoutManager(this, 2)
        db.groupHouseRecyclerView.addItemDecoration(
            GridItemDecoration(
                dp2px(6), dp2px(12),
                getKtxColor(com.cydario.baselib.R.color.transparent), false
            )
        )
        db.ruleTextView.setOnClickListener {
            startActivity(Intent(this, BaseWebKitActivity::class.java).putExtra("type", "housekeepRule"))
        }
        db.groupHouseRecyclerView.adapter = adapter
        // The privilege grid is filled from the view model's local list, while teams and config
        // each start a request.
        loadPrivilegeData()
        getTeam()
        mViewModel.gHouseConfig()
    }

    private fun getTeam() {
        mViewModel.getOpenGroupHousekeep(hashMapOf("offset" to offset.toString()))
    }

    override fun onNavigateRightClicked() {
        // The purchase-record screen gets type 11.
        startActivity(Intent(this, BuyRecordActivity::class.java).putExtra("type", 11))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        offset++
        getTeam()
    }

    private fun loadPrivilegeData() {
        db.privilegeRecyclerView.layoutManager = GridLayoutManager(this, 2)
        db.privilegeRecyclerView.addItemDecoration(
            GridItemDecoration(
                dp2px(6), dp2px(12),
                getKtxColor(com.cydario.baselib.R.color.transparent), false
            )
        )
        db.privilegeRecyclerView.adapter =
            object : BaseQuickAdapter<PrivilegeVo, BaseViewHolder>(R.layout.item_vip_pri_layout, mViewModel.privilege.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: PrivilegeVo) {
                    holder.setText(R.id.tvTitle, item.title)
                    holder.setText(R.id.tvInfo, item.info)
                    holder.setImageResource(R.id.ivIcon, item.icon)
                    holder.itemView.setOnClickDelayedListener {
                        // Builds a PrivilegeDetailOpener from this activity and the tapped holder,
                        // then calls it at once through its invoke operator.
                        PrivilegeDetailOpener(
                            this@GroupHousekeeperCouponActivity,
                            holder
                        )()
                    }
                }
            }
    }
}
