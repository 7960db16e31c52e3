/*
 * Lists the user's SVIP coupons so some can be picked and split into shorter coupons of a 3 or 5
 * option. buildViews sets the view model's type and condition, wires the two footer buttons and
 * loads the list. Either button goes through showDialogTip to a confirm dialog whose confirm calls
 * disassembleCard. createObserver turns each uiState into list data, a success cleanup or an error
 * toast. selectCoupon is the selection shared with the adapter.
 */
package com.cydario.me.ui.activity.vip

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.me.R
import com.cydario.me.databinding.DismantlingSvipListBottomBinding
import com.cydario.me.ui.activity.coupon.CompositeRecordActivity
import com.cydario.me.ui.viewmodule.CouponViewModel

//SVIP卡券拆解
class DismantlingSvipActivity : BaseRecyclerActivity<UserCoupon, CouponViewModel>(),
    OnRefreshLoadMoreListener {
    private val footer by lazy {
        DismantlingSvipListBottomBinding.inflate(layoutInflater)
    }
    private val adapter = DismantlingSvipAdapter(this, R.layout.item_composite_vip_coupon)
    override fun buildViews() {
        setTitle("拆解SVIP券")
        setRightActionBar(label = "拆解记录")
        mViewModel.type = CouponType.SVIP
        mViewModel.condition = 6
        setAdapter(adapter)
        setEnableRefresh(false)
        addFooter(footer.root, 68.dip2px())
        // Each footer button passes its option, which showDialogTip uses both to pick the count
        // multiplier and as the last disassembleCard argument.
        footer.firstText.doClick { showDialogTip(3) }
        footer.secondText.doClick { showDialogTip(5) }
        loadData() // refresh is off: the base loads nothing (as the exp dismantling screen does)
    }

    private fun showDialogTip(i: Int) {
        if (selectCoupon.isNotEmpty()) {
            //显示弹窗
            var s = 0
            selectCoupon.forEach {
                // Only whole years count, because of integer division, times 122 for option 3 or
                // 73 otherwise; expireDay 800 gives 2 years, so 244 for option 3 or 146 for option
                // 5, and a coupon under 365 days adds 0.
                if (i == 3) s += (it.expireDay / 365) * 122 else s += (it.expireDay / 365) * 73
            }
            showMessageBottomDialog(
                "确定用${selectCoupon.size}张SVIP会员券拆解成${s}张${i}天SVIP会员券吗？",
                getString(com.cydario.commonlib.R.string.ok),
                object : ICustomDialog {
                    override fun confirm() {
                        // The ids go as one comma-separated string, together with the coupon type
                        // and the chosen option i.
                        val myId = selectCoupon.joinToString(",") { it.id }
                        mViewModel.disassembleCard(
                            myId, mViewModel.type.type, i
                        )
                    }

                    override fun cancel() {}
                }
            )
        } else {
            toast("请选择卡券")
        }
    }


    /**
     * The adapter adds and removes items here on row clicks and reads it to restore checkboxes
     * when rows rebind.
     */
    val selectCoupon = mutableListOf<UserCoupon>()


    override fun setEmptyView() {
        addEmptyView(R.mipmap.me_kong_yhq, "暂无可拆解的SVIP券", "立即购买", click = {
            startActivity(Intent(this, VipCouponActivity::class.java))
        })
    }

    override fun loadData() {
        mViewModel.compositeVoucher(requestMap)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // The three checks are independent, so one state can load a list and also report success
        // or an error.
        mViewModel.uiState.observe(this@DismantlingSvipActivity) {
            it.voucher?.let {
                dismissLoading()
                submitList(it)
            }
            if (it.disassembleCard) {
                dismissLoading()
                toast("拆解成功")
                // The split coupons leave the shown list and the selection is emptied so the next
                // dialog starts fresh; a full notify is used because the removed rows can sit
                // anywhere in the list.
                data.removeAll(selectCoupon)
                selectCoupon.clear()
                adapter.notifyDataSetChanged()
            }

            it.showError?.let {
                dismissLoading()
                closeHeaderOrFooter()
                toast(it)
            }
        }
    }


    override fun onRightClickListener(view: View) {
        startActivity(Intent(this, CompositeRecordActivity::class.java).putExtra("type", 3))
    }

}
