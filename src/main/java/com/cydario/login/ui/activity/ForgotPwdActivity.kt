/*
 * Drives the forgot-password screen: the layout binds to ForgotPwdViewModel, and each PwdUiModel
 * passed to handleUiState toggles the loading dialog, shows errors, or opens the next verification
 * step for the account found. The area code in the view model is updated from a result with
 * request code 10000 and is later joined with the entered account for phone-based verification.
 */
package com.cydario.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startAuth
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.login.R
import com.cydario.login.databinding.ActivityForgotPwdBinding
import com.cydario.login.ui.viewmodule.ForgotPwdViewModel

class ForgotPwdActivity : BaseDbActivity<ForgotPwdViewModel, ActivityForgotPwdBinding>(),
    HandlerPoster {
    override fun getHandler(): Handler = HandlerPoster.mainHandler


    override fun getLayoutId() = R.layout.activity_forgot_pwd


    override fun onBindViewModel(binding: ActivityForgotPwdBinding) {
        binding.viewModel = mViewModel

    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, RegisterObserver(this, 2))
    }

    companion object {
        @JvmStatic
        fun onPwdUiModelChanged(activity: ForgotPwdActivity, pwdUiModel: ForgotPwdViewModel.PwdUiModel) =
            handleUiState(activity, pwdUiModel)

        /**
         * Progress, lookup result and error are checked independently, so one model can both
         * dismiss the loading dialog and show a toast; the lookup goes on only when the JSON has
         * both account and phone keys.
         */
        private fun handleUiState(binding: ForgotPwdActivity, pwdUiModel: ForgotPwdViewModel.PwdUiModel) {
            if (pwdUiModel.showProgress) binding.showLoading()//显示加载框
            pwdUiModel.vidPhone?.let {
                binding.dismissLoading()//关闭加载框
                if (it.has("account") && it.has("phone")) {
                    val vid = it.get("account").asString
                    val phone = it.get("phone").asString
                    val mobile: String
                    // With type 1 the phone string is built from the view model, so area code +86
                    // and account 12345 give "+86 12345"; other types pass the phone returned by
                    // the lookup.
                    if (binding.mViewModel.type == 1) {
                        mobile = binding.mViewModel.areaCode.value.toString() + " " + binding.mViewModel.account.value
                        startAuthPhone(4, mobile, vid, 1)
                    } else {
                        startAuth(vid, phone)
                    }
                } else {
                    binding.toast("未找到该账号")
                }
            }

            val showError = pwdUiModel.showError
            if (showError != null) {
                binding.dismissLoading()
                binding.toast(showError)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = ""
        toolBarOptions.navigateId = R.mipmap.close
        setToolBar(toolBarOptions)
        mViewModel.accountHint.value = "请输入海鸥号"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 10000) {
            data?.let {
                // A missing extra falls back to +86, while a null Intent leaves the area code
                // unchanged.
                mViewModel.areaCode.value = it.getStringExtra("areaCode") ?: "+86"
            }
        }
    }


}
