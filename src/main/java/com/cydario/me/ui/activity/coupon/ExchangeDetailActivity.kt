/*
 * Coupon detail screen that lets the user exchange the coupon for the account passed in the
 * intent, after a confirm dialog. Confirming calls exchangeLiang with that account and the coupon
 * id. The view model's uiState is observed and handed to handleUiState. On success it stores the
 * new account on the logged-in user, posts LIANG_EXCHENG_SUCC, closes ExchangeLiangDetailActivity
 * and finishes. An error message dismisses loading and is shown as a toast.
 */
package com.cydario.me.ui.activity.coupon

import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putAccount
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R as MainR
import com.cydario.me.databinding.ActivityExchangeDetailLayoutBinding
import com.cydario.me.ui.viewmodule.CouponViewModel

class ExchangeDetailActivity:
    BaseTitleActivity<ActivityExchangeDetailLayoutBinding, CouponViewModel>(){

    /**
     * Null when the intent has no "account" extra; the success branch then skips updating the
     * login info.
     */
    private val account by lazy {
        intent.getStringExtra("account")
    }
    private val model by lazy {
        // The cast throws if the extra is missing or not a UserCoupon; lazy delays this until
        // onViewCreated first reads it.
        intent.getSerializableExtra("model")as UserCoupon
    }


    override fun createObserver() {
        mViewModel.uiState.observe(this) { handleUiState(this, it) }
    }

    override fun viewBindingContent(): ActivityExchangeDetailLayoutBinding {
        return ActivityExchangeDetailLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("靓号券详情")
        vt.tvAccount.text = account
        // The free-days clause is shown only for a positive expireDay, so zero or negative shows
        // the plain tip.
        if(model.expireDay>0){
            vt.tvTip.text = "兑换靓号后，靓号可永久使用（赠送${model.expireDay}天靓号服务）"
        }else{
            vt.tvTip.text = "兑换靓号后，靓号可永久使用"
        }
        vt.tvExchange.setOnClickDelayedListener{
            showMessageDialog("您确定兑换该靓号ID吗?", getString(MainR.string.determine), true, object : ICustomDialog {
                override fun cancel() {
                }

                override fun confirm() {
                    mViewModel.exchangeLiang(account, model.id)
                }
            })
        }
    }

    companion object{
        /**
         * Each flag is checked on its own, so a single state can show loading, finish the screen
         * and toast an error at once.
         */
        internal fun handleUiState(activity:ExchangeDetailActivity,model: CouponViewModel.UserUiModel){
            model.run {
                if (this.showProgress) {
                    activity.showLoading()
                }
                if(this.exchangeLiang){
                    activity.dismissLoading()
                    activity.toast("兑换成功")
                    // The user record is changed in memory, saved, and then the account is stored
                    // separately through putAccount.
                    activity.account?.let{
                        val login = loginUserInfo()
                        login?.account = it
                        login?.updateUserInfo()
                        putAccount(it)
                    }
                    LiveEventBus.get<String>("LIANG_EXCHENG_SUCC").post("")
                    KtxManager.finishActivity(ExchangeLiangDetailActivity::class.java)
                    KtxManager.finishActivity(ExchangeLiangDetailActivity::class.java)
                    activity.finish()
                }
                this.showError?.let{
                    activity.dismissLoading()
                    activity.toast(it)
                }

            }
        }
    }
}
