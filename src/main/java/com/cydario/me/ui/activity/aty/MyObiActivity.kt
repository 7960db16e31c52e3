/*
 * Shows a paged list of coin records with a balance and monthly summary, driven by
 * InviteViewModel. Pull-to-refresh clears listData and sets offset to 1, and load-more adds one to
 * offset; both then call myCoin(isH5). The view model's uiState brings back either a JsonObject,
 * which showSuccess parses to fill the summary LiveData and append rows, or an error text shown as
 * a toast. A change to selectTime starts autoRefresh, so a new time range always reloads from page
 * one. listData is the list handed to the adapter, and each change to it is followed by
 * notifyDataSetChanged.
 */
package com.cydario.me.ui.activity.aty

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.formatAmount
import com.cydario.commonlib.helper.ext.putMoney
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.me.R
import com.cydario.me.databinding.ActivityMyObiRecordBinding
import com.cydario.me.model.Coin
import com.cydario.me.ui.viewmodule.InviteViewModel
import kotlin.math.absoluteValue

@Route(path = "/mine/MyObi")
class MyObiActivity : BaseDbActivity<InviteViewModel, ActivityMyObiRecordBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Read once from the intent, defaulting to false. It picks the titles, hides recharge, skips
     * putMoney, turns off the right toolbar button's page, and is passed to every myCoin call.
     */
    private val isH5: Boolean by lazy {
        intent.getBooleanExtra("isH5", false)
    }

    private val listData = mutableListOf<Coin>()

    private val adapter = MyObiAdapter(R.layout.item_invite_exp_layout, listData)

    override fun getLayoutId() = R.layout.activity_my_obi_record

    override fun createObserver() {
        with(mViewModel) {
            // The selected value itself is ignored, because any change simply triggers a refresh.
            selectTime.observe(this@MyObiActivity) { onSelectTimeChanged(this@MyObiActivity, it) }
            uiState.observe(this@MyObiActivity) { onUiStateChanged(this@MyObiActivity, this, it) }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions().apply {
            if (isH5) {
                titleString = "我的积分"
                db.obiTotalText.text = "可用积分"
                // The safe call means nothing is hidden if the layout has no tvRecharge view.
                db.root.findViewById<android.view.View>(R.id.tvRecharge)?.gone()
            } else {
                titleString = "我的鸥币"
                rightString = "鸥币说明"
            }
        }
        setToolBar(options)
        db.refreshLayout.setOnRefreshLoadMoreListener(this)
        db.recordList.layoutManager = WrapContentLinearLayoutManager(this)
        db.recordList.adapter = adapter
        adapter.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
        // Swallows every touch while refreshing, while onRefresh reloads listData from page 1.
        db.recordList.setOnTouchListener { view, event -> blockTouchWhileRefreshing(this, view, event) }
    }

    override fun onNavigateRightClicked() {
        if (!isH5) {
            val intent = Intent(this, BaseWebKitActivity::class.java)
            intent.putExtra("type", "coinExplain")
            startActivity(intent)
        }
    }

    override fun onBindViewModel(binding: ActivityMyObiRecordBinding) {
        binding.viewModel = mViewModel
    }

    private fun JsonObject.showSuccess(viewModel: InviteViewModel) {
        // A single handler serves both refresh and load-more results, so whichever animation is
        // running is closed.
        db.refreshLayout.closeHeaderOrFooter()
        db.scrollView.visible()
        if (has("coinNum")) {
            val coinNum = get("coinNum").asDouble
            if (!isH5) {
                putMoney(coinNum)
            }
            // The balance is shown in both modes, even though putMoney is skipped in H5 mode.
            viewModel.expUser.value = coinNum.formatAmount().toString()
        }
        if (has("monthIncome") && has("monthExpenditure")) {
            // The summary is set only when both keys are present. Expenditure is shown as its
            // absolute value, so -12.5 appears as 12.5.
            viewModel.expMonth.value = "收入：${get("monthIncome").asDouble.formatAmount()}  支出：${
                get("monthExpenditure").asDouble.absoluteValue.formatAmount()}"
        }
        if (has("coinsNumberVos")) {
            val readItems =
                getAppGson().fromJson<List<Coin>>(
                    get("coinsNumberVos").asJsonArray,
                    object : TypeToken<List<Coin>>() {}.type
                )
            // Fewer items than a full page means there is nothing more to load
            if (20 > readItems.size) {
                // A page of 7 stops further loading. A full page of 20 leaves it on, so the next
                // load may return 0 items, which then stops it.
                db.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            // Rows are always appended, so onRefresh must clear the list first or page 1 would
            // repeat.
            listData.addAll(readItems)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // offset counts pages from 1, as set in onRefresh.
        mViewModel.offset += 1
        mViewModel.myCoin(isH5)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The list is cleared before the request so that the appended page 1 replaces the old
        // rows.
        listData.clear()
        adapter.notifyDataSetChanged()
        mViewModel.offset = 1
        mViewModel.myCoin(isH5)
    }

    companion object {
        @JvmStatic
        fun onUiStateChanged(
            activity: MyObiActivity,
            viewModel: InviteViewModel,
            state: InviteViewModel.UserUiModel
        ) {
            // The state may carry both a result and an error, and each is handled. run makes the
            // activity the receiver, so its member extension showSuccess can be called.
            state.myCoin?.let { activity.run { it.showSuccess(viewModel) } }
            state.showError?.let {
                activity.db.refreshLayout.closeHeaderOrFooter()
                activity.toast(it)
            }
        }

        @JvmStatic
        fun onSelectTimeChanged(activity: MyObiActivity, selectTime: CharSequence) {
            activity.db.refreshLayout.autoRefresh()
        }

        @JvmStatic
        fun blockTouchWhileRefreshing(activity: MyObiActivity, view: View, event: MotionEvent): Boolean {
            // Returning true consumes the event, so the list ignores touches only while the state
            // is Refreshing.
            return activity.db.refreshLayout.state == RefreshState.Refreshing
        }
    }
}
