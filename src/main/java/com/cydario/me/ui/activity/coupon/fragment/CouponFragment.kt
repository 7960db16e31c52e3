/*
 * Shows one paged list of the user's coupons for a single CouponType and list state, both read
 * from the fragment arguments, and lets the user use, reserve, batch-use or delete them. In row
 * rendering, list state 0 is unused, 1 is used and any other value is expired. Requests go through
 * CouponViewModel.voucher with the base class's request map, and every answer comes back in
 * handleUserUiModel, which fills the list and reloads from page 1 after each change. Two counters
 * drive the screen: mViewModel.state is the list state set in buildViews, while the field state is
 * the selection mode (1 while ticking coupons) that setState, the footer handlers and the reload
 * paths switch. The footer binding holds the select-all, delete, batch, count and confirm
 * controls; it lives from buildViews to onDestroyView, and later code reaches it through safe
 * calls.
 */
package com.cydario.me.ui.activity.coupon.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.common2.HandlerPoster
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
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
import com.cydario.me.ui.activity.aty.NewLotteryActivity
import com.cydario.me.ui.activity.coupon.BuyCouponActivity
import com.cydario.me.ui.activity.coupon.BuyTaskCouponActivity
import com.cydario.me.ui.activity.coupon.ExchangeCouponDetailActivity
import com.cydario.me.ui.activity.coupon.ExchangeGoodsActivity
import com.cydario.me.ui.activity.coupon.ExchangeLiangDetailActivity
import com.cydario.me.ui.activity.coupon.ghouse.GroupHousekeeperCouponActivity
import com.cydario.me.ui.activity.coupon.newliang.CouponBuyDetailActivity
import com.cydario.me.ui.activity.vip.VipCouponActivity
import com.cydario.me.view.ReservationDialog
import widget.picker.DateTimePicker
import com.cydario.me.ui.viewmodule.CouponViewModel

/**
 * Registered as the route /mine/couponList. When arguments are given, buildViews reads an Int
 * "state" and a Serializable CouponType under "type". An optional "account" string is read when
 * opening a coupon, when reserving and when batch-using group coupons.
 */
@Route(path = "/mine/couponList")
class CouponFragment : BaseRecyclerFragment<UserCoupon, CouponViewModel>(),OnRefreshLoadMoreListener {

    // Coupon list adapter: each row's icons, texts, colours and visibility depend on the coupon type and list state
    private val adapter =
        object :
            BaseQuickAdapter<UserCoupon, BaseViewHolder>(R.layout.me_item_liang_coupon,) {

            // Binds one row. Holders are reused, so each view whose content varies is set again on
            // every pass. The unqualified state below is the fragment's selection mode, while
            // mViewModel.state is the list state.
            override fun convert(holder: BaseViewHolder, item: UserCoupon) {
                val iv_image=holder.getView<ImageView>(R.id.ivImage)
                val ivGoods=holder.getView<ImageView>(R.id.ivCoupon)
                val tvName=holder.getView<TextView>(R.id.tvName)
                val tvTime=holder.getView<TextView>(R.id.tvTime)
                val tvMake=holder.getView<TextView>(R.id.tvMake)
                val tvTimeUse = holder.getView<TextView>(R.id.tvTimeUse)
                val cbSelect = holder.getView<CheckBox>(R.id.cbSelect)
                val ivImageTime = holder.getView<ImageView>(R.id.ivImageTime)



                // Cleared on every bind so a reused holder does not keep another coupon's
                // reservation text. Only a reserved coupon (item.state 6 with a
                // reservationUseTime) refills it below. Such a row's button reads 撤销预约, and in
                // buildViews that button takes back the reservation.
                tvTimeUse.text = ""

                // ✅ 状态为 6 且有预约使用时间
                if (item.state == 6 && !item.reservationUseTime.isNullOrEmpty()) {
                    // 1️⃣ 按钮文本：撤销预约
                    tvMake.text = "撤销预约"


                    // 3️⃣ 用公共方法设置时间文本
                    RouteNavigator.setReservationUseText("将于", item.reservationUseTime, "使用",tvTimeUse)
                } else {
                    // Outside selection mode (state 0), binding also clears the row's isSelect.
                    // Leaving selection mode and calling notifyDataSetChanged therefore drops the
                    // selection of each row as it rebinds, with no separate loop. In selection
                    // mode the flag is kept.
                    when (state) {
                        0 -> {
                            tvMake.text ="去使用"
                            item.isSelect =false
                        }
                        else -> {
                            tvMake.text = "去使用"
                        }
                    }
                }

                // The checkbox mirrors the model flag, which the child-click handler, select-all
                // and the count methods change.
                cbSelect.isChecked = item.isSelect

                // ✅ 禁止点击特定条件的数据
                if (state == 1 && item.state == 6) {
                    // In selection mode a reserved coupon (item.state 6) can't be ticked or
                    // tapped. The else branch sets both flags back to true because holders are
                    // reused.
                    cbSelect.isEnabled = false
                    holder.itemView.isEnabled = false
                    cbSelect.alpha = 0.5f
                } else {
                    cbSelect.isEnabled = true
                    holder.itemView.isEnabled = true
                    cbSelect.alpha = 1f
                }

                // The checkbox shows only in selection mode, the action button only on the unused
                // list (list state 0), and the stamp image only on the used list (list state 1).
                cbSelect.setKtxVisible(state == 1)

                tvMake.setKtxVisible(mViewModel.state == 0)
                iv_image.setKtxVisible(mViewModel.state == 1)

                tvName.text = item.mark
                var timeMsg: String
                // Set to 1 when the expiry icon is shown. This keeps the list-state-0 branch below
                // from replacing that icon with the no-give icon or hiding it.
                var isExpire = 0
                // Expiry text applies only to coupons with a positive expiresTime whose type is
                // not LIANG_GROUP or GROUP_EXPANSION. All other coupons read 有效期：永久.
                if (item.expiresTime > 0 && mViewModel.type != CouponType.LIANG_GROUP && mViewModel.type != CouponType.GROUP_EXPANSION) {

                    // The window is 3 * 24 * 3600 * 1000 = 259,200,000 ms, which still fits in an
                    // Int. A coupon expiring in 2 days (172,800,000 ms left) gets the expiry icon
                    // and isExpire = 1. A coupon already past its time also passes, because the
                    // difference is then negative.
                    if (mViewModel.state == 0 && (item.expiresTime - currentTimeMillis() <= 3 * 24 * 3600 * 1000)) {
                        ivImageTime.setImageResource(R.mipmap.ico_coupon_expire)
                        ivImageTime.visible()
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
                        // Example: remainUsageCount 1 and usageCount 3 give "可修改次数:1/3" above the
                        // date line. Null counts fall back to 0 and 3.
                        timeMsg = StringBuilder()
                            .append("可修改次数:${item.remainUsageCount ?: 0}/${item.usageCount ?: 3}\n")
                            .append(timeMsg)
                            .toString()
                    }
                    else -> {}
                }
                // tvTime is set here; on the used list it is then overwritten below with the
                // exchange time.
                tvTime.text = timeMsg

                // Each list state sets the item icon and the name colour, and used and expired
                // rows also set the stamp image. A type with no arm falls to the else arm, which
                // picks an icon from the words in item.mark.
                when (mViewModel.state) {
                    0 -> { //未使用
                        // give == 0 shows no_give_icon. Any other value hides ivImageTime, which
                        // also clears an icon left over from a reused holder.
                        if (isExpire == 0) {
                            if (item.give == 0) {
                                ivImageTime.setImageResource(R.mipmap.no_give_icon)
                                ivImageTime.visible()
                            } else {
                                ivImageTime.gone()
                            }
                        }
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
                        // Unused rows get the dark name colour; used and expired rows get the grey
                        // one.
                        tvName.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
                    }
                    1 -> { //已使用
                        if (mViewModel.type == CouponType.GOODS) {
                            // Both texts come from item.exchangeTime. GOODS coupons show it as an
                            // exchange date with the exchange stamp; other types show date, hour
                            // and minute with the used stamp.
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
                            // LIANG_GROUP_SERVICE shares the LIANG_SERVICE used icon (used4), here
                            // and on the expired list.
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
                        // Expired rows reuse the used icons. UNBIND, TASK and DYNAMIC_EXPOSURE
                        // have no arm here and fall to the mark-based else, which also picks a
                        // watch icon for marks containing 手表 or watch in any case.
                        iv_image.setImageResource(R.mipmap.me_ico_expired)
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
     * Selection mode: 0 is normal and 1 means the user is ticking coupons. setState and
     * onSelectModeClick set it. cancelSelectExp, cancelSelectGroupActive and onSubmitRefreshData
     * reset it to 0.
     */
    internal var state = 0
    /**
     * Text of the empty-view button, paired with click. buildViews and onItemClick replace it, and
     * setEmptyView hands both to addEmptyView.
     */
    private var optionText="暂无可使用的券"
    /**
     * Filter sent with each request, where -1 means none. updateVipData sets it, and loadData
     * repeats it for later pages.
     */
    private var vipGroupType = -1
    /**
     * Action of the empty-view button. It stays null when no type branch in buildViews matches.
     */
    private var click: (()-> Unit)? = null
    /**
     * Binding of the footer controls, created in buildViews and set to null in onDestroyView.
     */
    internal var footer: LiangCouponListBottomBinding? = null
    /**
     * Empty-view text; it is set only for unused EXP coupons and is null otherwise.
     */
    private var emptyText: String? = null

    /**
     * Wires the adapter, row and child clicks, the footer and the empty-view action. It also sets
     * mViewModel.type and mViewModel.state from the arguments, and convert and every request read
     * both.
     */
    override fun buildViews() {
        setAdapter(adapter)
        // A plain row tap goes to onItemClick, whose behaviour depends on the list state.
        setOnItemClick { position -> onItemClick(getPositionItem(position)) }
        // The row's action button uses the coupon (or takes back its reservation); its checkbox
        // counts the selection.
        adapter.addChildClickViewIds(R.id.tvMake, R.id.cbSelect)
        // Child clicks look up the model by adapter position before acting on it.
        setOnItemChildClick { view, position ->
            val model = getPositionItem(position)
            when (view.id) {
                R.id.tvMake -> {
                    if (model.state == 6 && !model.reservationUseTime.isNullOrEmpty()) {
                        // A reserved coupon's button takes back the reservation by id. The view
                        // model's answer then reloads page 1 in handleUserUiModel.
                        mViewModel.cancalUseExpCoupon(model.id)
                    } else {
                        onItemClick(model)
                    }
                }

                R.id.cbSelect -> {
                    // The flag is flipped before counting so the totals include this tap.
                    // countActive may flip it back when the limit of 20 is passed.
                    model.isSelect = !model.isSelect
                    if (mViewModel.type == CouponType.EXP) {
                        countExp(model)
                    } else {
                        countActive(model)
                    }
                    // Rebinding this one row updates its checkbox. countActive has already rebound
                    // the whole list when it rejects a tap.
                    notifyItemChanged(position)
                }
            }
        }
        // The footer is inflated only once per view. onDestroyView sets it to null, so a new view
        // inflates and adds a fresh footer instead of reusing one tied to the old view.
        if (footer == null) {
            footer = LiangCouponListBottomBinding.inflate(layoutInflater)
            // The footer gets a fixed 60dp slot and starts hidden. setState and the GROUP_ACTIVE
            // branch below show it.
            addFooter(footer!!.root, 60.dip2px())
            footer?.root?.gone()
        }
        // Pick the empty-list action for the current coupon type
        arguments?.let {
            // An absent "state" reads as 0, the Bundle.getInt default. An absent "type" makes the
            // as cast throw.
            mViewModel.state = it.getInt("state")
            mViewModel.type = it.getSerializable("type") as CouponType
            // Each branch applies only to the unused list (state 0) and picks the empty-view text
            // and the target page for one type. The first matching branch wins, and types with no
            // branch keep the default text and a null action.
            if (mViewModel.type == CouponType.EXP && mViewModel.state == 0) {
                emptyText = "暂无可使用的经验券，可点击下方‘鸥币抽奖’按钮获得经验券"
                optionText = "鸥币抽奖"
                click = {
                    activity?.let {
                        startActivity(Intent(it, NewLotteryActivity::class.java))
                    }
                }
            } else if (CouponType.isVip(mViewModel.type) && mViewModel.state == 0) {
                optionText = "立即购买"
                click = {
                    activity?.let {
                        startActivity(Intent(it, VipCouponActivity::class.java))
                    }
                }
            } else if (mViewModel.type == CouponType.ONLY && mViewModel.state == 0) {
                optionText = "购买唯名卡"
                click = {
                    CouponBuyDetailActivity.startBuyOnly(requireContext())
                }
            }else if (mViewModel.type == CouponType.GROUP_HOUSE && mViewModel.state == 0) {
                optionText = "购买群管家券"
                click = {
                    activity?.let {
                        startActivity(Intent(it, GroupHousekeeperCouponActivity::class.java))
                    }
                }
            } else if (mViewModel.type == CouponType.GROUP_ACTIVE && mViewModel.state == 0) {
                optionText = "购买群活跃点券"
                click = {
                    activity?.let {
                        val intent = Intent(it, BuyCouponActivity::class.java)
                        // BuyCouponActivity receives the matching OrderTypeEnum type under "type",
                        // here and in the GROUP_EXPANSION and LEVEL branches.
                        intent.putExtra("type", OrderTypeEnum.GROUP_ACTIVE.type)
                        startActivity(intent)
                    }
                }
                // Only unused GROUP_ACTIVE shows the footer from the start, with its
                // group-activity controls visible.
                footer?.groupActiceLayout?.visible()
                footer?.root?.visible()
            }  else if (mViewModel.type == CouponType.GROUP_EXPANSION && mViewModel.state == 0) {
                optionText = "购买群容量升级卡"
                click = {
                    activity?.let {
                        val intent = Intent(it, BuyCouponActivity::class.java)
                        intent.putExtra("type", OrderTypeEnum.GROUP_EXPANSION.type)
                        startActivity(intent)
                    }
                }
            } else if (mViewModel.type == CouponType.LEVEL && mViewModel.state == 0) {
                optionText = "购买等级卡"
                click = {
                    activity?.let {
                        val intent = Intent(it, BuyCouponActivity::class.java)
                        intent.putExtra("type", OrderTypeEnum.LEVEL.type)
                        startActivity(intent)
                    }
                }
            } else if(mViewModel.type == CouponType.TASK && mViewModel.state==0){
                optionText = "去获取"
                click = {
                    activity?.let {
                        startActivity(Intent(it, BuyTaskCouponActivity::class.java))
                    }
                }
            } else if((mViewModel.type == CouponType.CHANGE_BIND || mViewModel.type == CouponType.UNBIND) && mViewModel.state== 0){
                optionText = "去抽奖"
                click = {
                    activity?.let {
                        startActivity(Intent(it, NewLotteryActivity::class.java))
                    }
                }
            }
        }
        // The footer listeners are set on every buildViews call. The delete button uses a delayed
        // listener and a confirm dialog; the other buttons use a CouponFragmentClickListener with
        // an index.
        footer?.tvAll?.setOnClickListener(CouponFragmentClickListener(this, 0))
        footer?.tvDelete?.setOnClickDelayedListener {
            // Deletes the selected coupons; cancelling only closes the dialog.
            context?.showMessageDialog("您确定要删除选择的券吗？", CouponFragmentConfirmDialog(this))
        }
        footer?.tvBatch?.setOnClickListener(CouponFragmentClickListener(this, 1))
        footer?.tvCancel?.setOnClickListener(CouponFragmentClickListener(this, 2))
        footer?.tvUse?.setOnClickListener(CouponFragmentClickListener(this, 3))
    }

    /**
     * Row tap handler. Only list state 0 leaves this screen; the other branches change the
     * empty-view setup or the selection.
     */
    private fun onItemClick(item: UserCoupon) {
        // State 0 opens the use page of the tapped coupon. State 1 rewires the footer action. Any
        // other state toggles the item's selection.
        if (mViewModel.state == 0) {
            // a vanity-number coupon is used by picking a number in the number square
            if (mViewModel.type == CouponType.LIANG_USER) ExchangeLiangDetailActivity.start(requireContext(), item)
            // a product coupon (goods, phone credit) is exchanged from its detail page
            else if (mViewModel.type == CouponType.GOODS) startActivity(Intent(requireContext(), ExchangeGoodsActivity::class.java).putExtra("model", item))
            else ExchangeCouponDetailActivity.start(requireContext(), item, mViewModel.type, arguments?.getString("account"))
        } else if(mViewModel.state == 1){
            // On the used list a tap only rewires the empty-view button. For EXP the label is 鸥币抽奖
            // and the button opens BuyCouponActivity for EXP_CARD; other types get 立即购买 and open
            // the lottery. These values take effect the next time setEmptyView runs.
            optionText  = if(mViewModel.type==CouponType.EXP) "鸥币抽奖" else "立即购买"
            click = {
                optionText = if(mViewModel.type==CouponType.EXP) "立即购买" else "立即购买"
                if(mViewModel.type==CouponType.EXP){
                    startActivity(Intent(requireContext(), BuyCouponActivity::class.java).putExtra("type", OrderTypeEnum.EXP_CARD.type))//购买切换页面
                }else {
                    activity?.let {
                        it.startActivity(Intent(it, NewLotteryActivity::class.java))
                    }
                }
            }
        }else {
            // Any other list state toggles the tapped row and rebinds the whole list. No count
            // method runs here, so the footer totals are not updated.
            item.isSelect = !item.isSelect
            notifyDataSetChanged()
        }

    }

    override fun createObserver() {
        // Any LIANG_EXCHENG_SUCC event refreshes the list. The payload is cast with as? and then
        // ignored by onRefreshRequested.
        LiveEventBus.get<Any>("LIANG_EXCHENG_SUCC")
            .observe(this) { onRefreshRequested(this, it as? String) }
        // The view model must already exist when observers are registered. Each UI answer goes to
        // handleUserUiModel together with this fragment and the view model.
        val viewModel = mViewModel!!
        viewModel.uiState.observe(this) { handleUserUiModel(this, viewModel, it) }
    }

    /**
     * Posted work goes to the shared main handler from HandlerPoster.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * post is postDelayed with no delay, so both take the same path.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The fragment is passed as the token, so every runnable it posts this way can be removed
        // together by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    /**
     * Reloads from page 1 with a new filter, and -1 drops the filter. The key depends on the type:
     * GROUP_HOUSE sends groupType, TASK sends scope and every other type sends vipGroupType.
     * Example: TASK with 2 adds scope=2 to the request map.
     */
    fun updateVipData(vipGroupType: Int) {
        // pageIndex is reset before the request so the answer is treated as a first page, both in
        // submitList and in the page-1 check of handleUserUiModel.
        pageIndex = 1
        this.vipGroupType = vipGroupType
        if (vipGroupType == -1) {
            mViewModel!!.voucher(getRequestMap())
        } else {
            if (mViewModel!!.type == CouponType.GROUP_HOUSE) {
                mViewModel!!.voucher(getRequestMap().add("groupType", vipGroupType.toString()))
            } else if (mViewModel!!.type == CouponType.TASK) {
                mViewModel!!.voucher(getRequestMap().add("scope", vipGroupType.toString()))
            } else {
                mViewModel!!.voucher(getRequestMap().add("vipGroupType", vipGroupType.toString()))
            }
        }
    }

    override fun loadData() {
        // Paging adds the stored filter under the same key that updateVipData uses for the coupon type.
        if (vipGroupType == -1) {
            mViewModel!!.voucher(getRequestMap())
        } else {
            // Same key choice as in updateVipData, so later pages keep the filter of page 1.
            val key = when (mViewModel!!.type) {
                CouponType.GROUP_HOUSE -> "groupType"
                CouponType.TASK -> "scope"
                else -> "vipGroupType"
            }
            mViewModel!!.voucher(getRequestMap().add(key, vipGroupType.toString()))
        }
    }

    override fun setEmptyView() {
        // Uses the text and action chosen in buildViews or onItemClick; emptyText may be null
        // here.
        addEmptyView(R.mipmap.me_kong_yhq, emptyText, optionText, click = click)
    }

    /**
     * Switches selection mode and the footer. The first branch serves lists other than unused
     * (select all and delete). The second serves unused EXP coupons with a limit of 20. The third
     * serves GROUP_ACTIVE in every case, and the last serves everything else.
     */
    fun setState(state: Int) {
        // Stored first. The GROUP_ACTIVE branch then resets it to 0 through
        // cancelSelectGroupActive, so on that path the field ends at 0.
        this.state = state
        if (mViewModel!!.state != 0 && state == 1) {
            // 进入全选编辑模式
            isEnableRefresh = false
            isEnableLoadMore = false
            footer?.bottomLayout?.visible()
            footer?.root?.visible()
            footer?.tvAll?.isChecked = false
            footer?.tvAll?.text = "全选"
            notifyDataSetChanged()
        } else if (mViewModel!!.type == CouponType.EXP && mViewModel!!.state == 0 && state == 1) {
            // 进入选择模式，最多选择 20 张
            isEnableRefresh = false
            footer?.groupActiceLayout?.visible()
            footer?.layoutSelect?.visible()
            footer?.tvNumInfo?.gone()
            footer?.tvNum?.text = "选择(0/20)"
            footer?.tvBatch?.gone()
            footer?.root?.visible()
            notifyDataSetChanged()
        } else if (mViewModel!!.type == CouponType.GROUP_ACTIVE) {
            isEnableRefresh = true
            isEnableLoadMore = true
            footer?.bottomLayout?.gone()
            footer?.tvNumInfo?.gone()
            footer?.tvNum?.text = "选择(0/20)"
            // The footer stays visible for the unused list or when state 1 was passed, and is
            // hidden otherwise.
            footer?.root?.setKtxVisible(mViewModel!!.state == 0 || state == 1)
            cancelSelectGroupActive()
        } else {
            isEnableRefresh = true
            isEnableLoadMore = true
            footer?.bottomLayout?.gone()
            footer?.root?.gone()
            notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 is the group picker opened in onConfirmClick. A non-blank groupId leads
        // to the confirm dialog for batch-using the selected coupons in that group; any other
        // result shows a failure toast. Other codes and results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                var id = data?.getStringExtra("groupId")
                if (!id.isNullOrBlank()) {
                    tipUserGroupActive(getSelectIds(), id)
                    return
                }
                toast("选择群失败")
            }
        }
    }

    override fun onDestroyView() {
        // The footer views are removed and the binding dropped, so the next view inflates its own
        // footer in buildViews.
        vb.footerLayout.removeAllViews()
        super.onDestroyView()
        footer = null
    }

    /**
     * Runs on each first-page answer. Outside selection mode it tells listeners, for unused ONLY
     * coupons, whether any coupon is listed. Inside selection mode it ends that mode and hides the
     * group-activity controls; the isSelect flags stay on the models until convert clears them on
     * bind.
     */
    internal fun onSubmitRefreshData() {

        if (state == 0) {
            if (mViewModel.type == CouponType.ONLY && mViewModel.state == 0) {
                LiveEventBus.get<Boolean>("show_buy_btn_event").post(getSize() > 0)
            }
        } else {
            state = 0
            footer?.groupActiceLayout?.gone()
        }
    }

    /**
     * 选中
     */
    private fun countExp(model: UserCoupon) {
        // Sums parValue over every selected row, not only the tapped one.
        var total = 0.0

        getData().forEach {
            if (it.isSelect) {
                total += it.parValue
            }
        }

        // Posted on SHOW_USE_EXP_COUPON_BTN_EVENT: the tapped coupon's id while the total is
        // positive, and the empty string otherwise. Example: rows worth 10 and 5 selected give a
        // total of 15 and the tapped row's id.
        var ids = ""
        if (total > 0) {
            ids = model.id.toString()
        }
        footer?.run {
            tvUse.text = "共${NumberFormatUtils.format(total)}优惠券"

            // The use and batch buttons are shown in turn, never together.
            tvUse.setKtxVisible(total > 0)
            tvBatch.setKtxVisible(total <= 0)
        }

        LiveEventBus.get<String>("SHOW_USE_EXP_COUPON_BTN_EVENT")
            .post(ids)
    }

    /**
     * Leaves EXP selection mode: hides the group-activity controls and posts true on
     * show_buy_btn_event. It neither clears isSelect nor rebinds; onCancelSelectClick adds
     * notifyDataSetChanged itself.
     */
    internal fun cancelSelectExp() {
        state = 0
        footer?.groupActiceLayout?.gone()
        LiveEventBus.get<Boolean>("show_buy_btn_event").post(true)
    }

    /**
     * 拼团卡选中
     */
    private fun countActive(model: UserCoupon) {
        // Counts and sums every selected row, then enforces the limit of 20.
        var size = 0
        var total = 0.0

        getData().forEach {
            if (it.isSelect) {
                total += it.parValue
                size++
            }
        }

        // The limit is checked after the tap is counted. With 20 selected, a 21st tap gives size
        // 21, so that coupon is unticked, its parValue taken back out of the total, the list
        // rebound and size set back to 20, which shows 选择(20/20).
        if (model.isSelect && size > 20) {
            total -= model.parValue
            model.isSelect = false
            toast("最多选择20张")
            notifyDataSetChanged()
            size = 20
        }

        // The total line shows only when something is selected. Its unit is experience for EXP and
        // activity for other types.
        footer?.tvNumInfo?.setKtxVisible(size > 0)
        if (mViewModel.type == CouponType.EXP) {
            footer?.tvNumInfo?.text = "共${NumberFormatUtils.format(total)}经验"

        } else {
            footer?.tvNumInfo?.text = "共${NumberFormatUtils.format(total)}活跃"
        }
        footer?.tvNum?.text = "选择($size/20)"
    }

    /**
     * Asks for confirmation, then sends the comma-joined ids and the group id to useBatchCoupon;
     * cancel does nothing. The answer arrives in handleUserUiModel through its useBatchCoupon
     * flag.
     */
    internal fun tipUserGroupActive(ids: String, groupId: String) {
        // Confirming issues the batch use in the group.
        requireContext().showMessageDialog("是否确定使用以下卡券？\n", object : ICustomDialog {
            override fun confirm() {
                mViewModel.useBatchCoupon(groupId, ids)
            }

            override fun cancel() {
            }
        })
    }

    /**
     * Leaves group selection: resets state, swaps the selection bar back for the batch button,
     * clears the flag on every loaded row, resets the counters and rebinds.
     */
    internal fun cancelSelectGroupActive() {
        state = 0
        footer?.layoutSelect?.gone()
        footer?.tvBatch?.visible()
        getData().forEach {
            it.isSelect = false
        }
        footer?.tvNumInfo?.text = ""
        footer?.tvNum?.text = "选择(0/20)"
        notifyDataSetChanged()
    }

    /**
     * 指定活动时间: reserves the selected coupons for the picked time.
     */
    internal fun selectTime(time: String) {
        // ONLY coupons are reserved without the account. Every other type passes the "account"
        // argument, which may be null.
        if (mViewModel.type == CouponType.ONLY) {
            mViewModel.reservationUseExpCoupon(getSelectIds(), time)
        } else {
            mViewModel.reservationUseExpCoupon(getSelectIds(), time, arguments?.getString("account"))
        }
    }

    /** Picks the reservation time, from now on, on the date-time wheels. */
    fun selectTime() {
        // The current time, formatted as yyyy-MM-dd HH:mm, is both the picker's first bound and
        // its initially shown value. The other bound comes from DateUtils.getCurDataAgoYear(1),
        // formatted by dateStringDef. The chosen value reaches selectTime(time) through
        // onSelectTimeChanged.
        val now = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        DateTimePicker(requireContext(), { onSelectTimeChanged(this, it) }, now,
            DateUtils.dateStringDef(DateUtils.getCurDataAgoYear(1))).apply {
            initPicker()
            setTitle("选择使用时间")
            show(now)
        }
    }

    internal fun getSelectIds(): String {
        // Only loaded rows flagged isSelect are included. With none selected the result is the
        // empty string, which onConfirmClick rejects.
        val selectData = getData().filter { it.isSelect }
        return selectData.joinToString(",", transform = CouponFragmentSelectIds)
    }

    companion object {
        /** The coupon list's answers: a page of coupons, a deletion, a reservation, a batch use, an error. */
        @JvmStatic
        fun handleUserUiModel(fragment: CouponFragment, viewModel: CouponViewModel, model: CouponViewModel.UserUiModel) = with(fragment) {
            // Each field is checked on its own, so one model can trigger several blocks, in this
            // order. A page of coupons goes to submitList, and on page 1 onSubmitRefreshData runs
            // next. For ONLY coupons outside selection mode, listeners learn whether the list is
            // non-empty. Otherwise, unless the request came from a dialog,
            // UPDATE_COUPON_COUNT_EVENT gets the size of this page.
            model.voucher?.let {
                dismissLoading()
                submitList(it)
                if (pageIndex == 1) onSubmitRefreshData()
                if (viewModel.type == CouponType.ONLY && state == 0) {
                    LiveEventBus.get<Boolean>("show_buy_btn_event").post(getSize() > 0)
                } else if (!model.isDialog) {
                    LiveEventBus.get<Int>("UPDATE_COUPON_COUNT_EVENT").post(it.size)
                }
            }

            if (model.deleteVoucher) {
                dismissLoading()
                toast("删除成功")
                // Select-all is unticked because the deleted rows are gone; its label is not reset
                // here.
                footer?.tvAll?.isChecked = false
                // Paging restarts at page 1, so the reload replaces the list rather than
                // appending a page.
                pageIndex = 1
                // loadData also sends the stored vipGroupType filter, so the reloaded page keeps
                // the current filter.
                loadData()
            }

            // After a reservation (or taking one back), reload from the first page and leave
            // experience-selection mode.
            if (model.reservationUseExpCoupon || model.cancalUseExpCoupon) {
                dismissLoading()
                pageIndex = 1
                loadData()
                // Selection mode ends once the reload is requested; the first-page answer will
                // also run onSubmitRefreshData.
                cancelSelectExp()
            }

            // A batch use ends the selection mode that matches the type. EXP returns through
            // cancelSelectExp; other types clear every flag through cancelSelectGroupActive.
            if (model.useBatchCoupon) {
                dismissLoading()
                toast("使用成功")
                pageIndex = 1
                loadData()
                if (viewModel.type == CouponType.EXP) {
                    cancelSelectExp()
                } else {
                    cancelSelectGroupActive()
                }
            }

            // On an error, the loading dialog and any pull-to-refresh header or load-more footer
            // are closed so the list stops waiting, and then the message is shown.
            model.showError?.let {
                dismissLoading()
                closeHeaderOrFooter()
                toast(it)
            }
        }

        /** A vanity number was exchanged elsewhere: the list reloads. */
        @JvmStatic
        fun onRefreshRequested(fragment: CouponFragment, value: String?) {
            // The event value is not used; any event reloads the list.
            fragment.refresh()
        }

        @JvmStatic
        fun onSelectAllClick(fragment: CouponFragment, view: View) = with(fragment) {
            // Reads tvAll's checked state, treating a missing footer as unchecked, and copies it
            // to every loaded row. The button is relabelled 取消全选 when checked and 全选 otherwise.
            // The footer totals are not recomputed.
            val checked = footer?.tvAll?.isChecked ?: false
            getData().forEach { it.isSelect = checked }
            notifyDataSetChanged()
            footer?.tvAll?.text = if (checked) "取消全选" else "全选"
        }

        /** Starts choosing coupons for a batch use or a reservation. */
        @JvmStatic
        fun onSelectModeClick(fragment: CouponFragment, view: View) = with(fragment) {
            // Enters selection mode with a zero counter; rows rebind so their checkboxes appear.
            state = 1
            footer?.tvBatch?.gone()
            footer?.groupActiceLayout?.visible()
            footer?.layoutSelect?.visible()
            footer?.tvNumInfo?.gone()
            footer?.tvNum?.text = "选择(0/20)"
            notifyDataSetChanged()
        }

        @JvmStatic
        fun onCancelSelectClick(fragment: CouponFragment, view: View) = with(fragment) {
            // EXP leaves selection mode and then rebinds, so convert, now running in state 0,
            // clears the flags row by row. Other types clear all flags at once through
            // cancelSelectGroupActive.
            if (mViewModel.type == CouponType.EXP) {
                cancelSelectExp()
                notifyDataSetChanged()
            } else {
                cancelSelectGroupActive()
            }
        }

        /** Uses the chosen coupons: in a group for group-activity coupons, else now or at a reserved time. */
        @JvmStatic
        fun onConfirmClick(fragment: CouponFragment, view: View) = with(fragment) {
            // Comma-joined ids of the selected rows; nothing is sent when the string is empty.
            val ids = getSelectIds()

            if (ids.isEmptyBase()) {
                toast("请选择卡券")
                return@with
            }

            // For GROUP_ACTIVE the group is the "account" argument when one is given. Otherwise
            // the group list route opens with type 2 and request code 100, and its result arrives
            // in onActivityResult. Every other type opens the ReservationDialog with a callback
            // that holds the ids.
            if (mViewModel.type == CouponType.GROUP_ACTIVE) {
                val account = arguments?.getString("account")

                if (account.isNullOrBlank()) {
                    ARouter.getInstance().build("/main/GroupList")
                        .withInt("type", 2)
                        .navigation(requireActivity(), 100)
                } else {
                    tipUserGroupActive(ids, account)
                }
            } else {
                // 订阅
                XPopup.Builder(requireContext())
                    .asCustom(ReservationDialog(requireContext(), CouponFragmentCallBack(this, ids)))
                    .show()
            }
        }

        /** The reservation time was picked. */
        @JvmStatic
        fun onSelectTimeChanged(fragment: CouponFragment, time: String) {
            // Forwards the picked time to the overload that reserves the selected coupons.
            fragment.selectTime(time)
        }
    }
}
