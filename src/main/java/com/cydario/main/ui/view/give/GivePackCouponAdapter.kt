/*
 * Binds each coupon of a pack into a list row: an icon, the coupon's mark as its name, and an
 * expiry line. The icon depends not on the row's coupon but on the owning popup's claim state and
 * on the card type of the popup's pack attachment. So every row in one pack shows the same icon,
 * and the popup must call notifyDataSetChanged after changing its state.
 */
package com.cydario.main.ui.view.give

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.main.R

class GivePackCouponAdapter(private val owner: GivePackCouponPop, layoutId: Int, list: MutableList<UserCoupon>) :
    BaseQuickAdapter<UserCoupon, BaseViewHolder>(layoutId, list) {
    override fun convert(holder: BaseViewHolder, item: UserCoupon) {
        val ivCoupon = holder.getView<ImageView>(R.id.ivCoupon)
        // Claim state 1 (not claimed yet) picks the unused artwork; every other state, including
        // claimed, returned and expired, picks the used artwork.
        ivCoupon.setImageResource(when (owner.giveState) {
            1 -> {
                // A missing attachment falls back to type value 1; a value that typeOfValue maps
                // to none of the listed types gets the fallback image in the else branch.
                when (CouponType.typeOfValue(owner.att?.cardType ?: 1)) {
                    CouponType.EXP -> mipmap.me_coupon_unused1
                    CouponType.LIANG_USER -> mipmap.me_coupon_unused2
                    CouponType.LIANG_SERVICE -> mipmap.me_coupon_unused4
                    CouponType.VIP -> mipmap.me_coupon_unused5
                    CouponType.SVIP -> mipmap.me_coupon_unused5
                    CouponType.DISCOUNT -> mipmap.me_coupon_unused7
                    CouponType.LIANG_GROUP -> mipmap.me_coupon_unused8
                    CouponType.LIANG_GROUP_SERVICE -> mipmap.me_coupon_unused9
                    CouponType.ONLY -> mipmap.me_coupon_unused10
                    CouponType.GROUP_HOUSE -> mipmap.me_coupon_unused11
                    CouponType.EXPOSURE -> mipmap.me_coupon_unused12
                    CouponType.GROUP_ACTIVE -> mipmap.me_coupon_unused13
                    CouponType.GROUP_RECOMMEND -> mipmap.me_coupon_unused14
                    CouponType.GROUP_EXPANSION -> mipmap.me_coupon_unused15
                    CouponType.LEVEL -> mipmap.me_coupon_unused16
                    CouponType.CHANGE_BIND -> mipmap.me_coupon_unused17
                    CouponType.UNBIND -> mipmap.me_coupon_unused18
                    CouponType.TASK -> mipmap.me_coupon_unused19
                    CouponType.DYNAMIC_EXPOSURE -> mipmap.me_coupon_unused20
                    else -> mipmap.integral_huafei
                }
            }

            else -> {
                // Same card-type lookup as above, with the used-style images; VIP and SVIP share
                // one image in both branches.
                when (CouponType.typeOfValue(owner.att?.cardType ?: 1)) {
                    CouponType.EXP -> mipmap.me_coupon_used1
                    CouponType.LIANG_USER -> mipmap.me_coupon_used2
                    CouponType.LIANG_SERVICE -> mipmap.me_coupon_used4
                    CouponType.VIP -> mipmap.me_coupon_used5
                    CouponType.SVIP -> mipmap.me_coupon_used5
                    CouponType.DISCOUNT -> mipmap.me_coupon_used7
                    CouponType.LIANG_GROUP -> mipmap.me_coupon_used8
                    CouponType.LIANG_GROUP_SERVICE -> mipmap.me_coupon_used4
                    CouponType.ONLY -> mipmap.me_coupon_used10
                    CouponType.GROUP_HOUSE -> mipmap.me_coupon_used11
                    CouponType.EXPOSURE -> mipmap.me_coupon_used12
                    CouponType.GROUP_ACTIVE -> mipmap.me_coupon_used13
                    CouponType.GROUP_RECOMMEND -> mipmap.me_coupon_used14
                    CouponType.GROUP_EXPANSION -> mipmap.me_coupon_used15
                    CouponType.LEVEL -> mipmap.me_coupon_used16
                    CouponType.CHANGE_BIND -> mipmap.me_coupon_used17
                    CouponType.UNBIND -> mipmap.me_coupon_used18
                    CouponType.TASK -> mipmap.me_coupon_used19
                    CouponType.DYNAMIC_EXPOSURE -> mipmap.me_coupon_used20
                    else -> mipmap.integral_huafei_nor
                }
            }
        })

        // The row title comes from the coupon's mark field, not from its type.
        holder.getView<TextView>(R.id.tvName).text = item.mark

        val tvTime = holder.getView<TextView>(R.id.tvTime)

        item.expiresTime
        // An expiry of zero or below is treated as no expiry and shows the permanent-validity
        // text; a positive value is formatted by DateUtils with a date pattern that ends in the
        // expiry suffix.
        if (item.expiresTime > 0) {
            tvTime.text = DateUtils.dateString(item.expiresTime, "yyyy.MM.dd到期")
        } else {
            tvTime.text = "有效期：永久"
        }
    }

}
