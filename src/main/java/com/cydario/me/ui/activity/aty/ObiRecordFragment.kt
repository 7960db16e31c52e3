/*
 * Shows one page of coin records as a list and refreshes it on request. The integer "type"
 * argument decides whether amounts get a plus sign and is sent with each load request. Results and
 * errors arrive through the view model's uiState. A bus event named "LIANG_EXCHENG_SUCC" triggers
 * a refresh so the list reflects the new state.
 */
package com.cydario.me.ui.activity.aty

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.model.Coin
import com.cydario.me.ui.viewmodule.ObiViewModel

class ObiRecordFragment : BaseRecyclerFragment<Coin, ObiViewModel>() {

    /**
     * Stays 1 when there are no arguments. If a Bundle exists without "type", getInt gives 0,
     * which takes the unsigned branch when rows are bound.
     */
    private var type: Int = 1

    override fun buildViews() {
        arguments?.let {
            type = it.getInt("type")
        }
        setAdapter(adapter)
    }

    override fun loadData() {
        // Adds the type as a string to the base request map, so each page request is filtered by
        // the same record type.
        mViewModel.coinDetailed(getRequestMap().add("type", type.toString()))
    }

    private val adapter =
        object : BaseQuickAdapter<Coin, BaseViewHolder>(R.layout.me_item_obi_record) {
            override fun convert(holder: BaseViewHolder, item: Coin) {
                val tvTitle = holder.getView<TextView>(R.id.tvTitle)
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                val tvNum = holder.getView<TextView>(R.id.tvNum)
                val tvMoney = holder.getView<TextView>(R.id.tvMoney)

                tvTitle.text = item.mark
                tvTime.text = DateUtils.dateString(item.createTime)
                // Only type 1 gets an explicit "+" prefix. For example, a coinNum of 50 shows
                // "+50" under type 1 and plain "50" otherwise.
                if (type == 1) {
                    tvNum.text = "+" + NumberFormatUtils.formatNumber(item.coinNum)
                } else {
                    tvNum.text = NumberFormatUtils.formatNumber(item.coinNum).toString()
                }

                // Rows whose fromId is "D" always get the friend-paid label. Other rows show a
                // payment label only when payMoney is above zero.
                if (item.fromId == "D") {
                    tvMoney.text = "好友代付：¥" + NumberFormatUtils.formatNumber(item.payMoney!!)
                } else {
                    item.payMoney?.let {
                        if (it > 0) {
                            // payType 1 selects the first payment label. Every other payType value
                            // falls through to the second label.
                            val money = if (item.payType == 1) {
                                "微信支付：¥" + NumberFormatUtils.formatNumber(it)
                            } else {
                                "支付宝支付：¥" + NumberFormatUtils.formatNumber(it)
                            }
                            tvMoney.text = money
                            // Leaves convert early so the clearing below does not wipe the label
                            // just set.
                            return
                        }
                    }
                    // Recycled holders keep old text, so rows without a positive payment must
                    // clear the field.
                    tvMoney.text = ""
                }
            }
        }

    override fun createObserver() {
        LiveEventBus.get("LIANG_EXCHENG_SUCC", String::class.java)
            .observe(this) {
                refresh()
            }
        mViewModel.uiState.observe(this) {
            it.coinDetailed?.let { list ->
                dismissLoading()
                submitList(list)
            }

            it.showError?.let { error ->
                dismissLoading()
                closeHeaderOrFooter()
                // The toast needs an attached activity, since requireActivity throws once the
                // fragment is detached.
                requireActivity().toast(error)
            }
        }
    }
}
