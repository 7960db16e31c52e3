package com.cydario.me.ui.activity.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.databinding.MeActivityExchangeLiangDetailLayoutBinding
import com.cydario.me.ui.viewmodule.CouponViewModel

/**
 * A vanity-number coupon of my list: its validity, and the way to the number square where a number is
 * picked and exchanged with it. The page closes once a number is exchanged.
 */
class ExchangeLiangDetailActivity : BaseTitleActivity<MeActivityExchangeLiangDetailLayoutBinding, CouponViewModel>() {

    private val model: UserCoupon by lazy { intent.getSerializableExtra("model") as UserCoupon }

    override fun viewBindingContent(): MeActivityExchangeLiangDetailLayoutBinding =
        MeActivityExchangeLiangDetailLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("靓号券详情")
        vt.tvName.text = model.mark
        vt.tvTime.text = if (model.expiresTime > 0) DateUtils.dateString(model.expiresTime, "yyyy.MM.dd到期") else "有效期：永久"
        if (model.expireDay > 0) vt.tvTip.text = "兑换靓号后，靓号可永久使用（赠送${model.expireDay}天靓号服务）"
        vt.tvExchange.setOnClickDelayedListener {
            startActivity(Intent(this, LiangExchangeActivity::class.java).putExtra("model", model))
        }
    }

    override fun createObserver() {
        LiveEventBus.get<Any>("LIANG_EXCHENG_SUCC").observe(this, ExchangeLiangDetailObserver(this, 0))
        mViewModel.uiState.observe(this, ExchangeLiangDetailObserver(this, 1))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, coupon: UserCoupon) {
            context.startActivity(Intent(context, ExchangeLiangDetailActivity::class.java).putExtra("model", coupon))
        }

        /** A number was exchanged with the coupon. */
        @JvmStatic
        fun onExchangeSuccess(activity: ExchangeLiangDetailActivity, value: String?) {
            activity.finish()
        }

        @JvmStatic
        fun onUiStateChanged(activity: ExchangeLiangDetailActivity, model: CouponViewModel.UserUiModel) {
            model.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
        }
    }
}
