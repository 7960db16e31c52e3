/*
 * Shows welfare awards that can be redeemed with lottery chances, and keeps each row's redeem
 * button in step with the user's usable count. onViewCreated builds an adapter over listData,
 * shows loading and asks IntegralViewModel for the award list for lotteryType. createObserver
 * sends every uiState emission to handleUiState, which refills listData or takes a redemption
 * result, then passes both to updateCount. updateCount stores usableCount before it rebinds the
 * list, because convert reads that field to decide which buttons are enabled. Tapping an enabled
 * button calls conversionAwards, and its result comes back through the same observer.
 */
package com.cydario.me.ui.activity.aty

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.load
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.me.R
import com.cydario.me.databinding.ActivityIntegralLotteryWelfareBinding
import com.cydario.me.model.IntegralWelfareVo
import com.cydario.me.model.WelfareVo
import com.cydario.me.ui.viewmodule.IntegralViewModel

/**
 * @Description:抽奖福利
 */
class LotteryWelfareActivity :
    BaseTitleActivity<ActivityIntegralLotteryWelfareBinding, IntegralViewModel>() {
    /**
     * Read once from the intent extra "type" and defaults to 0 when absent; the same value goes to
     * both the list request and every redemption request.
     */
    private val lotteryType by lazy { intent.getIntExtra("type", 0) }
    /**
     * Read by convert at bind time, so it must be updated before the adapter is notified;
     * updateCount does it in that order.
     */
    private var usableCount = 0
    /**
     * Holds the last positive total; a response with zero or a negative total leaves the earlier
     * value in place.
     */
    private var totalCount = 0
    /**
     * The adapter holds this very list instance, so handleUiState clears and refills it in place
     * and relies on updateCount to notify the adapter.
     */
    private val listData = mutableListOf<WelfareVo>()
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("抽奖福利")
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        vt.mRecyclerView.adapter = object : BaseQuickAdapter<WelfareVo, BaseViewHolder>(
            R.layout.item_integral_welfare, listData
        ) {
            override fun convert(holder: BaseViewHolder, item: WelfareVo) {
                holder.getView<TextView>(R.id.tvGive).let { mTextView ->
                    mTextView.isEnabled = item.price <= usableCount
                    mTextView.setOnClickListener {
                        // This loading indicator is dismissed by handleUiState when either
                        // conversionAwards or showError arrives.
                        showLoading()
                        mViewModel.conversionAwards(item.id,lotteryType)
                    }
                }
                // With no image URL, the icon is picked from awardType through CouponType; VIP and
                // SVIP share one icon, and unmatched types fall back on mark.
                if (item.img.isNullOrEmpty()) {
                    holder.getView<ImageView>(R.id.ivCoupon).run {
                        setImageResource(
                            when (CouponType.typeOfValue(item.awardType)) {
                                CouponType.EXP -> R.mipmap.me_coupon_unused1
                                CouponType.LIANG_USER -> R.mipmap.me_coupon_unused2
                                CouponType.LIANG_SERVICE -> R.mipmap.me_coupon_unused4
                                CouponType.VIP, CouponType.SVIP -> R.mipmap.me_coupon_unused5
                                CouponType.DISCOUNT -> R.mipmap.me_coupon_unused7
                                CouponType.LIANG_GROUP -> R.mipmap.me_coupon_unused8
                                CouponType.LIANG_GROUP_SERVICE -> R.mipmap.me_coupon_unused9
                                CouponType.ONLY -> R.mipmap.me_coupon_unused10
                                CouponType.GROUP_HOUSE -> R.mipmap.me_coupon_unused11
                                CouponType.EXPOSURE -> R.mipmap.me_coupon_unused12
                                CouponType.GROUP_ACTIVE -> R.mipmap.me_coupon_unused13
                                CouponType.GROUP_RECOMMEND -> R.mipmap.me_coupon_unused14
                                CouponType.GROUP_EXPANSION -> R.mipmap.me_coupon_unused15
                                CouponType.LEVEL -> R.mipmap.me_coupon_unused16
                                CouponType.CHANGE_BIND -> R.mipmap.me_coupon_unused17
                                CouponType.UNBIND -> R.mipmap.me_coupon_unused18
                                CouponType.DYNAMIC_EXPOSURE -> R.mipmap.me_coupon_unused20
                                else -> {
                                    //类型未匹配时，mark为iphone14用商品图标，否则用手表图标
                                    if (item.mark.lowercase() == "iphone14") R.mipmap.me_ico_goods_unused else R.mipmap.me_ico_watch_unused
                                }
                            }
                        )
                    }
                } else {
                    // With an image URL present, the picture is loaded into the view with the load
                    // extension instead of a local mipmap.
                    holder.getView<ImageView>(R.id.ivCoupon).load(item.img)
                }
                // The count is appended only when it exceeds one: mark "X" with awardNum 3 shows
                // "Xx3", and awardNum 1 shows just "X".
                holder.setText(R.id.tvName, if (item.awardNum > 1) "${item.mark}x${item.awardNum}" else item.mark)
                holder.setText(
                    R.id.tvInfo,
                    ("每次领取将消耗${item.price}个抽奖次数")
                )
            }
        }
        // Loading is dismissed by handleUiState when getIntegralWelfare or showError arrives.
        showLoading()
        mViewModel.getIntegralWelfare(lotteryType)
    }

    override fun createObserver() {
        // The activity is the lifecycle owner, so emissions stop reaching handleUiState once it is
        // destroyed.
        mViewModel.uiState.observe(this) {
            handleUiState(it)
        }
    }
    /*刷新ui*/
    private fun handleUiState(requestResponseUiState: IntegralViewModel.IntegralUiModel) {
        // A single state can carry several fields at once; each non-null one is handled on its
        // own, in the order redemption, list, error.
        requestResponseUiState.conversionAwards?.let {
            dismissLoading()
            updateCount(it)
        }
        requestResponseUiState.getIntegralWelfare?.let {
            dismissLoading()
            // The old rows are cleared first, so a null or empty awardsConfigs leaves an empty
            // list rather than stale rows.
            listData.clear()
            if (!it.awardsConfigs.isNullOrEmpty()) listData.addAll(it.awardsConfigs)
            updateCount(it)
        }
        requestResponseUiState.showError?.let {
            toast(it)
            dismissLoading()
        }
    }

    // 更新数量
    private fun updateCount(it: IntegralWelfareVo) {
        // Always replaced, even by zero, so a redemption that uses up every chance disables all
        // buttons on the next rebind.
        usableCount = it.usableLotteryTimes
        if (it.totalLotteryTimes > 0) {
            totalCount = it.totalLotteryTimes
        }
        // A full rebind makes every visible row recompute its enabled state against the new
        // usableCount.
        vt.mRecyclerView.adapter?.notifyDataSetChanged()
        vt.tvTip.text = "可用抽奖次数:$usableCount"
        vt.tvTip.visible()
    }

    override fun getHandler(): Handler {
        // Returns the shared main-thread handler rather than one owned by this activity.
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // Routes an immediate post through postDelayed with zero delay, so both paths end up on
        // the same handler.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Tags the runnable with this activity as its token on the shared handler, which keeps
        // this screen's callbacks apart from those of other users of that handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityIntegralLotteryWelfareBinding {
        // Inflates the content layout and attaches it into the base layout's contentLayout
        // container.
        return ActivityIntegralLotteryWelfareBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

}
