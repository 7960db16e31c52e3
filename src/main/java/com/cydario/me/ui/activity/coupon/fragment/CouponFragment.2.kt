package com.cydario.me.ui.activity.coupon.fragment

import android.content.Intent
import android.view.View
import app.routing.AppHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.databinding.LiangCouponListBottomBinding
import com.cydario.me.ui.viewmodule.CouponViewModel
import com.cydario.me.view.ReservationDialog

/**
 * 卡券列表
 */
@Route(path = "/mine/couponList")
class CouponFragment : BaseRecyclerFragment<UserCoupon, CouponViewModel>(),
    OnRefreshLoadMoreListener {
    private val adapter = CouponAdapter()

    private var footer: LiangCouponListBottomBinding? = null

    /**
     * 0 默认状态
     * 1 选中关闭状态状态
     */
    private var state: Int = 0

    override fun createFooter(): View {
        val footer = LiangCouponListBottomBinding.inflate(layoutInflater)
        this.footer = footer
        return footer.root
    }

    override fun buildViews() {
        setEmptyIcon(R.mipmap.ic_default_ticket)
        setEmptyText("暂无卡券")
        setAdapter(adapter)
        setOnRefreshLoadMoreListener(this)

        // The listeners below, including the item-child listener, are attached only when
        // createFooter has already stored the binding; if footer is still null here, no click
        // handling is wired at all.
        footer?.apply {
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val model = adapter.getItem(position) as UserCoupon
                when (view.id) {
                    R.id.btLiangCouponUse -> {
                        CouponCallback().useCoupon(this@CouponFragment, model)
                    }

                    R.id.ivLiangCouponSelect -> {
                        // The flag is flipped before counting, so the sums below already include
                        // this tap.
                        model.isSelect = !model.isSelect
                        if (mViewModel.type == CouponType.EXP) {
                            countExp(model)
                        } else {
                            countActive(model)
                        }
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            cbSelectAll.setOnClickListener {
                data.forEach {
                    // Every item copies the checkbox state as it stands after the click.
                    it.isSelect = footer?.cbSelectAll?.isChecked ?: false
                }
                notifyDataSetChanged()
                footer?.cbSelectAll?.text = getString(
                    if (footer?.cbSelectAll?.isChecked == true) R.string.select_all_cancel else R.string.select_all
                )
            }

            tvSubscribe.clicks("去订阅"){
                state = 1
                footer?.tvSubscribe?.gone()
                footer?.llGroupActiveBottom?.visible()
                footer?.tvTotal?.gone()
                // Selection mode starts with an empty count against the 20-coupon limit.
                footer?.tvSelectCount?.text = "选择(0/20)"
                adapter.notifyDataSetChanged()
            }

            tvCancel.clicks {
                if (mViewModel.type == CouponType.EXP) {
                    cancelSelectExp()
                    adapter.notifyDataSetChanged()
                } else {
                    cancelSelectGroupActive()
                }
            }

            tvConfirm.clicks {
                val ids = getSelectIds()

                if (ids.isEmptyBase()) {
                    toast("请选择卡券")
                    return@clicks
                }

                if (mViewModel.type == CouponType.GROUP_ACTIVE) {
                    // The "account" argument is passed on as the group code; a blank or missing
                    // value sends the user to pick a group first.
                    val account = arguments?.getString("account")

                    if (account.isNullOrBlank()) {
                        AppHelper.getInstance().build("/main/GroupList")
                            .withInt("type", 2)
                            .navigation(requireActivity(), 100)
                    } else {
                        tipUserGroupActive(ids, account)
                    }
                } else {
                    // 订阅
                    XPopup.Builder(requireContext())
                        .asCustom(ReservationDialog(requireContext(), ReservationCallback(this@CouponFragment, ids)))
                        .show()
                }
            }
        }
    }

    override fun createObserver() {
        addLiveBusListener(LiveM.watchCouponOperateActionEvent()) { refresh() }
        mViewModel.apply {
            userUiModel.observe(this@CouponFragment) { model ->
                model.voucher?.let {
                    dismissLoading()
                    submitList(it)
                    // Only coupons of type ONLY outside selection mode drive the buy button; other
                    // types report the list size unless the update came from a dialog.
                    if (type == CouponType.ONLY && state == 0) {
                        LiveEventBus.get<Boolean>("show_buy_btn_event").post(this@CouponFragment.size > 0)
                    } else if (!model.isDialog) {
                        LiveEventBus.get<Int>("UPDATE_COUPON_COUNT_EVENT").post(it.size)
                    }
                }

                if (model.deleteVoucher) {
                    dismissLoading()
                    toast("删除成功")
                    footer?.cbSelectAll?.isChecked = false
                    // Paging restarts at offset 1, so the reload replaces the list rather than
                    // appending a page.
                    mViewModel.offset = 1
                    loadData()
                }

                // After a reservation, reload from the first page and leave experience-selection
                // mode.
                if (model.reservationUseExpCoupon) {
                    dismissLoading()
                    mViewModel.offset = 1
                    loadData()
                    cancelSelectExp()
                }

                if (model.useBatchCoupon) {
                    dismissLoading()
                    toast("使用成功")
                    mViewModel.offset = 1
                    loadData()
                    if (mViewModel.type == CouponType.EXP) {
                        cancelSelectExp()
                    } else {
                        cancelSelectGroupActive()
                    }
                }

                model.showError?.let {
                    dismissLoading()
                    closeHeaderOrFooter()
                    toast(it)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMore()
    }

    override fun loadData() {
        mViewModel.couponList()
    }

    override fun onSubmitLoadMoreData(data: MutableList<UserCoupon>, submitList: HashSet<UserCoupon>) {
    }

    override fun onSubmitRefreshData(data: MutableList<UserCoupon>, submitList: HashSet<UserCoupon>) {

        // A refresh while in selection mode (state 1) leaves that mode and hides the group-active
        // bar instead of posting the buy-button event.
        if (state == 0) {
            if (mViewModel.type == CouponType.ONLY && mViewModel.state == 0) {
                LiveEventBus.get<Boolean>("show_buy_btn_event").post(adapter.size > 0)
            }
        } else {
            state = 0
            footer?.llGroupActiveBottom?.gone()
        }
    }

    /**
     * 选中
     */
    private fun countExp(model: UserCoupon) {
        var total = 0.0

        data.forEach {
            if (it.isSelect) {
                total += it.parValue
            }
        }

        var ids = ""
        // Only the tapped coupon's id is posted, and only when the selected par values sum above
        // zero. For example, selections worth 5.0 and 3.0 give a total of 8.0.
        if (total > 0) {
            ids = model.id.toString()
        }
        footer?.run {
            tvConfirm.text = "共${NumberFormatUtils.format(total)}优惠券"

            // The confirm and subscribe buttons are shown in turn, never together.
            tvConfirm.setKtxVisible(total > 0)
            tvSubscribe.setKtxVisible(total <= 0)
        }

        LiveEventBus.get<String>(Config.KEY.SHOW_USE_EXP_COUPON_BTN_EVENT)
            .post(ids)
    }

    private fun cancelSelectExp() {
        state = 0
        footer?.llExpBottom?.gone()
        LiveEventBus.get<Boolean>("show_buy_btn_event").post(true)
    }

    /**
     * 拼团卡选中
     */
    private fun countActive(model: UserCoupon) {
        var size = 0
        var total = 0.0

        data.forEach {
            if (it.isSelect) {
                total += it.parValue
                size++
            }
        }

        // size already counts this tap, so a 21st selection is undone and its value subtracted.
        // For example, with 20 chosen, tapping another gives size 21, which is reverted and shown
        // as "选择(20/20)".
        if (model.isSelect && size > 20) {
            total -= model.parValue
            model.isSelect = false
            toast("最多选择20张")
            notifyDataSetChanged()
            size = 20
        }

        footer?.tvTotal?.setKtxVisible(size > 0)
        if (mViewModel.type == CouponType.EXP) {
            footer?.tvTotal?.text = "共${NumberFormatUtils.format(total)}经验"

        } else {
            footer?.tvTotal?.text = "共${NumberFormatUtils.format(total)}活跃"
        }
        footer?.tvSelectCount?.text = "选择($size/20)"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used when opening "/main/GroupList" without an account, so
        // returning from that screen clears the selection and reloads.
        if (requestCode == 100) {
            cancelSelectGroupActive()
            refresh()
        }
    }

    private fun tipUserGroupActive(ids: String, groupId: String) {
        // The lambda given to TipDialog is what issues the batch use, with the group code as the
        // active type.
        TipDialog(requireContext()) {
            mViewModel.useBatchCoupon(context = requireContext(), userCouponIds = ids, activeTypeOrGroupCode = groupId, null)
        }.setContent("是否确定使用以下卡券？\n").show()
    }

    private fun cancelSelectGroupActive() {
        state = 0
        footer?.llGroupActiveBottom?.gone()
        footer?.tvSubscribe?.visible()
        // Clearing flags on every item keeps the counter and the checkboxes at zero together.
        data.forEach {
            it.isSelect = false
        }
        footer?.tvTotal?.text = ""
        footer?.tvSelectCount?.text = "选择(0/20)"
        notifyDataSetChanged()
    }

    /**
     * 指定活动时间
     */
    private fun selectTime(time: String) {
        if (mViewModel.type == CouponType.ONLY) {

        } else {

        }
    }

    private fun getSelectIds(): String {
        val selectData = data.filter { it.isSelect }
        // Selected ids are comma-joined, e.g. "3,7,12"; with nothing selected, the empty result is
        // rejected on confirm.
        return selectData.joinToString(",") {
            it.id.toString()
        }
    }
}
