/*
 * Lets the user pick phone-bill coupons whose face values add up to exactly 100 and submit them to
 * be merged into one 100 coupon. On creation it sets up the list, the counters and the buttons,
 * then asks the view model for the coupon list. Each value emitted by the view model's uiState
 * goes through applyUiState, which refills the list, clears the selection and reacts to a finished
 * merge or an error. Row clicks and applyUiState share selectCoupon and expireDay, and expireDay
 * must stay equal to the sum of parValue over selectCoupon.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityCompositeVipCouponLayoutBinding
import com.cydario.me.ui.activity.aty.IntegralLotteryActivity
import com.cydario.me.ui.viewmodule.CouponViewModel

class CompositePhoneBillActivity :
    BaseTitleActivity<ActivityCompositeVipCouponLayoutBinding, CouponViewModel>() {
    /**
     * Each row's checkbox is set from membership in selectCoupon, so a recycled row shows its own
     * coupon's state rather than the previous one's.
     */
    private val adapter = object :
        BaseQuickAdapter<UserCoupon, BaseViewHolder>(R.layout.item_composite_vip_coupon) {
        override fun convert(holder: BaseViewHolder, item: UserCoupon) {
            val tvName = holder.getView<TextView>(R.id.tvName)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val cbCheck = holder.getView<CheckBox>(R.id.cbCheck)
            val iv = holder.getView<ImageView>(R.id.ivCoupon)
            iv.setImageResource(R.mipmap.com_huafei_icon)
            tvName.text = item.mark
            cbCheck.isChecked = selectCoupon.contains(item)
            holder.itemView.setOnClickListener {
                // Only a new selection can be refused; unchecking is always allowed. Example: with
                // 80 selected, tapping a 30 coupon gives 110, so the tap toasts and changes
                // nothing.
                if (!cbCheck.isChecked && (expireDay + item.parValue) > 100) {
                    toast("只能选择100元话费券")
                    return@setOnClickListener
                }
                cbCheck.isChecked = !cbCheck.isChecked
                // The membership checks keep expireDay and selectCoupon in step, so a coupon is
                // never counted twice or subtracted when absent.
                if (cbCheck.isChecked && !selectCoupon.contains(item)) {
                    expireDay += item.parValue
                    selectCoupon.add(item)
                } else if (!cbCheck.isChecked && selectCoupon.contains(item)) {
                    expireDay -= item.parValue
                    selectCoupon.remove(item)
                }
                // Example: 2 coupons totalling 60 give the span arrays (3, 7) and (5, 10); 10
                // coupons totalling 100 give (3, 8) and (6, 12).
                val total = expireDay.toInt()
                val size = selectCoupon.size
                // Span ranges depend on how many digits the count and the total have
                vt.countText.text =
                    "已选择${size}张 共${total}元".getSpanColor(
                        arrayOf(3, size.toString().length + 6),
                        arrayOf(
                            size.toString().length + 4,
                            total.toString().length + (size.toString().length + 7)
                        )
                    )
            }
            // A positive expiresTime is shown as a formatted date; zero or a negative value is
            // shown as never expiring.
            if (item.expiresTime > 0) {
                tvTime.text = DateUtils.dateString(item.expiresTime, "yyyy.MM.dd到期")
            } else {
                tvTime.text = "有效期：永久"
            }
        }
    }

    /**
     * Running sum of the face values of the selected coupons, in the same units as parValue.
     */
    var expireDay = 0.0
    val selectCoupon = arrayListOf<UserCoupon>()
    private val listData = arrayListOf<UserCoupon>()

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            applyUiState(it)
        }
    }

    override fun onRightClickListener(view: View) {
        val intent = Intent(this, CompositeRecordActivity::class.java)
        // Type 6 is passed to the record screen as the "type" extra.
        intent.putExtra("type", 6)
        startActivity(intent)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("合成话费券")
        setRightActionBar(label = "合成记录")
        vt.nameText.text = "合成话费券"
        vt.infoText.text = "可合成100元话费券"
        vt.iconImage.setImageResource(R.mipmap.com_huafei_icon)
        // Must be set before getData, which sends mViewModel.type.type as the list condition.
        mViewModel.type = CouponType.GOODS
        vt.couponList.layoutManager = WrapContentLinearLayoutManager(this)
        vt.couponList.adapter = adapter
        // The adapter is given listData itself, so applyUiState can clear and refill that list and
        // then call notifyDataSetChanged without handing over a new list.
        adapter.setNewInstance(listData)
        vt.optionText.text = "去抽奖"
        vt.optionText.setOnClickListener {
            startActivity(Intent(this, IntegralLotteryActivity::class.java))
        }
        // Same spans as the zero case in applyUiState: one digit for the count and one for the
        // total.
        vt.countText.text = "已选择0张 共0元".getSpanColor(
            arrayOf(3, 7),
            arrayOf(5, 9)
        )
        vt.composeText.setOnClickDelayedListener {
            // The merge needs the truncated total to be exactly 100; the row check above already
            // keeps it from going higher.
            if (expireDay.toInt() != 100) {
                showMessageDialog("共需选择100元话费券", "确定", false, null)
                return@setOnClickDelayedListener
            }
            showMessageBottomDialog("确定将用" + selectCoupon.size + "张话费券合成为一张100元话费券吗?",
                "确定", object : ICustomDialog {
                    override fun confirm() {
                        mViewModel.compositeCoupon(
                            hashMapOf("cardsId" to selectCoupon.joinToString(",") {
                                it.id
                            })
                        )
                    }

                    override fun cancel() {
                    }
                })
        }
        getData()
    }

    private fun getData() {
        mViewModel.compositeCouponList(
            hashMapOf("condition" to mViewModel.type.type.toString())
        )
    }

    /**
     * A plain post is sent as a delayed post with zero delay.
     */
    override fun post(action: Runnable): Boolean {
        return postDelayed(action, 0)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        // This activity is the token, so callbacks it posts on the shared main handler can be
        // removed by that token.
        return HandlerPoster.mainHandler.postAtTime(action, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityCompositeVipCouponLayoutBinding {
        return ActivityCompositeVipCouponLayoutBinding.inflate(layoutInflater, vb.contentLayout)
    }

    /**
     * Each state field is handled on its own, so one emission can refresh the list, report a merge
     * and show an error together.
     */
    private fun CompositePhoneBillActivity.applyUiState(it: CouponViewModel.UserUiModel) {
        it.voucher?.let {
            listData.clear()
            // Only coupons whose mark contains the phone-bill keyword and whose face value is
            // below 100 can be merged.
            listData.addAll(it.filter { it.mark.contains("话费") && it.parValue < 100 })
            vt.totalCountText?.text = "话费券列表(${listData.size})"
            // The selection is cleared whenever the list is reloaded, so no selected coupon is
            // left that is missing from the new list.
            selectCoupon.clear()
            expireDay = 0.0
            vt.countText.text =
                "已选择0张 共0元".getSpanColor(
                    arrayOf(3, 7),
                    arrayOf(5, 9)
                )
            adapter.notifyDataSetChanged()
            if (listData.isEmpty()) {
                vt.emptyLayout.visible()
                vt.couponList.gone()
            } else {
                vt.couponList.visible()
                vt.emptyLayout.gone()
            }
        }
        if (it.compositeCoupon) {
            toast("合成成功")
            // The merged coupons are removed from the list right away, and getData then fetches
            // the list from the server again.
            listData.removeAll(selectCoupon)
            adapter.notifyDataSetChanged()
            getData()
        }
        it.showError?.let { msg ->
            toast(msg)
        }
    }
}
