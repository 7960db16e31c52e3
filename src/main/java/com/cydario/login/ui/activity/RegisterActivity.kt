/*
 * Drives the registration screen through data binding against RegisterViewModel. Binding setup
 * reads the change-account flag from the intent and wires the agreement checkbox, and
 * createObserver watches the view model's type and uiState. The companion's static functions take
 * the activity and forward to private handlers, which switch the account input mode, react to UI
 * state and record agreement. onDestroy releases the countdown timer and the view model reference
 * held by the binding.
 */
package com.cydario.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.LoginManager
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.setPrivacy
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer
import com.cydario.login.R
import com.cydario.login.databinding.ActivityRegisterBinding
import com.cydario.login.ui.viewmodule.RegisterViewModel

class RegisterActivity : BaseDbActivity<RegisterViewModel, ActivityRegisterBinding>() {
    private var countTimer: ButtonCountTimer? = null
    override fun getLayoutId(): Int = R.layout.activity_register

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = ""
        setToolBar(options)

    }

    override fun onBindViewModel(binding: ActivityRegisterBinding) {
        binding.viewModel = mViewModel
        mViewModel.isChangeAccount = intent?.getBooleanExtra("isChangeAccount", false) ?: false
        binding.agreementCheckBox.apply {
            setPrivacy(getString(R.string.user_exp_login))
            setOnCheckedChangeListener(LoginCheckedChangeListener(this@RegisterActivity, 1))
        }
    }

    override fun createObserver() {
        // Each observer gets an index: 0 for the type stream and 1 for uiState.
        mViewModel.type.observe(this, RegisterObserver(this, 0))
        mViewModel.uiState.observe(this, RegisterObserver(this, 1))
    }

    companion object {
        @JvmStatic
        fun onRegisterStatusChanged(activity: RegisterActivity, type: Int?) = activity.updateInputMode(type)

        @JvmStatic
        fun onUserUiModelChanged(activity: RegisterActivity, uiModel: RegisterViewModel.UserUiModel) = activity.handleUiState(uiModel)

        @JvmStatic
        fun onRegisterCheckedChanged(activity: RegisterActivity, button: CompoundButton?, isChecked: Boolean) =
            activity.onAgreementChecked(button, isChecked)
    }

    /**
     * 更新输入框模式
     */
    private fun updateInputMode(type: Int?) {
        // Type 1 allows at most 11 digits, hides isAccount and shows isEmail. Any other value,
        // null included, allows text up to 30 characters and swaps both. postValue applies these
        // changes asynchronously.
        if (type == 1) {
            db.accountEditText.inputType = InputType.TYPE_CLASS_NUMBER
            db.accountEditText.filters = arrayOf(InputFilter.LengthFilter(11))
            mViewModel.isAccount.postValue(View.GONE)
            mViewModel.isEmail.postValue(View.VISIBLE)
        } else {
            db.accountEditText.inputType = InputType.TYPE_CLASS_TEXT
            db.accountEditText.filters = arrayOf(InputFilter.LengthFilter(30))
            mViewModel.isAccount.postValue(View.VISIBLE)
            mViewModel.isEmail.postValue(View.GONE)
        }
    }

    /**
     * 统一处理 UI 状态
     */
    private fun handleUiState(uiModel: RegisterViewModel.UserUiModel) {
        // Each field is checked on its own, so one model can trigger several steps in this order.
        // Every step after the first dismisses loading, so a model with both showProgress and
        // showError ends with loading hidden and the error shown.
        if (uiModel.showProgress) showLoading()
        if (uiModel.getCode) { dismissLoading(); startCountTimer() }
        uiModel.user?.let { user -> dismissLoading(); LoginManager.startChatService(this, user = user) }
        uiModel.showError?.let { error -> dismissLoading(); toast(error) }
    }

    private fun onAgreementChecked(button: CompoundButton?, isChecked: Boolean) {
        mViewModel.isAgreement.postValue(isChecked)
    }

    /**
     * 启动倒计时
     */
    private fun startCountTimer() {
        // The timer is created once and then reused; a running countdown is cancelled before
        // start, so a repeat request restarts it from the beginning.
        if (countTimer == null) {
            countTimer = object : ButtonCountTimer() {
                override fun onFinish() = ButtonCountTimer.onFinish(db.cancelButton)
                override fun onTick(millisUntilFinished: Long) = ButtonCountTimer.onTick(db.cancelButton, millisUntilFinished)
            }
        } else {
            countTimer?.cancel()
        }
        countTimer?.start()
        toast("发送成功")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only an OK result for request 10000 updates areaCode, using +86 when the extra is
            // absent, and null data leaves the current value. The value is set directly, so this
            // must run on the main thread.
            if (requestCode == 10000) {
                data?.let {
                    mViewModel.areaCode.value = it.getStringExtra("areaCode") ?: "+86"
                }
            }
        }
    }

    /**
     * 释放资源 解除引用
     */
    override fun onDestroy() {
        // The binding's view model reference is cleared before super; the timer is cancelled and
        // dropped afterwards, so no tick reaches the button once the activity is gone.
        db.viewModel = null
        super.onDestroy()
        countTimer?.cancel()
        countTimer = null
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // A zero-delay post goes through postDelayed; a timed post uses the shared main handler
        // with this activity as the token.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
