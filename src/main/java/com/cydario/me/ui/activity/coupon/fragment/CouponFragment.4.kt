package com.cydario.me.ui.activity.coupon.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.talbefen.messaging.ui.edit.ViewModelUiObserver
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.R
import com.cydario.me.databinding.LiangCouponListBottomBinding
import com.cydario.me.ui.activity.coupon.CouponActivityObserver
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster

/**
 *
 * description: 优惠券列表页面
 *
 */
@Route(path = "/mine/couponList")
class CouponFragment : BaseRecyclerFragment<UserCoupon, CouponViewModel>(), OnRefreshLoadMoreListener {

    override fun createObserver() {
        LiveEventBus.get("LIANG_EXCHENG_SUCC", String::class.java)
            .observe(this, CouponActivityObserver(this, 13))
        val viewModel = mViewModel!!
        viewModel.uiState.observe(this, ViewModelUiObserver(24, this, viewModel))
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * A zero delay makes this go through the same path as delayed posts.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // This fragment is passed as the token, so its pending callbacks can be removed together
        // by token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    /**
     * Restarts from page 1 as a refresh. A value of -1 sends no filter; otherwise the key depends
     * on the coupon type: groupType for GROUP_HOUSE, scope for TASK, vipGroupType for the rest.
     */
    fun updateVipData(vipGroupType: Int) {
        pageIndex = 1
        this.vipGroupType = vipGroupType
        if (vipGroupType == -1) {
            mViewModel!!.voucher(requestMap, isRefresh = true)
        } else {
            if (mViewModel!!.type == CouponType.GROUP_HOUSE) {
                mViewModel!!.voucher(requestMap.add("groupType", vipGroupType.toString()), isRefresh = true)
            } else if (mViewModel!!.type == CouponType.TASK) {
                mViewModel!!.voucher(requestMap.add("scope", vipGroupType.toString()), isRefresh = true)
            } else {
                mViewModel!!.voucher(requestMap.add("vipGroupType", vipGroupType.toString()), isRefresh = true)
            }
        }
    }

    private var vipGroupType = -1
    override fun loadData() {
        // Paging adds the stored filter under the vipGroupType key whatever the coupon type.
        if (vipGroupType == -1) {
            mViewModel!!.voucher(requestMap)
        } else {
            mViewModel!!.voucher(requestMap.add("vipGroupType", vipGroupType.toString()))
        }
    }

    var emptyText: String? = null
    var optionText = "暂无可使用的券"
    var click: (() -> Unit)? = null
    override fun setEmptyView() {
        addEmptyView(R.mipmap.me_kong_yhq, emptyText, optionText, click = click)
    }

    private var state = 0
    private var footer: LiangCouponListBottomBinding? = null

    /**
     * The view model's state is checked before this argument, so the select-all branch wins over
     * the EXP branch whenever the view model's state is not 0.
     */
    fun setState(state: Int) {
        this.state = state
        if (mViewModel!!.state != 0 && state == 1) {
            // 进入全选编辑模式
            setEnableRefresh(false)
            setEnableLoadMore(false)
            footer?.bottomLayout?.visible()
            footer?.rootLayout?.visible()
            footer?.selectAllBox?.isChecked = false
            footer?.selectAllBox?.text = "全选"
            notifyDataSetChanged()
        } else if (mViewModel!!.type == CouponType.EXP && mViewModel!!.state == 0 && state == 1) {
            // 进入选择模式，最多选择 20 张
            setEnableRefresh(false)
            footer?.groupActiveLayout?.visible()
            footer?.selectLayout?.visible()
            footer?.numInfoText?.gone()
            footer?.numText?.text = "选择(0/20)"
            footer?.batchText?.gone()
            footer?.rootLayout?.visible()
            notifyDataSetChanged()
        } else if (mViewModel!!.type == CouponType.GROUP_ACTIVE) {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            footer?.bottomLayout?.gone()
            footer?.numInfoText?.gone()
            footer?.numText?.text = "选择(0/20)"
            footer?.rootLayout?.setKtxVisible(mViewModel!!.state == 0 || state == 1)
            cancelSelectGroupActive()
        } else {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            footer?.bottomLayout?.gone()
            footer?.rootLayout?.gone()
            notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request 100 must return a non-blank groupId. The early return keeps the failure
            // toast from showing on success.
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
        // Footer views are detached before the base teardown, and the binding is dropped
        // afterwards so it is not kept past the view.
        vb.footerLayout.removeAllViews()
        super.onDestroyView()
        footer = null
    }

}
