/*
 * Shows an identity-verification screen that offers two routes for the chosen account: SMS
 * verification to a phone number, or a security-question check. The account and phone come from
 * the launching intent, falling back to the logged-in user's values. Taps on the SMS or question
 * row either start phone authentication directly or ask SecuritySetViewModel whether a security
 * question exists. The view model's uiState answer then drives the loading indicator, a toast, or
 * the security dialog.
 */
package com.cydario.me.ui.activity.setting.security

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.common2.HandlerPoster
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.secret.showSecurityDialog
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.databinding.MeActivityAuthLayoutBinding
import com.cydario.me.ui.viewmodule.SecuritySetViewModel

@Route(path = "/mine/authentication")
class AuthenticationActivity : BaseTitleActivity<MeActivityAuthLayoutBinding, SecuritySetViewModel>(),
    HandlerPoster {

    /**
     * Supplies the shared main-thread handler from HandlerPoster as this activity's poster.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Read lazily, so the intent is only accessed after the activity exists; with no "phone" extra
     * it falls back to loginPhoneHide.
     */
    private val phoneNumber by lazy {
        intent.getStringExtra("phone") ?: loginPhoneHide
    }

    /**
     * With no "account" extra this equals the logged-in account, which makes the first branch of
     * handleAuthItemClick apply.
     */
    private val accountNumber by lazy {
        intent.getStringExtra("account") ?: account
    }

    companion object {
        @JvmStatic
        fun onAuthItemClick(
            activity: AuthenticationActivity,
            view: View
        ) {
            handleAuthItemClick(activity)
        }

        @JvmStatic
        fun onSecurityQuestionClick(
            activity: AuthenticationActivity,
            view: View
        ) {
            handleSecurityQuestionClick(activity)
        }

        @JvmStatic
        fun onUiStateChanged(
            activity: AuthenticationActivity,
            viewModel: SecuritySetViewModel,
            model: SecuritySetViewModel.UserUiModel
        ) {
            handleUiStateChanged(activity, viewModel, model)
        }

        private fun handleAuthItemClick(activity: AuthenticationActivity) {
            // The login-settings check runs only for the logged-in account with a loaded user;
            // that path passes a null phone and flag 1, while any other account passes phoneNumber
            // and flag 0.
            if (activity.accountNumber == account && activity.mViewModel.user != null) {
                activity.mViewModel.user?.loginSettings?.let {
                    if (it.phoneVerify == 1) {
                        activity.toast("该账号禁止手机号验证")
                        return
                    }
                }
                startAuthPhone(4, null, activity.accountNumber, 1)
            } else {
                startAuthPhone(4, activity.phoneNumber, activity.accountNumber, 0)
            }
        }

        private fun handleSecurityQuestionClick(activity: AuthenticationActivity) {
            // This only starts the query; the result comes back through uiState and is handled in
            // handleUiStateChanged.
            activity.mViewModel.isProblem(activity.accountNumber)
        }

        private fun handleUiStateChanged(
            activity: AuthenticationActivity,
            viewModel: SecuritySetViewModel,
            model: SecuritySetViewModel.UserUiModel
        ) {
            with(model) {
                // Showing progress does not return, so one model can also carry isProblem or
                // showError, and each of those dismisses the loading indicator.
                if (showProgress)
                    activity.showLoading()
                isProblem?.let {
                    activity.dismissLoading()
                    // The result is stored on the view model first; false shows a toast, and true
                    // opens the security dialog with this account and phone.
                    viewModel.isSetProblem = it
                    if (!viewModel.isSetProblem) {
                        activity.toast("该账号未设置密保问题")
                    } else {
                        activity.showSecurityDialog(
                            2,
                            activity.accountNumber,
                            activity.phoneNumber
                        )
                    }
                }
                showError?.let {
                    activity.dismissLoading()
                    activity.toast(it)
                }
            }
        }
    }

    override fun createObserver() {
        // uiState updates are delivered to SecuritySetObserver, built with this activity, the view
        // model and 0.
        mViewModel.uiState.observe(this, SecuritySetObserver(this, mViewModel, 0))
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("身份验证")
        vt.tvPhoneTip.text = "通过 $phoneNumber" + "接收短信验证码"
        vt.smsLayout.setOnClickListener(
            AuthenticationClickListener(this, 0)
        )
        vt.questionLayout.setOnClickListener(
            AuthenticationClickListener(this, 1)
        )
    }

    // Inflates the content layout into the title layout's container and attaches it
    override fun viewBindingContent(): MeActivityAuthLayoutBinding =
        MeActivityAuthLayoutBinding.inflate(layoutInflater, vb.c, true)

}
