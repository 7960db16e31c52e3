/*
 * Drives a password screen with several modes: setting or changing the login password, recovering
 * a forgotten one, and setting or changing a six-digit numeric destruction password. onViewCreated
 * reads the mode from the intent "type" extra and configures labels, input types, length limits
 * and field visibility on the shared SettingPwdViewModel. The Next button calls changePwd on the
 * view model, and createObserver routes its uiState back through handleUiState. That step shows
 * progress, reports success, and either closes the screen or asks the user to log in again.
 */
package com.cydario.me.ui.activity.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.helper.ext.getAccount
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.PasswordInputFilter
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySettingPwdBinding
import com.cydario.me.ui.viewmodule.SettingPwdViewModel

@Route(path = "/mine/change_pwd")
class SettingPwdActivity : BaseDbActivity<SettingPwdViewModel, ActivitySettingPwdBinding>() {
    /**
     * Set only in the forgot-password branch. It is true when the recovered account is the one
     * currently logged in and a user is loaded, so handleUiState then logs that user out after
     * success.
     */
    private var isLoinOut: Boolean = false
    override fun onBindViewModel(binding: ActivitySettingPwdBinding) {
        binding.viewModel = mViewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_pwd

    @SuppressLint("InputType")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        ToolBarOptions().apply {
            // A missing extra gives 0, which falls through to the login-password branches of the
            // when below.
            mViewModel.type = intent.getIntExtra("type", 0)
            mViewModel.account.value = intent.getStringExtra("account") ?: getAccount()
            // Only types 0 or below consult the loaded user. Every positive type starts as false,
            // so a type above 4 lands in the "set login password" branch.
            mViewModel.whetherPassword =
                if (mViewModel.type <= 0) mViewModel.user?.whetherPassword ?: false else false
            db.etOldPwd.filters = arrayOf(PasswordInputFilter())
            db.etNewPwd.filters = arrayOf(PasswordInputFilter())
            db.etConfirmPwd.filters = arrayOf(PasswordInputFilter())
            when {
                // 登陆密码忘记密码
                mViewModel.type == 1 || mViewModel.type == 2 -> {
                    // Compares the displayed account text with the logged-in account.
                    isLoinOut =
                        mViewModel.account.value.toString() == getAccount() && mViewModel.user != null
                    titleString = "忘记登录密码"
                    mViewModel.isOldVisibility.postValue(View.GONE)
                    mViewModel.isAccountVisibility.postValue(View.GONE)
                }
                // 注销设置或修改密码
                mViewModel.type == 3 || mViewModel.type == 4 -> {
                    titleString = if (mViewModel.type == 4) "更改销毁密码" else "设置销毁密码"
                    db.tvTip.text = "仅支持6位数的数字密码"
                    mViewModel.passMin = 6
                    db.tvNewPwdLabel.text = if (mViewModel.type == 4) "新销毁密码" else "销毁密码"
                    db.tvConfirmPwdLabel.text = if (mViewModel.type == 4) "确认新密码" else "确认密码"
                    db.tvOldPwdLabel.text = if (mViewModel.type == 4) "旧销毁密码" else "旧密码"
                    db.etOldPwd.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    db.etNewPwd.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    db.etConfirmPwd.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    db.tvCancelAccountTip.visible()
                    mViewModel.maxLen.value = 6
                    mViewModel.isAccountVisibility.postValue(View.GONE)
                    if (mViewModel.type == 3) {
                        mViewModel.isOldVisibility.postValue(View.GONE)
                    } else {
                        mViewModel.whetherPassword = true
                    }
                }
                // 登陆密码修改
                mViewModel.whetherPassword -> {
                    titleString = "修改登录密码"
                    mViewModel.isOldVisibility.postValue(View.VISIBLE)
                    mViewModel.isAccountVisibility.postValue(View.VISIBLE)
                }
                // 无登录密码 设置密码
                else -> {
                    titleString = "设置登录密码"
                    mViewModel.isOldVisibility.postValue(View.GONE)
                    mViewModel.isAccountVisibility.postValue(View.GONE)
                }
            }
            // Runs after the when block so the toolbar receives the title chosen above.
            setToolBar(this)
            db.tvNext.setOnClickDelayedListener {
                onNavigateRightClicked()
            }
        }
    }

    override fun onNavigateRightClicked() {
       mViewModel.changePwd(this)
    }


    override fun createObserver() {
        mViewModel.isPwdVisible.observe(this, SettingPwdObserver(this, 0))
        // Needs isFinish to hold a non-null Boolean before observation starts, otherwise the cast
        // throws. Setting it here gives the right button its state before the first observer
        // callback.
        tvRightBase?.isEnabled = mViewModel.isFinish.value as Boolean
        mViewModel.isFinish.observe(this, SettingPwdObserver(this, 1))
        val viewModel = mViewModel
        viewModel.uiState.observe(this) { handleUiState(this, viewModel, it) }
    }

    /**
     * Toggles only the new and confirm fields between plain and masked input, keeping the numeric
     * class for types 3 and 4. The old-password field keeps its masked type.
     */
    @SuppressLint("InputType")
    fun applyPwdVisibility(activity: SettingPwdActivity, check: Boolean) {
        // 密码可见性 start
        if (activity.mViewModel.type == 4 || activity.mViewModel.type == 3) {
            if (check) {
                activity.db.etNewPwd.inputType = InputType.TYPE_CLASS_NUMBER
                activity.db.etConfirmPwd.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                activity.db.etNewPwd.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                activity.db.etConfirmPwd.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
        } else {
            if (check) {
                activity.db.etNewPwd.inputType = InputType.TYPE_CLASS_TEXT
                activity.db.etConfirmPwd.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                activity.db.etNewPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                activity.db.etConfirmPwd.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        // Changing inputType can reset the cursor, so both fields put it back at the end of their
        // current text.
        activity.db.etNewPwd.text?.let {
            activity.db.etNewPwd.setSelection(it.length)
        }
        activity.db.etConfirmPwd.text?.let {
            activity.db.etConfirmPwd.setSelection(it.length)
        }
        // 密码可见性 end
    }

    /**
     * Enables or disables the toolbar right button, which stays null-safe when the toolbar has no
     * such view.
     */
    fun applyFinishEnabled(activity: SettingPwdActivity, enabled: Boolean) {
        activity.tvRightBase?.isEnabled = enabled
    }

    private fun handleUiState(
        settingPwdActivity: SettingPwdActivity,
        viewModel: SettingPwdViewModel,
        uiModel: SettingPwdViewModel.SettingUiModel
    ) {
        // Applies each flag of one SettingUiModel in turn.
        with(uiModel) {
            if (showProgress) {
                settingPwdActivity.showLoading()
            }

            if (changePwd) {
                // Destruction-password success shows a toast and closes this activity through
                // KtxManager. The return skips the showError handling below.
                if (viewModel.type == 3) {
                    settingPwdActivity.toast("设置成功")
                    KtxManager.finishActivity(SettingPwdActivity::class.java)
                    return
                } else if (viewModel.type == 4) {
                    settingPwdActivity.toast("修改成功")
                    KtxManager.finishActivity(SettingPwdActivity::class.java)
                    return
                } else {
                    // After a forgot-password success for the current account, logs out before
                    // showing the dialog.
                    if (settingPwdActivity.isLoinOut){
                        viewModel.logout(settingPwdActivity)
                    }
                    settingPwdActivity.showMessageDialog("密码修改成功,请重新登录",
                        "确定",
                        false,
                        object : ICustomDialog {
                            override fun cancel() {

                            }

                            // Only confirming the dialog goes to login and closes the screen.
                            // cancel does nothing.
                            override fun confirm() {
                                startLogin()
                                settingPwdActivity.finish()
                            }

                        })
                }
            }

            // The loading indicator is dismissed only here, on error, before the message is shown
            // as a toast.
            showError?.let { settingPwdActivity.dismissLoading().also { _ -> settingPwdActivity.toast(it) } }
        }

    }
}
