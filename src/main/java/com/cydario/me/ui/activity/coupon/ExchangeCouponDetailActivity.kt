package com.cydario.me.ui.activity.coupon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.GroupManager
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.isSVip
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.me.databinding.MeActivityExchangeExpDetailLayoutBinding
import com.cydario.me.ui.activity.setting.security.UnBindRealNameActivity
import com.cydario.me.ui.viewmodule.CouponViewModel
import kotlinx.coroutines.launch
import widget.picker.DateTimePicker
import java.io.Serializable

/**
 * One coupon of my list: used now, at a reserved time (SVIP), or its reservation taken back. A coupon that
 * works on a group is used in the group the list was opened for, or in one picked here.
 */
class ExchangeCouponDetailActivity : BaseTitleActivity<MeActivityExchangeExpDetailLayoutBinding, CouponViewModel>() {

    /** The coupon, its type and the group code the list was opened with. */
    data class Model(val type: CouponType, val couponModel: UserCoupon?, val account: String?) : Serializable

    val model: Model by lazy { intent.getSerializableExtra("model") as Model }

    /** The group the coupon is used in. */
    var groupId: String? = null

    private val isGroupCoupon: Boolean
        get() = model.type in GROUP_TYPES

    override fun viewBindingContent(): MeActivityExchangeExpDetailLayoutBinding =
        MeActivityExchangeExpDetailLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("卡券详情")
        val coupon = model.couponModel
        vt.tvName.text = coupon?.mark
        vt.tvTime.text = if ((coupon?.expiresTime ?: 0) > 0) DateUtils.dateString(coupon!!.expiresTime, "yyyy.MM.dd到期") else "有效期：永久"
        val reserved = coupon?.state == 6 && !coupon.reservationUseTime.isNullOrEmpty()
        if (reserved) RouteNavigator.setReservationUseText("将于", coupon?.reservationUseTime, "使用", vt.tvReservationTime)
        vt.tvReservationTime.setKtxVisible(reserved)
        vt.tvCancelReservation.setKtxVisible(reserved)
        vt.tvUse.setKtxVisible(!reserved)
        vt.tvReservation.setKtxVisible(!reserved)
        vt.selectGroupLayout.setKtxVisible(isGroupCoupon)
        if (isGroupCoupon && !model.account.isNullOrBlank()) {
            groupId = model.account
            lifecycleScope.launch { applyConfirmText(GroupManager.getInstance().getByGroupId(groupId!!)) }
        }
        vt.selectGroupLayout.setOnClickDelayedListener {
            ARouter.getInstance().build("/main/GroupList").withInt("type", 2).navigation(this, REQUEST_GROUP)
        }
        vt.tvUse.setOnClickDelayedListener { use() }
        vt.tvReservation.setOnClickDelayedListener {
            // Picking a time needs SVIP; other users get the open-VIP dialog instead.
            if (!isSVip()) showOpenVipDialog(2)
            else if (isGroupCoupon && groupId.isNullOrBlank()) toast("请选择使用的群")
            else selectTime()
        }
        vt.tvCancelReservation.setOnClickDelayedListener {
            showMessageDialog("确定撤销该卡券的预约吗？", CancelExpCouponDialog(this))
        }
    }

    private fun use() {
        val coupon = model.couponModel ?: return
        if (isGroupCoupon && groupId.isNullOrBlank()) {
            toast("请选择使用的群")
            return
        }
        // a change-binding card is used by checking the old identity, then verifying the new one with the card
        if (model.type == CouponType.CHANGE_BIND) {
            startActivity(Intent(this, UnBindRealNameActivity::class.java).putExtra("type", 1).putExtra("id", coupon.id))
            return
        }
        if (model.type == CouponType.LIANG_GROUP_SERVICE || model.type == CouponType.LIANG_GROUP) {
            mViewModel.useGroupCoupon(coupon.id, groupId)
        } else {
            mViewModel.useExpCoupon(coupon.id, groupId)
        }
    }

    private fun selectTime() {
        val now = DateUtils.getCurData("yyyy-MM-dd HH:mm")
        DateTimePicker(this, { selectTimeCallback(this, it) }, now, DateUtils.dateStringDef(DateUtils.getCurDataAgoYear(1))).apply {
            initPicker()
            setTitle("选择使用时间")
            show(now)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GROUP && resultCode == Activity.RESULT_OK) {
            val id = data?.getStringExtra("groupId")
            if (id.isNullOrBlank()) return
            groupId = id
            lifecycleScope.launch { showTeamName(GroupManager.getInstance().getByGroupId(id)) }
        }
    }

    override fun createObserver() {
        LiveEventBus.get<Any>("LIANG_EXCHENG_SUCC").observe(this, ExchangeCouponDetailObserver(this, 0))
        mViewModel.uiState.observe(this, ExchangeCouponDetailObserver(this, 1))
    }

    companion object {
        private const val REQUEST_GROUP = 100

        /** The coupon types that are used in a group. */
        private val GROUP_TYPES = setOf(
            CouponType.LIANG_GROUP, CouponType.LIANG_GROUP_SERVICE, CouponType.GROUP_HOUSE, CouponType.GROUP_ACTIVE,
            CouponType.GROUP_RECOMMEND, CouponType.GROUP_EXPANSION
        )

        @JvmStatic
        fun start(context: Context, coupon: UserCoupon, type: CouponType, account: String?) {
            context.startActivity(Intent(context, ExchangeCouponDetailActivity::class.java).putExtra("model", Model(type, coupon, account)))
        }

        /** Another screen used or exchanged a coupon: this one is done. */
        @JvmStatic
        fun handleExchangeSuccess(activity: ExchangeCouponDetailActivity, value: String?) {
            activity.finish()
        }

        @JvmStatic
        fun handleUiState(activity: ExchangeCouponDetailActivity, model: CouponViewModel.UserUiModel) {
            if (model.showProgress) activity.showLoading()
            if (model.useExpCoupon) {
                activity.lifecycleScope.launch { activity.syncExpansionSetting() }
            }
            if (model.reservationUseExpCoupon || model.cancalUseExpCoupon) {
                activity.dismissLoading()
                activity.toast(if (model.reservationUseExpCoupon) "预约成功" else "已撤销预约")
                LiveEventBus.get<String>("LIANG_EXCHENG_SUCC").post("")
            }
            model.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
        }

        /** The reservation time was picked. */
        @JvmStatic
        fun selectTimeCallback(activity: ExchangeCouponDetailActivity, time: String) {
            activity.mViewModel.reservationUseExpCoupon(activity.model.couponModel?.id, time, activity.groupId)
        }
    }
}
