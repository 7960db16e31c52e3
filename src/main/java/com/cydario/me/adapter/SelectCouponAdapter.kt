/*
 * Lists UserCoupon rows with a checkbox, validity text, a badge and an image picked from the view
 * model's coupon type and state. The selection count, face-value total and chosen ids live in the
 * shared CouponViewModel, so they survive row recycling and are read back in convert. itemClick
 * changes them; the row click then flips the checkbox and publishes the new count on LiveEventBus
 * and the formatted total through selectTotalShow.
 */
package com.cydario.me.adapter

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.getNumFormat
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.CouponViewModel
import java.util.Locale

/**
 * maxCount caps how many coupons may be selected at once; max caps the selected face-value total,
 * and 0 or less turns that cap off.
 */
class SelectCouponAdapter(val mViewModel: CouponViewModel, private val maxCount:Int=100, private var max:Double = 0.0) :
    BaseQuickAdapter<UserCoupon, BaseViewHolder>(R.layout.me_item_liang_coupon, null) {

    /**
     * Toggles item away from the state isChecked reports and returns true, or returns false with
     * nothing changed when a limit blocks selecting; unchecking is never blocked.
     */
    fun itemClick(item: UserCoupon, isChecked: Boolean, isSingle: Boolean = false):Boolean{
        // The count is checked before adding, so with maxCount 100 the 101st pick is refused while
        // 100 are already held.
        if (!isChecked && mViewModel.selectCount >= maxCount) {
            context.toast("单次最多可选${maxCount}张")
            return false
        }
        // E.g. max 50, selectTotal 40 and parValue 20 gives 60 > 50, so the pick is refused; a
        // total landing exactly on max is allowed.
        if (!isChecked && max>0 && mViewModel.selectTotal + item.parValue > max){
            context.toast("面额不能大于$max")
            return false
        }
        // isSelect takes the new state even on an uncheck with isSingle false, where the view
        // model's figures stay unchanged.
        item.isSelect = !isChecked
        if (item.isSelect){
            mViewModel.selectTotal += item.parValue
            mViewModel.selectCount++
            mViewModel.selectCardIds.add(item.id)
        } else if (isSingle) {
            // 取消选中时仅单项点击才扣减统计
            mViewModel.selectTotal -= item.parValue
            mViewModel.selectCount--
            mViewModel.selectCardIds.remove(item.id)
        }
        return true
    }

    override fun convert(holder: BaseViewHolder, item: UserCoupon) {
        val ivCoupon = holder.getView<ImageView>(R.id.ivCoupon)
        val ivTime = holder.getView<ImageView>(R.id.ivImageTime)
        val tvName = holder.getView<TextView>(R.id.tvName)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val cbCheck = holder.getView<CheckBox>(R.id.cbCheck)
        tvName.text=item.mark
        cbCheck.visible()
        // Checked if either the item flag or the view model's id list says so, so a row rebinds as
        // checked even after isSelect is cleared while its id remains.
        cbCheck.isChecked = item.isSelect || mViewModel.selectCardIds.contains(item.id)
        holder.itemView.setOnClickListener {
            // The checkbox's current state is passed as the state before the tap, and it is
            // flipped only when itemClick accepts the change, keeping the box and the view model
            // in step.
            if (itemClick(item, cbCheck.isChecked, true)){
                cbCheck.isChecked = !cbCheck.isChecked
                // The count goes out on the SELECT_COUPON_COUNT event, and the total is formatted
                // with getNumFormat before posting to selectTotalShow.
                LiveEventBus.get<Int>("SELECT_COUPON_COUNT").post(mViewModel.selectCount)
                mViewModel.selectTotalShow.postValue(getNumFormat(mViewModel.selectTotal))
            }
        }
        // Default visibility from give; each branch below sets ivTime visible or gone again,
        // overriding it.
        ivTime.setKtxVisible(item.give!=1)
        when {
            // Permanent validity is checked first: any non-positive expiresTime, and every
            // LIANG_GROUP or GROUP_EXPANSION coupon regardless of its date.
            item.expiresTime<=0 || mViewModel.type == CouponType.LIANG_GROUP || mViewModel.type == CouponType.GROUP_EXPANSION -> {
                tvTime.text = "有效期：永久"
                if(item.give == 0){  //赠送标识
                    ivTime.setImageResource(R.mipmap.no_give_icon)
                    ivTime.visible()
                }else{
                    ivTime.gone()
                }
            }
            // The threshold is 259,200,000, three days in milliseconds, and any already-past time
            // also matches because the difference is negative; e.g. two days left gives
            // 172,800,000 and shows the expiry icon whatever give is.
            item.expiresTime-currentTimeMillis() <= 3*24*60*60*1000 ->{
                tvTime.text = DateUtils.dateString(item.expiresTime, "yyyy.MM.dd到期")
                ivTime.visible()
                ivTime.setImageResource(R.mipmap.ico_coupon_expire)
            }
            else -> {
                tvTime.text = DateUtils.dateString(item.expiresTime, "yyyy.MM.dd到期")
                if(item.give == 0){  //赠送标识
                    ivTime.setImageResource(R.mipmap.no_give_icon)
                    ivTime.visible()
                }else{
                    ivTime.gone()
                }

            }
        }
        // State 0 takes the unused image set and color_333333 for the name; any other state takes
        // the used set and color_999999.
        if (mViewModel.state == 0){
            val resid = when(mViewModel.type){
                CouponType.EXP -> com.cydario.commonlib.R.mipmap.me_coupon_unused1
                CouponType.LIANG_USER -> com.cydario.commonlib.R.mipmap.me_coupon_unused2
                CouponType.LIANG_SERVICE -> com.cydario.commonlib.R.mipmap.me_coupon_unused4
                CouponType.DISCOUNT -> com.cydario.commonlib.R.mipmap.me_coupon_unused7
                CouponType.LIANG_GROUP -> com.cydario.commonlib.R.mipmap.me_coupon_unused8
                CouponType.LIANG_GROUP_SERVICE -> com.cydario.commonlib.R.mipmap.me_coupon_unused9
                CouponType.ONLY -> com.cydario.commonlib.R.mipmap.me_coupon_unused10
                CouponType.GROUP_HOUSE -> com.cydario.commonlib.R.mipmap.me_coupon_unused11
                CouponType.EXPOSURE -> com.cydario.commonlib.R.mipmap.me_coupon_unused12
                CouponType.GROUP_ACTIVE -> com.cydario.commonlib.R.mipmap.me_coupon_unused13
                CouponType.GROUP_RECOMMEND -> com.cydario.commonlib.R.mipmap.me_coupon_unused14
                CouponType.GROUP_EXPANSION -> com.cydario.commonlib.R.mipmap.me_coupon_unused15
                CouponType.LEVEL -> com.cydario.commonlib.R.mipmap.me_coupon_unused16
                CouponType.CHANGE_BIND -> com.cydario.commonlib.R.mipmap.me_coupon_unused17
                CouponType.UNBIND -> com.cydario.commonlib.R.mipmap.me_coupon_unused18
                CouponType.TASK -> com.cydario.commonlib.R.mipmap.me_coupon_unused19
                CouponType.DYNAMIC_EXPOSURE -> com.cydario.commonlib.R.mipmap.me_coupon_unused20
                // GOODS coupons choose by substrings of mark instead of by type, tested in order,
                // with the watch test also matching "watch" in any case under the default locale.
                CouponType.GOODS -> {
                    when {
                        item.mark.contains("话费") -> com.cydario.commonlib.R.mipmap.integral_huafei
                        item.mark.contains("手表") || item.mark.lowercase(Locale.getDefault()).contains("watch") -> R.mipmap.me_ico_watch_unused
                        else -> R.mipmap.me_ico_goods_use
                    }
                }
                else -> com.cydario.commonlib.R.mipmap.me_coupon_unused5
            }
            ivCoupon.setImageResource(resid)
            tvName.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))

        }else {
            val resid = when(mViewModel.type){
                CouponType.EXP -> com.cydario.commonlib.R.mipmap.me_coupon_used1
                CouponType.LIANG_USER -> com.cydario.commonlib.R.mipmap.me_coupon_used2
                CouponType.LIANG_SERVICE -> com.cydario.commonlib.R.mipmap.me_coupon_used4
                CouponType.DISCOUNT -> com.cydario.commonlib.R.mipmap.me_coupon_used7
                CouponType.LIANG_GROUP -> com.cydario.commonlib.R.mipmap.me_coupon_used8
                // Here LIANG_GROUP_SERVICE shares the used image of LIANG_SERVICE, unlike the
                // unused set, where it has its own image.
                CouponType.LIANG_GROUP_SERVICE -> com.cydario.commonlib.R.mipmap.me_coupon_used4
                CouponType.ONLY -> com.cydario.commonlib.R.mipmap.me_coupon_used10
                CouponType.GROUP_HOUSE -> com.cydario.commonlib.R.mipmap.me_coupon_used11
                CouponType.EXPOSURE -> com.cydario.commonlib.R.mipmap.me_coupon_used12
                CouponType.GROUP_ACTIVE -> com.cydario.commonlib.R.mipmap.me_coupon_used13
                CouponType.GROUP_RECOMMEND -> com.cydario.commonlib.R.mipmap.me_coupon_used14
                CouponType.GROUP_EXPANSION -> com.cydario.commonlib.R.mipmap.me_coupon_used15
                CouponType.LEVEL -> com.cydario.commonlib.R.mipmap.me_coupon_used16
                CouponType.CHANGE_BIND -> com.cydario.commonlib.R.mipmap.me_coupon_used17
                CouponType.UNBIND -> com.cydario.commonlib.R.mipmap.me_coupon_used18
                CouponType.TASK -> com.cydario.commonlib.R.mipmap.me_coupon_used19
                CouponType.DYNAMIC_EXPOSURE -> com.cydario.commonlib.R.mipmap.me_coupon_used20
                CouponType.GOODS -> {
                    when {
                        item.mark.contains("话费") -> com.cydario.commonlib.R.mipmap.integral_huafei_nor
                        item.mark.contains("手表") || item.mark.lowercase(Locale.getDefault()).contains("watch") -> R.mipmap.me_ico_watch_use
                        else -> R.mipmap.me_ico_goods_use
                    }
                }
                else -> com.cydario.commonlib.R.mipmap.me_coupon_used5
            }
            ivCoupon.setImageResource(resid)
            tvName.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
        }
    }
}
