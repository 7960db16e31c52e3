package com.cydario.me.ui.activity.coupon.fragment

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.me.R
import com.cydario.me.databinding.LiangCouponListBottomBinding
import com.cydario.me.ui.viewmodule.CouponViewModel

/**
 * The fragment is opened by this route path, so renaming it breaks navigation to the coupon list.
 */
@Route(path = "/mine/couponList")
class CouponFragment : BaseRecyclerFragment<UserCoupon, CouponViewModel>(),OnRefreshLoadMoreListener {

    // Coupon list adapter: each row's icons, texts, colours and visibility depend on the coupon type and list state
    private val adapter =
        object :
            BaseQuickAdapter<UserCoupon, BaseViewHolder>(R.layout.me_item_liang_coupon,) {

            override fun convert(holder: BaseViewHolder, item: UserCoupon) {
                val iv_image=holder.getView<ImageView>(R.id.ivImage)
                val ivGoods=holder.getView<ImageView>(R.id.ivCoupon)
                val tvName=holder.getView<TextView>(R.id.tvName)
                val tvTime=holder.getView<TextView>(R.id.tvTime)
                val tvMake=holder.getView<TextView>(R.id.tvMake)
                val tvTimeUse = holder.getView<TextView>(R.id.tvTimeUse)
                val cbSelect = holder.getView<CheckBox>(R.id.cbSelect)
                val ivImageTime = holder.getView<ImageView>(R.id.ivImageTime)



                // Rows are recycled, and only the reservation branch writes this text, so it is
                // cleared first.
                tvTimeUse.text = ""

                // ✅ 状态为 6 且有预约使用时间
                if (item.state == 6 && !item.reservationUseTime.isNullOrEmpty()) {
                    // 1️⃣ 按钮文本：撤销预约
                    tvMake.text = "撤销预约"


                    // 3️⃣ 用公共方法设置时间文本
                    RouteNavigator.setReservationUseText("将于", item.reservationUseTime, "使用",tvTimeUse)
                } else {
                    // This reads the fragment's own state field, as do the checks at 71 and 77.
                    // The visibility and image tables further down read mViewModel.state instead.
                    when (state) {
                        0 -> {
                            tvMake.text ="去使用"
                            // Clearing isSelect here keeps line 68 from showing a stale tick in
                            // this mode.
                            item.isSelect =false
                        }
                        else -> {
                            tvMake.text = "去使用"
                        }
                    }
                }

                // This must run after the state 0 reset above so the reset value is what gets
                // shown.
                cbSelect.isChecked = item.isSelect

                // ✅ 禁止点击特定条件的数据
                if (state == 1 && item.state == 6) {
                    cbSelect.isEnabled = false
                    holder.itemView.isEnabled = false
                    cbSelect.alpha = 0.5f
                }

                cbSelect.setKtxVisible(state == 1)

                // The action button appears only in the view model's unused list (0), and the
                // stamp image only in its used list (1).
                tvMake.setKtxVisible(mViewModel.state == 0)
                iv_image.setKtxVisible(mViewModel.state == 1)

                tvName.text = item.mark
                var timeMsg: String
                var isExpire = 0
                // LIANG_GROUP and GROUP_EXPANSION always show permanent validity, as does any
                // coupon with expiresTime of 0 or less.
                if (item.expiresTime > 0 && mViewModel.type != CouponType.LIANG_GROUP && mViewModel.type != CouponType.GROUP_EXPANSION) {

                    // Three days is 3 * 24 * 3600 * 1000 = 259,200,000 ms. Any coupon with less
                    // than that left, including one already past expiresTime, gets the expiry
                    // badge in the unused list.
                    if (mViewModel.state == 0 && (item.expiresTime - currentTimeMillis() <= 3 * 24 * 3600 * 1000)) {
                        ivImageTime.setImageResource(R.mipmap.ico_coupon_expire)
                        ivImageTime.visible()
                        // Setting isExpire to 1 stops the state 0 branch below from replacing this
                        // badge with the no-give icon or hiding it.
                        isExpire = 1
                    }
                    timeMsg = DateUtils.dateString(item.expiresTime, "yyyy.MM.dd到期")
                } else {
                    timeMsg = "有效期：永久"
                }

                when (mViewModel.type) {

                    CouponType.ONLY -> {
                        // 显示可修改次数
                        tvName.setPadding(0, 0, 0, dip2px(4))
                        // When the counts are null, 0 remaining and 3 total are shown, giving
                        // "可修改次数:0/3" on the first line and the expiry text on the second.
                        timeMsg = StringBuilder()
                            .append("可修改次数:${item.remainUsageCount ?: 0}/${item.usageCount ?: 3}\n")
                            .append(timeMsg)
                            .toString()
                    }
                    else -> {}
                }
                // In the used list this text is replaced at 147 or 150 by the exchange time.
                tvTime.text = timeMsg

                when (mViewModel.state) {
                    0 -> { //未使用
                        // The give flag only picks the icon when no expiry badge was set above. A
                        // give value of 0 shows the no-give icon, and any other value hides it.
                        if (isExpire == 0) {
                            if (item.give == 0) {
                                ivImageTime.setImageResource(R.mipmap.no_give_icon)
                                ivImageTime.visible()
                            } else {
                                ivImageTime.gone()
                            }
                        }
                        // Types not listed fall to the mark check: a mark containing "话费" gets
                        // that icon, and anything else gets the generic goods icon.
                        val imageGoods = when(mViewModel.type){
                            CouponType.EXP-> com.cydario.commonlib.R.mipmap.me_coupon_unused1
                            CouponType.LIANG_USER-> com.cydario.commonlib.R.mipmap.me_coupon_unused2
                            CouponType.LIANG_SERVICE-> com.cydario.commonlib.R.mipmap.me_coupon_unused4
                            CouponType.VIP,CouponType.SVIP-> com.cydario.commonlib.R.mipmap.me_coupon_unused5
                            CouponType.DISCOUNT-> com.cydario.commonlib.R.mipmap.me_coupon_unused7
                            CouponType.LIANG_GROUP->com.cydario.commonlib.R.mipmap.me_coupon_unused8
                            CouponType.LIANG_GROUP_SERVICE->com.cydario.commonlib.R.mipmap.me_coupon_unused9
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
                            else -> if (item.mark.contains("话费")) com.cydario.commonlib.R.mipmap.integral_huafei else R.mipmap.me_ico_goods_use
                        }
                        ivGoods.setImageResource(imageGoods)
                        tvName.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
                    }
                    1 -> { //已使用
                        if (mViewModel.type == CouponType.GOODS) {
                            tvTime.text = DateUtils.dateString(item.exchangeTime, "兑换时间yyyy.MM.dd")
                            iv_image.setImageResource(R.mipmap.me_ico_exchange)
                        } else {
                            tvTime.text = DateUtils.dateString(item.exchangeTime, "yyyy.MM.dd HH:mm使用")
                            iv_image.setImageResource(R.mipmap.me_ico_used)
                        }
                        val imageGoods = when(mViewModel.type){
                            CouponType.EXP-> com.cydario.commonlib.R.mipmap.me_coupon_used1
                            CouponType.LIANG_USER-> com.cydario.commonlib.R.mipmap.me_coupon_used2
                            CouponType.LIANG_SERVICE-> com.cydario.commonlib.R.mipmap.me_coupon_used4
                            CouponType.VIP,CouponType.SVIP-> com.cydario.commonlib.R.mipmap.me_coupon_used5
                            CouponType.DISCOUNT-> com.cydario.commonlib.R.mipmap.me_coupon_used7
                            CouponType.LIANG_GROUP->com.cydario.commonlib.R.mipmap.me_coupon_used8
                            // LIANG_GROUP_SERVICE shares the used4 image with LIANG_SERVICE here
                            // and in the expired table, although its unused image is unused9.
                            CouponType.LIANG_GROUP_SERVICE->com.cydario.commonlib.R.mipmap.me_coupon_used4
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
                            else -> if (item.mark.contains("话费")) com.cydario.commonlib.R.mipmap.integral_huafei_nor else  R.mipmap.me_ico_goods_use
                        }
                        ivGoods.setImageResource(imageGoods)
                        tvName.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                    }
                    else -> {
                        iv_image.setImageResource(R.mipmap.me_ico_expired)
                        // UNBIND, TASK and DYNAMIC_EXPOSURE have no entry in this table, so they
                        // fall through to the mark checks. The "watch" match ignores case, but
                        // "手表" must match exactly.
                        val imageGoods = when(mViewModel.type){
                            CouponType.EXP-> com.cydario.commonlib.R.mipmap.me_coupon_used1
                            CouponType.LIANG_USER-> com.cydario.commonlib.R.mipmap.me_coupon_used2
                            CouponType.LIANG_SERVICE-> com.cydario.commonlib.R.mipmap.me_coupon_used4
                            CouponType.VIP,CouponType.SVIP-> com.cydario.commonlib.R.mipmap.me_coupon_used5
                            CouponType.DISCOUNT-> com.cydario.commonlib.R.mipmap.me_coupon_used7
                            CouponType.LIANG_GROUP->com.cydario.commonlib.R.mipmap.me_coupon_used8
                            CouponType.LIANG_GROUP_SERVICE->com.cydario.commonlib.R.mipmap.me_coupon_used4
                            CouponType.ONLY -> com.cydario.commonlib.R.mipmap.me_coupon_used10
                            CouponType.GROUP_HOUSE -> com.cydario.commonlib.R.mipmap.me_coupon_used11
                            CouponType.EXPOSURE -> com.cydario.commonlib.R.mipmap.me_coupon_used12
                            CouponType.GROUP_ACTIVE -> com.cydario.commonlib.R.mipmap.me_coupon_used13
                            CouponType.GROUP_RECOMMEND -> com.cydario.commonlib.R.mipmap.me_coupon_used14
                            CouponType.GROUP_EXPANSION -> com.cydario.commonlib.R.mipmap.me_coupon_used15
                            CouponType.LEVEL -> com.cydario.commonlib.R.mipmap.me_coupon_used16
                            CouponType.CHANGE_BIND -> com.cydario.commonlib.R.mipmap.me_coupon_used17
                            else -> if (item.mark.contains("话费")) com.cydario.commonlib.R.mipmap.integral_huafei_nor else if (item.mark.contains("手表") || item.mark.lowercase().contains("watch")){
                                R.mipmap.me_ico_watch_use
                            }else {
                                R.mipmap.me_ico_goods_use
                            }
                        }
                        ivGoods.setImageResource(imageGoods)
                        tvName.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                    }
                }
            }
        }
    /**
     * A value of 1 shows the selection checkboxes, and rows with item state 6 are disabled in that
     * mode.
     */
    private var state = 0
    private var optionText="暂无可使用的券"
    private var vipGroupType = -1
    private var click: (()-> Unit)? = null
    private var footer: LiangCouponListBottomBinding? = null
    private var emptyText: String? = null

}
