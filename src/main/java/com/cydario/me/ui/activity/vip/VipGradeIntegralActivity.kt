/*
 * Shows the logged-in user's integral balance, split into a giftable and a non-giftable part,
 * above a paged list of integral records. onViewCreated fills the balance texts, wires the adapter
 * to listData, turns off pull-to-refresh and requests the first page with offset 0. onLoadMore
 * raises offset and requests the next page. uiState, observed in createObserver, feeds
 * renderUiModel, which appends each received page to listData and toasts any error. Pages are only
 * appended and never replaced, so offset and listData must advance together.
 */
package com.cydario.me.ui.activity.vip

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.startAction
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.me.R
import com.cydario.me.databinding.ActivityVipGradeIntegralLayoutBinding
import com.cydario.me.model.VipRecordVo
import com.cydario.me.ui.viewmodule.VipViewModel
import com.cydario.baselib.help.CommonUtils

class VipGradeIntegralActivity : BaseTitleActivity<ActivityVipGradeIntegralLayoutBinding, VipViewModel>(),
    OnRefreshLoadMoreListener {
    /**
     * Value passed to integralDetail; it starts at 0 and is pre-incremented on each load-more.
     */
    private var offset = 0
    /**
     * The adapter holds this same list, so renderUiModel adds to it and then notifies the adapter.
     */
    private val listData: MutableList<VipRecordVo> = mutableListOf()
    override fun createObserver() {
        mViewModel.uiState.observe(this) { renderUiModel(this, it) }
    }

    /**
     * Left empty because refresh is turned off in onViewCreated.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment, because offset 0 was already requested in onViewCreated, so the first
        // load-more asks for 1.
        mViewModel.integralDetail(++offset)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.itegral_value_label))
        val user = loginUserInfo()
        if (user != null) {
            // Giftable is integral minus the larger of v9 and integralDonee, clamped at zero:
            // integral 500, v9 300, integralDonee 100 gives 200.
            var allowGiveIntegral =
                user.integral - user.v9.coerceAtLeast(user.integralDonee)
            if (allowGiveIntegral < 0) {
                allowGiveIntegral = 0.0
            }
            vt.tvIntegral.text = NumberFormatUtils.formatValue(user.integral)
            vt.tvIntegral2.text = "可赠送成长值：" + NumberFormatUtils.formatValue(allowGiveIntegral)
            // When integral is below v9, giftable was clamped to 0, so the whole integral is shown
            // as non-giftable: integral 200, v9 300 shows 200.
            if (user.integral < user.v9) {
                CommonUtils.setConcatenatedText(
                    "不可赠送成长值：",
                    NumberFormatUtils.formatValue(user.integral),
                    vt.tvIntegral3
                )
            } else {
                CommonUtils.setConcatenatedText(
                    "不可赠送成长值：",
                    NumberFormatUtils.formatValue(user.integral - allowGiveIntegral),
                    vt.tvIntegral3
                )
            }
        }
        vt.integralInfo.setOnClickDelayedListener {
            startAction<BaseWebKitActivity>("type" to "vipGrowExplain")
        }


        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = VipIntegralRecordAdapter(R.layout.item_vip_integral_record_layout, listData)
        vt.mSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        // Only load-more at the bottom stays active.
        vt.mSmartRefreshLayout.setEnableRefresh(false)
        mViewModel.integralDetail(offset)
    }

    override fun viewBindingContent(): ActivityVipGradeIntegralLayoutBinding {
        // Inflates the content into the base layout's container and attaches it.
        return ActivityVipGradeIntegralLayoutBinding.inflate(layoutInflater, vb.container, true)
    }


    companion object {
        fun renderUiModel(activity: VipGradeIntegralActivity, it: VipViewModel.VipUiModel) {
            it.integralDetail?.let { list ->
                activity.vt.mSmartRefreshLayout.closeHeaderOrFooter()
                // A page with fewer than 20 items ends loading: 12 items stops it, while exactly
                // 20 keeps load-more on until a shorter or empty page arrives.
                if (list.size < 20) {
                    activity.vt.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                activity.listData.addAll(list)
                activity.vt.mRecyclerView.adapter?.notifyDataSetChanged()
            }
            // Checked apart from the list, so one state can both append rows and show a toast.
            it.showError?.let { message ->
                activity.toast(message)
            }
        }
    }


}
