/*
 * Shows a paged list of experience-point records with this month's total and the user's current
 * total. Pull-to-refresh clears the list and sets the view model's offset to 1, load-more
 * increments it, and both then call getExperienceDetail. Results come back through uiState, whose
 * observer appends the parsed records to listData, which the adapter shares, and closes the
 * refresh header or footer. Any selectTime change triggers autoRefresh, which runs onRefresh.
 */
package com.cydario.me.ui.activity.level

import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.velretia.socket.utils.DateUtils
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivityExpDetailBinding
import com.cydario.me.model.ExpDetailedVo
import com.cydario.me.ui.viewmodule.ExpDetailViewModel
import app.common.CommonUtils2
import app.common2.HandlerPoster

class ExpDetailActivity : BaseDbActivity<ExpDetailViewModel, ActivityExpDetailBinding>(),
    OnRefreshLoadMoreListener {
    /**
     * Backing list that the adapter reads directly, so every change here must be followed by a
     * notify call on the adapter.
     */
    private val listData = mutableListOf<ExpDetailedVo>()
    private val adapter = object : BaseQuickAdapter<ExpDetailedVo, BaseViewHolder>(
        R.layout.item_exp_detail_layout, listData
    ) {
        // Each row shows the mark, createTime formatted as yyyy-MM-dd, and the exp value formatted
        // and prefixed with "+".
        override fun convert(holder: BaseViewHolder, item: ExpDetailedVo) {
            holder.getView<TextView>(R.id.tvMask).text = item.mark
            holder.getView<TextView>(R.id.tvTime).text =
                DateUtils.dateString(item.createTime, "yyyy-MM-dd")
            val tvExp = holder.getView<TextView>(R.id.tvExp)
            CommonUtils2.setConcatenatedText("+", NumberFormatUtils.format(item.exp), tvExp)
        }
    }

    override fun createObserver() {
        // autoRefresh goes through onRefresh, so a new selection always reloads from offset 1.
        mViewModel.selectTime.observe(this) {
            db.smartRefreshLayout.autoRefresh()
        }
        mViewModel.apply {
            uiState.observe(this@ExpDetailActivity) { uiModel ->
                uiModel.getExperienceDetail?.apply {
                    // Closes whichever of the refresh header or load-more footer is active before
                    // the data is applied.
                    db.smartRefreshLayout.closeHeaderOrFooter()
                    // Both monthExp and currentExp are read unconditionally, so each response is
                    // expected to carry these keys.
                    expMonth.value = "本月累计获得经验值：" + get("monthExp").asString
                    expUser.value = get("currentExp").asString
                    // With no expDetailed key nothing is appended, but the adapter is still
                    // notified below.
                    if (has("expDetailed")) {
                        val expDetailed = get("expDetailed").asJsonArray
                        // The TypeToken keeps the generic element type so Gson builds
                        // ExpDetailedVo items.
                        val monthList = appGson.fromJson<List<ExpDetailedVo>>(
                            expDetailed,
                            object : TypeToken<List<ExpDetailedVo>>() {}.type
                        )
                        // A page shorter than 20 items is the last one
                        if (20 > monthList.size) {
                            // For example, a page of 12 items disables load-more, while a full
                            // page of 20 leaves it on until a later, shorter page arrives.
                            db.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        // Pages are appended in arrival order, and only onRefresh resets the list.
                        listData.addAll(monthList)
                    }
                    adapter.notifyDataSetChanged()
                }
                // On error the list is left as it was, and only the loading indicator is stopped.
                uiModel.showError?.apply {
                    db.smartRefreshLayout.closeHeaderOrFooter()
                    this@ExpDetailActivity.toast(this)
                }
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int = R.layout.activity_exp_detail

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pages are counted from 1, which onRefresh sets, so each load-more requests the next
        // page.
        mViewModel.offset++
        mViewModel.getExperienceDetail()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing here also empties the adapter, which shares this list; the adapter is notified
        // at once so its rows match the list.
        listData.clear()
        adapter.notifyDataSetChanged()
        mViewModel.offset = 1
        mViewModel.getExperienceDetail()
    }

    override fun onBindViewModel(binding: ActivityExpDetailBinding) {
        binding.viewModel = mViewModel
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "经验值明细"
        setToolBar(toolBarOptions)
        // Routes pull-down to onRefresh and pull-up to onLoadMore.
        db.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        db.recyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        db.recyclerView.adapter = adapter
        // The empty layout appears whenever listData is empty, for example right after onRefresh
        // clears it.
        adapter.setEmptyView(com.cydario.commonlib.R.layout.base_list_empty_layout)
        // Swallow touches on the list while a refresh is running
        db.recyclerView.setOnTouchListener { _, _ ->
            db.smartRefreshLayout.state == RefreshState.Refreshing
        }
    }

    override fun post(runnable: Runnable): Boolean {
        // A zero delay means the runnable is queued at once through the same path as delayed
        // posts.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes this activity as the token on the main handler, so its callbacks can be removed
        // by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
