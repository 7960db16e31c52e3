/*
 * Lists the user's VIP coupons and lets the user pick a set adding up to exactly twelve months, to
 * be combined into one SVIP coupon. getData asks CouponViewModel for VIP coupons, and the results
 * arrive through uiState in onUiStateChanged, which refills listData and resets the selection. The
 * adapter routes row taps to onItemCheckClick, which keeps selectCoupon and the running expireDay
 * total in step. The compose button checks that total before sending the selected ids to the view
 * model.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.CheckBox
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
import com.cydario.me.ui.activity.vip.VipCouponActivity
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster
import com.cydario.main.R as MainR

class CompositeVipCouponActivity : BaseTitleActivity<ActivityCompositeVipCouponLayoutBinding, CouponViewModel>() {
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * Handed to the adapter in onViewCreated and afterwards only edited in place, never
     * reassigned.
     */
    private val listData = mutableListOf<UserCoupon>()
    private val adapter = CompositeCouponAdapter(this, R.layout.item_composite_vip_coupon)
    /**
     * Sum of expireDay over selectCoupon; months are derived from it by integer division by 30.
     */
    private var expireDay = 0
    internal val selectCoupon = mutableListOf<UserCoupon>()
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * The condition sent is the view model's coupon type, which onViewCreated sets to VIP before
     * the first call.
     */
    private fun getData(){
        val map = hashMapOf<String, String>(
            "condition" to mViewModel.type.type.toString()
        )
        mViewModel.compositeCouponList(map)
    }
    override fun createObserver() {
        mViewModel.uiState.observe(this) { onUiStateChanged(it) }
    }

    override fun onRightClickListener(view: View) {
        startActivity(Intent(this, CompositeRecordActivity::class.java).putExtra("type", 2))
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("合成SVIP兑换券")
        setRightActionBar(label = "合成记录")
        mViewModel.type = CouponType.VIP
        vt.couponList.layoutManager = WrapContentLinearLayoutManager(this)
        vt.couponList.adapter = adapter
        adapter.setNewInstance(listData)
        vt.optionText.text = "立即购买"
        vt.optionText.setOnClickListener {
            startActivity(Intent(this, VipCouponActivity::class.java))
        }
        vt.countText.text = "已选择0张 共0个月".getSpanColor(arrayOf(3,7), arrayOf(5,10))
        vt.composeText.setOnClickDelayedListener {
            // Because of integer division, any total from 360 to 389 counts as twelve months; 330
            // gives 11 and blocks composing.
            if((expireDay/30) != 12){
                showMessageDialog("共需选择12个月VIP券", getString(MainR.string.determine), false, null)
                return@setOnClickDelayedListener
            }
            showMessageBottomDialog("确定将用${selectCoupon.size}张VIP券合成为一张SVIP券吗?", getString(MainR.string.determine),
                object : ICustomDialog {
                    override fun cancel() {

                    }

                    override fun confirm() {
                        // The selected ids are sent joined by commas, so ids 5, 8 and 9 become
                        // "5,8,9".
                        val map = hashMapOf<String, String>(
                            "cardsId" to selectCoupon.joinToString(",") { it.id }
                        )
                        mViewModel.compositeCoupon(map)
                    }
                })
        }
        getData()
    }

    override fun viewBindingContent(): ActivityCompositeVipCouponLayoutBinding =
        ActivityCompositeVipCouponLayoutBinding.inflate(layoutInflater, vb.contentLayout)

    override fun post(runnable: Runnable) = postDelayed(runnable,0)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long) = HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    /**
     * An unchecked box means the tap is a selection, so only that case checks the cap. With 330
     * days chosen, a 60-day coupon gives 390/30 = 13 and is refused, while a 30-day one gives 12
     * and passes.
     */
    internal fun onItemCheckClick(cbCheck: CheckBox, item: UserCoupon) {
        if(!cbCheck.isChecked && (expireDay+item.expireDay)/30 > 12){
            toast("只能选择12个月")
            return
        }
        cbCheck.isChecked = !cbCheck.isChecked
        // The contains checks keep expireDay and selectCoupon consistent even if the same coupon
        // is toggled twice in one direction.
        if(cbCheck.isChecked && !selectCoupon.contains(item)){
            expireDay+=item.expireDay
            selectCoupon.add(item)
        }else if(!cbCheck.isChecked && selectCoupon.contains(item)){
            expireDay-=item.expireDay
            selectCoupon.remove(item)
        }
        // highlights the coupon count and the month count in the summary text
        vt.countText?.text = "已选择${selectCoupon.size}张 共${expireDay/30}个月".getSpanColor(arrayOf(3,"${selectCoupon.size}".length+6),arrayOf("${selectCoupon.size}".length+4,"${selectCoupon.size}".length+8+"${expireDay/30}".length))
    }

    private fun onUiStateChanged(model: CouponViewModel.UserUiModel) {
        // A new coupon list invalidates any selection, so the selection, the total and the summary
        // text are reset along with the list.
        model.voucher?.let{
            listData.clear()
            listData.addAll(it)
            vt.totalCountText?.text = "VIP兑换券列表(${listData.size})"
            selectCoupon.clear()
            expireDay = 0
            vt.countText?.text = "已选择0张 共0个月".getSpanColor(arrayOf(3,7), arrayOf(5,10))
            adapter.notifyDataSetChanged()
            if(listData.isEmpty()){
                vt.emptyLayout.visible()
                vt.couponList.gone()
            }else{
                vt.couponList.visible()
                vt.emptyLayout.gone()
            }
        }
        // Selected coupons are dropped locally for immediate feedback, then getData reloads; the
        // reload's voucher branch is what clears selectCoupon and expireDay.
        if(model.compositeCoupon){
            toast("合成成功")
            listData.removeAll(selectCoupon)
            adapter.notifyDataSetChanged()
            getData()
        }
        model.showError?.let{
            toast(it)
        }
    }
}
