/*
 * Shows the details of a product coupon passed in the "model" intent extra and offers to redeem
 * it. For phone-credit coupons (mark contains "话费") it can also give the coupon to a friend.
 * Redeeming opens ExchangeCostActivity for phone credit and CommitAddressActivity for everything
 * else. When opened with isExchange, it asks CouponViewModel for the shipping address. The result
 * comes back through the uiState observer, which fills in the address and logistics views.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.hidePhoneNumber
import com.cydario.baselib.other.hideStr
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityExchangeGoodsDetailLayoutBinding
import com.cydario.me.model.AddressModel
import com.cydario.me.ui.activity.aty.ExchangeCostActivity
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster
import java.io.Serializable

class ExchangeGoodsActivity:
    BaseVBActivity<MeActivityExchangeGoodsDetailLayoutBinding, CouponViewModel>() {

    /**
     * Resolved once on first access, using the typed lookup on API 33 and later. It is null if the
     * extra is missing or is not a UserCoupon.
     */
    private val model by lazy {
        if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra("model", UserCoupon::class.java)
        else intent.getSerializableExtra("model") as? UserCoupon
    }

    override fun viewBinding(): MeActivityExchangeGoodsDetailLayoutBinding {
        return MeActivityExchangeGoodsDetailLayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("产品券详情")
        vb.llTitleBackLayout.setOnClickListener(::onBackClick)
        // Exiting here is what makes the later model!! calls succeed.
        if (model == null) {
            finish()
            return
        }
        //判断是不是从兑换详情页跳过来的
        if (intent.getBooleanExtra("isExchange", false)) {
            // Already-redeemed view. Non-phone-credit coupons also start the address request,
            // which buildViews handles when it returns.
            vb.tvState.text = "等待发货"
            vb.tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ex_good_succ_icon, 0, 0, 0)
            vb.layoutExchange.invisible()
            vb.layoutState.visible()

            //充话费不需要物流信息
            if (!model!!.mark.contains("话费")) mViewModel.productAddress(hashMapOf("cardId" to model!!.id.toString()))

        }
        //充话费
        if (model!!.mark.contains("话费")) {
            // Phone credit needs no address, so the address tip is hidden and the rules and image
            // are swapped.
            vb.ivCoupon.setImageResource(R.mipmap.me_ico_huafei_use_detail)
            vb.tvRule1.text = "国外号、携号转网、副卡、虚拟号段暂不支持充值"
            vb.tvRule2.text = "请在有效期内兑换，过期无效"
            vb.tvRule3.text = "可转赠好友使用"
            //礼物卡不能转赠
            vb.tvGive.setKtxVisible(model!!.give == 1)
            //充话费同样不需要填写地址
            vb.layoutGiveTip.gone()
            // Sends a list holding just this coupon, together with its cardType.
            vb.tvGive.setOnClickDelayedListener {
                MsgManager.getInstance().sendCouponMessage(arrayListOf(model!!), model!!.cardType)
            }
        }

        vb.tvPrize.text = "奖品:${model!!.mark}"
        vb.tvExpire.text = "有效期：${DateUtils.dateString(model!!.expiresTime)}"
        // Uses the same mark test as above, so a phone-credit coupon never goes to the address
        // form.
        vb.tvExchange.setOnClickDelayedListener {
            if (model!!.mark.contains("话费")) startActivity(
                Intent(this, ExchangeCostActivity::class.java).putExtra("model", model as Serializable?)
            ) else startActivity(
                Intent(this, CommitAddressActivity::class.java).putExtra("model", model as Serializable?)
            )


        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A delay of 0 sends every post through postDelayed, which this class does not override.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes the activity as the token, so these callbacks can later be removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    override fun createObserver() {
        // The observer is tied to this activity's lifecycle.
        mViewModel.uiState.observe(this, ::observeUiState)
    }

    /**
     * One state can carry progress, an address and an error. The loading dialog closes only when
     * an address or an error arrives.
     */
    private fun observeUiState(model: CouponViewModel.UserUiModel) {
        if (model.showProgress) showLoading()
        model.productAddress?.apply {
            dismissLoading()
            buildViews(this)
        }
        model.showError?.apply {
            dismissLoading()
            toast(this)
        }
    }

    private fun buildViews(model: AddressModel) {
        vb.addressLayout.visible()
        // Shipping details and the shipped status appear only when a logistics number exists.
        if (!model.logisticsNumber.isEmptyBase()) {
            vb.logisticsLayout.visible()
            vb.tvState.text = "已发货兑换成功"
            vb.tvLogistics.text = "${model.logisticsCompany ?: "未知快递"}:${model.logisticsNumber}"
            vb.tvCopy.doClick {
                // Copies "" if the number is null when clicked.
                copyToClipboard(model.logisticsNumber ?: "")
                toast("复制成功")
            }
        }
        vb.tvReceiver.text = "收货人：${model.name.hideStr()}"
        vb.tvPhone.text = "联系电话：${model.phone.hidePhoneNumber()}"
        // Region and address are joined first and then masked together as one string.
        vb.tvAddress.text = "收货地址：" + (model.region + model.address).hideStr()
    }

    //区设置状态栏沉浸式
    override fun setStatus() {
        setStatusTopImmer()

    }

    /**
     * Back just finishes, with no extra state to clear.
     */
    private fun onBackClick(view: View) {
        finish()

    }
}
