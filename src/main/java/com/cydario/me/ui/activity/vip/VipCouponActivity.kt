/*
 * Builds the screen for buying a VIP coupon: a two-column grid of VipMember plans, a privilege
 * list and an agreement checkbox whose tail text is coloured. Loading starts in onViewCreated: it
 * asks the view model for privilege data and for the VIP center plans. Results come back through
 * uiState, which drives the loading dialog, fills the grid and shows errors. The chosen plan lives
 * in mViewModel.selectMember, which VipCouponAdapter reads to highlight a plan and writes when a
 * plan is tapped. A payment-success bus event reloads the user and closes the view model's dialog.
 */
package com.cydario.me.ui.activity.vip

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.GridLayoutManager
import app.common2.HandlerPoster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.databinding.ActivityVipCouponLayoutBinding
import com.cydario.me.ui.viewmodule.VipViewModel

class VipCouponActivity :
    BaseDbActivity<VipViewModel, ActivityVipCouponLayoutBinding>() {
    override fun createObserver() {


        // The Int payload of the event is ignored; any post under this key counts as a finished
        // payment.
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java).observe(
            this
        ) {
            mViewModel.fetchUser()
            mViewModel.dialogFragment?.dismiss()
        }
        mViewModel.uiState.observe(
            this
        ) {
            // Loading is dismissed only when a plan list or an error message arrives in a later
            // state.
            if (it.showProgress) {
                showLoading()
            }
            it.vipCenter?.let { list ->
                dismissLoading()
                // The first plan is preselected on each delivery, so a refresh resets the user's
                // choice. An empty list keeps the previous selection.
                if (list.isNotEmpty()) mViewModel.selectMember = list[0]

                // The shared listData is cleared and refilled rather than replaced, so the adapter
                // keeps pointing at the same list instance.
                mViewModel.listData.clear()
                mViewModel.listData.addAll(list)
                adapter.setNewInstance(mViewModel.listData)
            }
            it.showError?.let { msg ->
                dismissLoading()
                toast(msg)
            }
        }
    }

    private val adapter = VipCouponAdapter(this, R.layout.item_vip_member_layout)

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_coupon_layout
    }

    override fun onNavigateRightClicked() {
        startActivity(Intent(this, BuyRecordActivity::class.java))
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "会员券"
            rightString = "购买记录"
        })

        mViewModel.openText.value = "立即支付"
        // Characters from index 6 to the end of the checkbox text get the colour. The lambda opens
        // the web page with type "vipAgreement".
        db.agreeCheckBox.setSpanColor(
            6,
            db.agreeCheckBox.text.length,
            getKtxColor(com.cydario.commonlib.R.color.color_5e2c11),
            {
                startActivity(Intent(this, BaseWebKitActivity::class.java).apply {
                    putExtra("type", "vipAgreement")
                })
            }
        )

        db.memberList.layoutManager = GridLayoutManager(this, 2)
        db.memberList.addItemDecoration(
            GridItemDecoration(
                dp2px(this, 6),
                dp2px(this, 12), getKtxColor(com.cydario.baselib.R.color.transparent), false
            )
        )
        db.memberList.adapter = adapter
        val rv = db.privilegeList
        mViewModel.loadPrivilegeData(rv)
        mViewModel.vipCenter()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onBindViewModel(binding: ActivityVipCouponLayoutBinding) {
        binding.viewModel = mViewModel
        // Tags orders placed from this screen as VIP coupon purchases.
        mViewModel.type = OrderTypeEnum.VIP_COUPON
    }
}
