/*
 * Shows the delivery details for a redeemed coupon. onViewCreated reads the coupon from the intent
 * and asks CouponViewModel.productAddress for its delivery record. The uiState observer set in
 * createObserver passes each state to handleUiState, which shows or hides the loading dialog and
 * fills the views through buildViews once an AddressModel arrives. Posted runnables go to the
 * shared HandlerPoster main handler.
 */
package com.cydario.me.ui.activity.coupon

import android.os.Bundle
import android.os.Handler

import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.R.color
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityGoodsDetailLayoutBinding
import com.cydario.me.model.AddressModel
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster

class GoodsDetailActivity : BaseTitleActivity<MeActivityGoodsDetailLayoutBinding, CouponViewModel>() {
    /**
     * Read lazily on first use; the cast throws if the "model" extra is missing or is not a
     * UserCoupon, so whoever starts this screen must supply it.
     */
    private val modelCoupon: UserCoupon by lazy { intent.getSerializableExtra("model") as UserCoupon }
    private var isPhone =  true
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("兑换详情")
        // A mark counts as a watch if, after lowercasing, it contains either watch keyword; any
        // other mark keeps the phone default.
        isPhone = !modelCoupon.mark.lowercase().run { contains("手表") || contains("watch") }
        if (!isPhone) vt.ivCoupon.setImageResource(R.mipmap.me_ico_watch_use)
        // The coupon id is sent as a string under the "cardId" key.
        mViewModel.productAddress(hashMapOf("cardId" to "${modelCoupon.id}"))
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Sends an immediate post through postDelayed with zero delay, so it takes the same path as a
     * delayed post.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * Uses the activity itself as the token, so these runnables can be found by that token on the
     * shared handler.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    // Inflates the content layout into the title activity's container
    override fun viewBindingContent(): MeActivityGoodsDetailLayoutBinding =
        MeActivityGoodsDetailLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)

    private fun buildViews(model: AddressModel) = vt.run {
        tvColor.text = model.productColour
        tvColor.setCompoundDrawablesWithIntrinsicBounds(getKtxDrawable(R.drawable.me_dot_color_drawble),
            null, null, null)
        // The label text sits inside the format pattern, ahead of the date fields.
        tvTime.text = DateUtils.dateString(modelCoupon.exchangeTime, "兑换时间yyyy.MM.dd HH:mm")
        tvName.text = modelCoupon.mark
        tvAddress.text = "收货人：${model.name}"
        // Colors characters 0 to 4 in gray; the two lines below use the same range.
        tvAddress.setSpanColor(0,4,getKtxColor(color.color_999999))
        tvAddress1.text = "联系电话：${model.phone}"
        tvAddress1.setSpanColor(0,4,getKtxColor(color.color_999999))
        tvAddress2.text = "收货地址：${model.region}${model.address}"
        tvAddress2.setSpanColor(0,4,getKtxColor(color.color_999999))
    }

    companion object {
        fun handleUiState(activity: GoodsDetailActivity, model: CouponViewModel.UserUiModel) {
            // Each check runs on its own, so one state can show the loader and then dismiss it at
            // once if it also carries an address or an error.
            if (model.showProgress) activity.showLoading()
            model.productAddress?.run {
                activity.dismissLoading()
                activity.buildViews(this)
            }
            model.showError?.run {
                activity.dismissLoading()
                activity.toast(this)
            }
        }
    }
}
