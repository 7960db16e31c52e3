package com.cydario.me.ui.activity.aty

import android.view.Gravity
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.model.MyPrizeModel
import com.cydario.me.ui.viewmodule.IntegralViewModel

/**
 * One page of my prizes, by its state ("type": 0 unused, 1 exchanged, 2 expired, 3 given away). In
 * batch-delete mode (state 1) each row has a box and the page a delete button, which deletes the chosen
 * prizes after a confirm.
 */
class MyPrizeFragment : BaseRecyclerFragment<MyPrizeModel, IntegralViewModel>() {

    /** 0 plain list, 1 batch-delete mode. */
    private var state = 0

    private val deleteText by lazy {
        TextView(requireContext()).apply {
            text = "删除"
            gravity = Gravity.CENTER
        }
    }

    private val adapter = object : BaseQuickAdapter<MyPrizeModel, BaseViewHolder>(R.layout.item_my_prize_layout) {
        override fun convert(holder: BaseViewHolder, item: MyPrizeModel) {
            holder.setText(R.id.tvName, item.mark)
            val expires = item.expiresTime
            holder.setText(R.id.tvTime, if (expires != null && expires > 0) DateUtils.dateString(expires, "yyyy.MM.dd到期") else DateUtils.dateString(item.updateTime))
            val box = holder.getView<CheckBox>(R.id.cbSelect)
            box.setKtxVisible(state == 1)
            box.isChecked = item.isSelect
        }
    }

    override fun buildViews() {
        mViewModel.setPrizeType(arguments?.getInt("type") ?: 0)
        setAdapter(adapter)
        addFooter(deleteText, 48.dip2px())
        deleteText.gone()
        deleteText.setOnClickDelayedListener {
            if (getData().none { it.isSelect }) {
                toast("请选择要删除的奖品")
                return@setOnClickDelayedListener
            }
            requireContext().showMessageDialog("确定删除选中的奖品吗？", MyPrizeDeleteCallback(this))
        }
        setOnItemClick { position ->
            if (state == 1) {
                val item = getPositionItem(position)
                item.isSelect = !item.isSelect
                notifyItemChanged(position)
            }
        }
    }

    override fun loadData() {
        mViewModel.getScorePrizes()
    }

    /** Enters (1) or leaves (0) batch-delete mode; leaving clears the selection. */
    fun setState(state: Int) {
        this.state = state
        if (state == 1) {
            deleteText.visible()
        } else {
            deleteText.gone()
            getData().forEach { it.isSelect = false }
        }
        notifyDataSetChanged()
    }

    override fun createObserver() {
        LiveEventBus.get<Any>("UPDATE_COUPON_COUNT_EVENT").observe(this, MyPrizeFragmentObserver(this, 0))
        mViewModel.uiState.observe(this, MyPrizeFragmentObserver(this, 1))
    }

    companion object {
        /** The prize counts changed elsewhere (an exchange): the page reloads. */
        @JvmStatic
        fun onCountChanged(fragment: MyPrizeFragment, count: Int?) {
            fragment.refresh()
        }

        @JvmStatic
        fun updateUiState(fragment: MyPrizeFragment, model: IntegralViewModel.IntegralUiModel) {
            model.getScorePrizes?.let { fragment.submitList(it) }
            if (model.deleteVoucher) {
                fragment.dismissLoading()
                fragment.requireContext().toast("删除成功")
                fragment.setState(0)
                // the counts and this page reload through the count event
                LiveEventBus.get<Int>("UPDATE_COUPON_COUNT_EVENT").post(0)
            }
            model.showError?.let {
                fragment.dismissLoading()
                fragment.closeHeaderOrFooter()
                fragment.requireContext().toast(it)
            }
        }
    }
}
