/*
 * Lists the user's coupons that can be exchanged for coins, lets the user tick up to ten of them,
 * and exchanges the ticked ones after a bottom-dialog confirmation. buildViews sets up the list
 * and a footer button, then loadData asks the view model for the coupons. createObserver sends
 * every uiState update to handleUiState, which either fills the list, removes exchanged coupons
 * after a successful exchange, or shows an error. The adapter and the activity share selectCoupon:
 * row taps add and remove entries, the dialog sums and joins them, and a successful exchange
 * clears them.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.help.dip2px
import com.cydario.commonlib.R as commonlibR
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R as mainR
import com.cydario.me.R
import com.cydario.me.databinding.DismantlingSvipListBottomBinding
import com.cydario.me.ui.viewmodule.CouponViewModel

class CouponExtCoinActivity : BaseRecyclerActivity<UserCoupon, CouponViewModel>(),
    OnRefreshLoadMoreListener {

    /**
     * Matching here is by contains/remove, so it follows UserCoupon equality, and the checks in
     * onCouponCheckClick keep any coupon from being added twice.
     */
    private val selectCoupon = ArrayList<UserCoupon>()
    /**
     * Lazy, so the binding is inflated only when buildViews first touches footer, once
     * layoutInflater is usable.
     */
    private val footer by lazy { DismantlingSvipListBottomBinding.inflate(layoutInflater) }
    /**
     * The adapter is given the activity so its row clicks can read and change selectCoupon.
     */
    private val adapter = CouponAdapter(this, R.layout.item_composite_vip_coupon)

    private class CouponAdapter(
        private val activity: CouponExtCoinActivity,
        layoutResId: Int
    ) : BaseQuickAdapter<UserCoupon, BaseViewHolder>(layoutResId) {
        // Checkbox state is worked out again from selectCoupon on every bind, because recycled row
        // views would otherwise show another coupon's tick.
        override fun convert(holder: BaseViewHolder, item: UserCoupon) {
            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val cbChecked = holder.getView<CheckBox>(R.id.cbCheck)
            val ivCoupon = holder.getView<ImageView>(R.id.ivCoupon)
            tvName.text = item.mark
            // Any cardType not listed, such as 3 or 4, falls back to the same image as type 1;
            // types 2 and 9 share one image, and 5 and 6 share another.
            when (item.cardType) {
                1 -> ivCoupon.setImageResource(commonlibR.mipmap.me_coupon_unused1)
                2 -> ivCoupon.setImageResource(commonlibR.mipmap.me_coupon_unused9)
                5,
                6 -> ivCoupon.setImageResource(commonlibR.mipmap.me_coupon_unused5)

                7 -> ivCoupon.setImageResource(commonlibR.mipmap.me_coupon_unused7)
                8 -> ivCoupon.setImageResource(commonlibR.mipmap.me_coupon_unused8)
                9 -> ivCoupon.setImageResource(commonlibR.mipmap.me_coupon_unused9)
                10 -> ivCoupon.setImageResource(commonlibR.mipmap.me_coupon_unused10)
                else -> ivCoupon.setImageResource(commonlibR.mipmap.me_coupon_unused1)
            }
            cbChecked.isChecked = activity.selectCoupon.contains(item)
            // The whole row toggles selection, not only the checkbox, and the listener is
            // reattached on each bind so it captures the current item.
            holder.itemView.setOnClickListener { v -> onCouponCheckClick(cbChecked, activity, item, v) }
            // A value of zero or below is shown as permanent; any positive time is formatted with
            // the date pattern.
            if (item.expiresTime > 0) {
                tvTime.text = DateUtils.dateString(item.expiresTime, "yyyy.MM.dd到期")
            } else {
                tvTime.text = "有效期：永久"
            }
        }

        private fun onCouponCheckClick(
            cbChecked: CheckBox,
            activity: CouponExtCoinActivity,
            item: UserCoupon,
            v: View
        ) {
            // The box is flipped first, and selectCoupon is then brought in line with the new
            // state.
            cbChecked.isChecked = !cbChecked.isChecked
            if (cbChecked.isChecked && !activity.selectCoupon.contains(item)) {
                // at most 10 coupons can be selected at once
                if (activity.selectCoupon.size >= 10) {
                    // The box was already flipped on, so it is unchecked again and the item is not
                    // added; with ten selected, an eleventh tap only shows the toast and the count
                    // stays at ten.
                    activity.toast("最多选择10张")
                    cbChecked.isChecked = false
                    return
                }
                activity.selectCoupon.add(item)
            } else if (!cbChecked.isChecked && activity.selectCoupon.contains(item)) {
                activity.selectCoupon.remove(item)
            }
        }
    }

    private fun showDialogTip() {
        if (selectCoupon.isNotEmpty()) {
            // For example, coupons worth 5, 5 and 10 coins give 20.0, which is formatted for the
            // confirmation text.
            val totalCoin = selectCoupon.sumOf { it.coinNum.toDouble() }
            val content = "确定将所选卡券兑换成${NumberFormatUtils.format(totalCoin)}鸥币吗？"
            showMessageBottomDialog(
                content,
                getString(mainR.string.determine),
                object : ICustomDialog {
                    // Cancelling keeps the current selection.
                    override fun cancel() {
                    }

                    override fun confirm() {
                        // For example, ids "a" and "b" become "a,b". The selection is not cleared
                        // here; handleUiState clears it after the exchange succeeds.
                        val couponIds = selectCoupon.joinToString(",") { it.id }
                        mViewModel.exchangeCoinNum(couponIds)
                    }
                })
        } else {
            toast("请选择卡券")
        }
    }

    override fun buildViews() {
        setTitle("卡券兑换")
        setRightActionBar(null, "兑换记录/说明")
        // Pull-to-refresh is turned off for this list.
        setEnableRefresh(false)
        setAdapter(adapter)
        // Footer height is 68dp; secondText is hidden below so only the exchange button shows.
        addFooter(footer.root, dip2px(68))
        footer.firstText.text = "兑换鸥币"
        footer.firstText.doClick { showDialogTip() }
        footer.secondText.gone()
        loadData()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    override fun loadData() {
        mViewModel.compositeVoucher(requestMap)
    }

    companion object {
        /**
         * Each field is checked on its own, so a single update can run more than one branch.
         */
        private fun handleUiState(activity: CouponExtCoinActivity, model: CouponViewModel.UserUiModel) = model.run {
            model.voucher?.run {
                activity.dismissLoading()
                activity.submitList(this)
            }
            // Runs only when the flag is true. It removes the exchanged coupons from the list
            // data, empties the selection, and redraws every row so no tick is left behind.
            model.exchangeCoinNum.takeIf { it }?.run {
                activity.dismissLoading()
                activity.toast("兑换成功，可在我的鸥币中查看")
                activity.data.removeAll(activity.selectCoupon)
                activity.selectCoupon.clear()
                activity.adapter.notifyDataSetChanged()
            }
            // Also closes any refresh or load-more indicator before the message is shown.
            model.showError?.run {
                activity.dismissLoading()
                activity.closeHeaderOrFooter()
                activity.toast(this)
            }
        }
    }

    override fun setEmptyView() {
        addEmptyView(R.mipmap.me_kong_yhq, "暂无可兑换的卡券")
    }

    override fun onRightClickListener(view: View) {
        val intent = Intent(this, CompositeRecordActivity::class.java)
        // Opens the record screen with type 4.
        intent.putExtra("type", 4)
        startActivity(intent)
    }
}
