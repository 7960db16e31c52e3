/*
 * Shows the user's giftable coupons as a selectable list and then either hands the selection back
 * to the calling activity or gives the coupons away. buildViews copies the arguments into
 * CouponViewModel and picks one of three layouts: a blessing-bag footer with totals and a confirm
 * button, a P2P footer with quick-count chips, or the bare list. loadData asks the view model for
 * vouchers with give=1, and createObserver reacts to its uiState by keeping rows with give == 1,
 * restoring any preselected ids once and submitting the list. The selection lives in the view
 * model's selectCardIds, selectCount, selectTotal and selectTotalShow, which the list adapter, the
 * chip adapter and both footers read or reset.
 */
package com.cydario.me.ui.activity.coupon.fragment

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.formatToNum
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.ext.blessingBagMaxExp
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.adapter.SelectCouponAdapter
import com.cydario.me.databinding.FooterVipCountSelectLayoutBinding
import com.cydario.me.databinding.SelectBlessingBagBottomLayoutBinding
import com.cydario.me.ui.viewmodule.CouponViewModel
import kotlin.Pair
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

class SelectCouponFragment : BaseRecyclerFragment<UserCoupon, CouponViewModel>() {
    /**
     * Only inflated in blessing-bag mode; createObserver wires the totals and confirm button only
     * when this is non-null, so buildViews must have run first.
     */
    private var footer: SelectBlessingBagBottomLayoutBinding? = null
    /**
     * Built on first use, which happens in buildViews after mViewModel.type is set from the
     * arguments, so the blessing-bag EXP check sees the real type.
     */
    private val adapter: SelectCouponAdapter by lazy {
        if (isBlessingBag && mViewModel.type == CouponType.EXP) {
            SelectCouponAdapter(
                mViewModel,
                1000,
                blessingBagMaxExp
            )
        } else {
            SelectCouponAdapter(mViewModel)
        }
    }
    /**
     * Null when there are no arguments, which sends the confirm click to the default result
     * branch.
     */
    private val selectType by lazy { arguments?.getInt("selectType", 0) }

    private val isBlessingBag by lazy { arguments?.getBoolean("isBlessingBag", false) ?: false }
    /**
     * -1 means no group filter; loadData adds groupType or vipGroupType only when this has been
     * set through updateVipData.
     */
    private var vipGroupType = -1
    /**
     * Comma-joined card ids chosen earlier; kept until the first voucher result restores them,
     * then cleared.
     */
    private var ids: String? = null
    override fun buildViews() {
        arguments?.let {
            // The arguments must carry a CouponType under "type", since the cast has no fallback;
            // sessionType falls back to P2P.
            mViewModel.type = it.getSerializable("type") as CouponType
            mViewModel.sessionType = it.getString("sessionType") ?: SessionTypeEnum.P2P.value
            ids = it.getString("ids")
        }

        if (isBlessingBag) {
            footer = SelectBlessingBagBottomLayoutBinding.inflate(layoutInflater, vb.footerLayout, true)
            if (mViewModel.type == CouponType.VIP) footer?.tvExp?.gone() // as after a pick: 会员券 count cards, not experience
            addEmptyView(R.mipmap.me_kong_yhq, "暂无可使用的券")
            setAdapter(adapter)

        } else {
            // P2P mode raises limit to 50 and adds the chip row that picks several cards at once.
            if (mViewModel.sessionType == SessionTypeEnum.P2P.value) {
                limit = 50
                val fl = FooterVipCountSelectLayoutBinding.inflate(layoutInflater, vb.footerLayout, true)
                fl.mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                fl.mRecyclerView.adapter = adapterCount
                mViewModel.selectTotalShow.observe(this) {
                    // The count is read from selectCardIds on every selectTotalShow change,
                    // because the count has no LiveData of its own.
                    fl.tvSelectCount.text = "已选择${mViewModel.selectCardIds.size}张"
                }
                addEmptyView(R.mipmap.me_kong_yhq, "暂无可使用的券")
                setAdapter(adapter)

            } else {
                addEmptyView(R.mipmap.me_kong_yhq, "暂无可使用的券")
                setAdapter(adapter)
            }
        }
    }

    /**
     * Resets the view model's selection and every row's isSelect flag, so the list and the totals
     * agree again.
     */
    fun clearSelect() {
        mViewModel.clearSelect()
        for (model in adapter.data) {
            model.isSelect = false
        }
        adapter.notifyDataSetChanged()
        // The chip row exists only in P2P mode, so only then is its highlight dropped.
        if (mViewModel.sessionType == SessionTypeEnum.P2P.value) {
            adapterCount.selectIndex = -1
            adapterCount.notifyDataSetChanged()
        }
    }

    override fun createObserver() {
        footer?.run {
            mViewModel.selectTotalShow.observe(this@SelectCouponFragment) {
                // VIP coupons count cards rather than experience, so the experience total is
                // hidden for them.
                if (mViewModel.type == CouponType.VIP) {
                    tvExp.gone()
                } else {
                    tvExp.visible()
                    tvExp.text = "${it}经验值"
                }
                tvCount.text = "已选择${mViewModel.selectCardIds.size}张"
            }
            tvConfirm.doClick {
                // Type 2 gives the selected coupons to another user; any other value, or no
                // argument, returns the selection to the caller.
                when (selectType) {
                    2 -> {
                        val beName = arguments?.getString("beName")
                        val beUserId = arguments?.getString("beUserId")
                        val groupId = arguments?.getString("groupId")
                        val ids = mViewModel.selectCardIds.joinToString(",")
                        // Both the recipient and the group are needed before anything is sent; the
                        // click ends here with a toast otherwise.
                        if (beUserId.isEmptyBase() || groupId.isEmptyBase()) {
                            toast("打赏参数异常")
                            return@doClick
                        }

                        if (ids.isEmptyBase()) {
                            toast("请选择卡券")
                            return@doClick
                        }

                        // The prompt starts with four characters, so the span from 4 to 4 +
                        // total.length covers exactly the total; for "50经验券" that is 4 to 9.
                        val total = "${mViewModel.selectTotalShow.value}经验券"

                        // Confirming gives the coupons; the loading shown then is dismissed only when
                        // uiState reports giveRewardUser or showError.
                        requireContext().showMessageDialog(
                            "确定打赏${total}给“${beName}”吗？"
                                .getSpanColor(4, 4 + total.length),
                            SelectCouponFragmentGiveRewardDialog(this@SelectCouponFragment, beUserId, ids, groupId)
                        )
                    }

                    else -> {
                        val intent = Intent()
                        intent.putExtra(
                            "selectTotal",
                            if (mViewModel.type == CouponType.VIP) {
                                mViewModel.selectCardIds.size
                            } else {
                                mViewModel.selectTotalShow.value
                            }.toString()
                        )
                        intent.putExtra("cardIds", mViewModel.selectCardIds)
                        intent.putExtra("type", mViewModel.type.type)
                        intent.putExtra("size", mViewModel.selectCardIds.size)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                }
            }
        }
        mViewModel.apply {
            uiState.observe(this@SelectCouponFragment) { model ->
                if (model.showProgress) {
                    this@SelectCouponFragment.showLoading() // the screen's (the view model's own would post showProgress again)
                }

                if (model.giveRewardUser) {
                    dismissLoading()
                    toast("打赏成功")
                    requireActivity().finish()
                }

                // Each voucher result ends the loading and keeps only rows whose give is 1 before
                // submitting them.
                model.voucher?.let {
                    dismissLoading()
                    val giveList = it.filter { coupon -> coupon.give == 1 }
                    // Restore the selection passed in through the arguments once
                    if (!ids.isEmptyBase()) {
                        // Restores the earlier selection into the view model and takes the total
                        // from the "selectTotal" argument instead of adding up the rows.
                        mViewModel.selectCardIds.addAll(ids!!.split(","))
                        mViewModel.selectCount = mViewModel.selectCardIds.size
                        selectTotal = arguments?.getDouble("selectTotal", 0.0) ?: 0.0
                        mViewModel.selectTotalShow.postValue(mViewModel.selectTotal.formatToNum())
                        // Cleared so later pages or refreshes don't add the same ids again.
                        ids = null
                    }
                    submitList(giveList)
                }
                // On error the loading and any pending header or footer refresh are closed before
                // the message is shown.
                model.showError?.let {
                    dismissLoading()
                    closeHeaderOrFooter()
                    context?.toast(it)
                }
            }
        }
    }

    /**
     * Stores the group type that loadData adds to the request, then calls refresh() to load with
     * it.
     */
    fun updateVipData(vipGroupType: Int) {
        this.vipGroupType = vipGroupType
        refresh()
    }

    /**
     * Collects the rows marked isSelect; returns null with a toast when none is marked, so callers
     * must check for null.
     */
    fun getSelectCoupon(): List<UserCoupon>? {
        val selectList = mutableListOf<UserCoupon>()
        getData().forEach {
            if (it.isSelect) {
                selectList.add(it)
            }
        }
        if (selectList.isEmpty()) {
            context?.toast("请选择卡券")
            return null
        }
        return selectList

    }

    override fun setEmptyView() {
        addEmptyView(R.mipmap.me_kong_yhq, "暂无可使用的券")
    }

    /**
     * Every request carries give=1; GROUP_HOUSE sends the group as groupType, every other type as
     * vipGroupType.
     */
    override fun loadData() {
        if (vipGroupType == -1) {
            mViewModel.voucher(getRequestMap().add("give", "1"), 1)
        } else {
            if (mViewModel.type == CouponType.GROUP_HOUSE) {
                mViewModel.voucher(
                    getRequestMap().add("give", "1").add("groupType", vipGroupType.toString()),
                    1
                )
            } else {
                mViewModel.voucher(
                    getRequestMap().add("give", "1").add("vipGroupType", vipGroupType.toString()),
                    1
                )
            }

        }
    }


    /**
     * Chip choices: first is the count used when the chip is clicked, second is the label shown.
     */
    private val list by lazy {
        mutableListOf<Pair<Int, String>>(
            Pair<Int, String>(1, "1"),
            Pair<Int, String>(2, "2"),
            Pair<Int, String>(3, "3"),
            Pair<Int, String>(4, "4"),
            Pair<Int, String>(6, "6"),
            Pair<Int, String>(9, "9"),
            Pair<Int, String>(999, "999")
        )
    }
    private val adapterCount by lazy {
        FooterVipSelectCountAdapter(
            this,
            R.layout.item_vip_select_count,
            list
        )
    }
    private class FooterVipSelectCountAdapter(
        val fragment: SelectCouponFragment,
        layoutId: Int,
        data: MutableList<kotlin.Pair<Int, String>>?
    ) :

        BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(layoutId, data) {

        /**
         * Position of the highlighted chip, or -1 for none; clearSelect resets it.
         */
        var selectIndex = -1
        override fun convert(helper: BaseViewHolder, item: Pair<Int, String>) {
            val tvCount = helper.getView<TextView>(R.id.tvCount)

            with(tvCount.layoutParams) {
                // Splits the row evenly across all chips; on a 1080-pixel screen where dip2px(56)
                // is 168, each chip is (1080 - 168) / 7 = 130 pixels wide.
                this.width = (screenWidth - dip2px(56)) / (fragment.list.size)
            }
            if (selectIndex == helper.bindingAdapterPosition) {
                tvCount.setTextColor(getKtxColor(BaseR.color.white))
                tvCount.setBackgroundResource(CommonR.drawable.common_them_drawable_22)

            } else {
                tvCount.setTextColor(getKtxColor(BaseR.color.themeColor))
                tvCount.setBackgroundResource(CommonR.drawable.common_them_border_drawable_22)
            }

            tvCount.text = item.second
            tvCount.setOnClickListener {
                // Picking a chip first empties the view model's selection, so the new pick
                // replaces the old one instead of adding to it.
                selectIndex = helper.bindingAdapterPosition
                fragment.mViewModel.selectTotal = 0.00
                fragment.mViewModel.selectCount = 0
                fragment.mViewModel.selectCardIds.clear()
                // The flag is false for the first item.first rows and true for the rest; picking 3
                // on a five-row list passes false for rows 0 to 2 and true for rows 3 and 4.
                fragment.adapter.data.forEachIndexed { i, datum ->
                    fragment.adapter.itemClick(datum, i >= item.first)
                }
                fragment.adapter.notifyDataSetChanged()
                // After the rows are processed, the new count is posted on the SELECT_COUPON_COUNT
                // bus and the formatted total is posted to selectTotalShow, which updates the
                // footer text.
                LiveEventBus.get<Int>("SELECT_COUPON_COUNT").post(fragment.mViewModel.selectCount)
                fragment.mViewModel.selectTotalShow.postValue(fragment.mViewModel.selectTotal.formatToNum())
                notifyDataSetChanged()
            }
        }
    }
}
