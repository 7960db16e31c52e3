/*
 * Phone-credit redemption screen. It reads a UserCoupon from the intent and shows its par value
 * with the number and the unit in different sizes. On a click it checks the phone number, asks for
 * confirmation and sends the coupon id and phone to conversionCost. The uiState observer then
 * hides the loading state. On success it toasts, posts UPDATE_COUPON_COUNT_EVENT and finishes;
 * otherwise it toasts the error. Without a coupon in the intent, no amount is shown and no click
 * listener is set.
 */
package com.cydario.me.ui.activity.aty

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

import app.common2.HandlerPoster

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.isMobileNo
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.databinding.ActivityExchangeCostLayoutBinding
import com.cydario.me.ui.activity.coupon.ExchangeCouponDetailActivity
import com.cydario.me.ui.viewmodule.IntegralViewModel

/** 兑换话费
*/
class ExchangeCostActivity :
    BaseTitleActivity<ActivityExchangeCostLayoutBinding, IntegralViewModel>() {
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("话费充值")
        // API 33 added the typed getSerializableExtra, and older versions use the untyped call
        // with a safe cast. A missing or mismatched extra therefore yields null.
        val model: UserCoupon? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("model", UserCoupon::class.java)
        } else {
            intent.getSerializableExtra("model") as? UserCoupon
        }
        model?.let {
            val spannableString =
                SpannableStringBuilder("${NumberFormatUtils.formatAmount(it.parValue)}元")
            val span = AbsoluteSizeSpan(24, true);  //表明单位是dip
            // If the formatted amount is "10", the text "10元" has length 3. This span covers
            // indices 0–2 (the digits at 24dip), and the next covers 2–3 (the unit character at
            // 16dip).
            spannableString.setSpan(
                span,
                0,
                spannableString.length - 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );

            val span2 = AbsoluteSizeSpan(16, true);  //表明单位是dip
            spannableString.setSpan(
                span2,
                spannableString.length - 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );
            vt.tvMoney.text = spannableString
            val tvExchange = vt.tvExchange
            tvExchange.setOnClickDelayedListener {
                val phone = vt.etPhone.text.toString()
                // Empty and malformed numbers are rejected with separate toasts before any dialog
                // opens.
                if (phone.isEmptyBase()) {
                    toast("请输入手机号")
                    return@setOnClickDelayedListener
                }
                if (!phone.isMobileNo()) {
                    toast("手机号格式有误")
                    return@setOnClickDelayedListener
                }
                showMessageDialog("确定要立即使用该话费券吗？", object : ICustomDialog {
                        override fun confirm() {
                            // Loading stays visible until the uiState observer sees success or an
                            // error.
                            showLoading()
                            val par = HashMap<String, String>()
                            par["id"] = model?.id.orEmpty()
                            par["phone"] = phone
                            mViewModel.conversionCost(par)
                        }

                        override fun cancel() {

                        }
                    })
            }
        }

    }


    override fun createObserver() {
        mViewModel.uiState.observe(this){
            if (it.conversionCost){
                dismissLoading()
                toast("兑换成功，请联系客服")
                LiveEventBus.get<Int>("UPDATE_COUPON_COUNT_EVENT").post(0)
                KtxManager.findActivity(ExchangeCouponDetailActivity::class.java)
                finish()
            }
            if (it.showError != null){
                dismissLoading()
                toast(it.showError)
            }
        }
    }

    /**
     * Inflated into vb.c and attached at once, since attachToParent is true.
     */
    override fun viewBindingContent(): ActivityExchangeCostLayoutBinding {
        return ActivityExchangeCostLayoutBinding.inflate(
            layoutInflater,
            vb.c,
            true
        )
    }
}
