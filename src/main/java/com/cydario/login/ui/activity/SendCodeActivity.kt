/*
 * Runs the verification-code screen. onBindViewModel copies the intent extras into SignViewModel,
 * sets the prompt text, and then either starts the resend countdown or asks the view model for an
 * image code. When the code input is complete, the listener sends the code to replaceInfo,
 * oldVerify or login, depending on signType. Results come back through uiState, which
 * createObserver passes to handleUiModel to update loading, the timer, stored credentials,
 * navigation and errors. onDestroy detaches the listener and cancels the timer.
 */
package com.cydario.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.LoginManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.ButtonCountTimer
import com.cydario.commonlib.widget.InputKeyWordObserver
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.login.R
import com.cydario.login.databinding.ActivitySendCodeBinding
import com.cydario.login.ui.viewmodule.SignViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 验证码输入页面
 */
@Route(path = "/sign/SendCode")
class SendCodeActivity : BaseDbActivity<SignViewModel, ActivitySendCodeBinding>() {
    private var code: String? = null
    /**
     * Declared without an initializer, so the init block must assign it. onBindViewModel hands it
     * to codeInput, and onDestroy clears it.
     */
    private var onTextInputListener: InputKeyWordObserver?
    private var countTimer: ButtonCountTimer? = null

    init {
        onTextInputListener = object : InputKeyWordObserver {
            override fun onTextInputChanged(content: String?, currentIndex: Int) {

            }

            // Each route uses a different map key. For example, with signType 0 and input
            // "123456", login receives {"verificationCode": "123456"}, while signType 2 sends
            // {"code": "123456"} to replaceInfo.
            override fun onTextInputCompleted(content: String) {
                code = content
                val codeParams = HashMap<String, String>()
                codeParams["verificationCode"] = content.toString()
                // Any signType other than 2 or 4, including 0 or null, falls through to login.
                when (mViewModel.signType.value) {
                    2 -> {
                        //更换手机号验证
                        mViewModel.replaceInfo(hashMapOf("code" to content))
                    }
                    4 -> {
                        //旧设备验证
                        mViewModel.oldVerify(intent.getStringExtra("account"), content)
                    }
                    else -> mViewModel.login(codeParams)
                }
            }

        }
    }

    /**
     * Called by onBindViewModel when signType is 0, and by handleUiModel when state.getCode is
     * set. The timer is built only once. Later calls cancel and restart it, so two countdowns
     * never run against the same button. The success toast shows on every call.
     */
    private fun startCountTimer() {
        if (countTimer == null) {
            // Both callbacks delegate to the static helpers, which update sendCodeButton with the
            // remaining time or its finished state.
            countTimer = object : ButtonCountTimer() {
                override fun onFinish() {
                    ButtonCountTimer.onFinish(db.sendCodeButton)
                }

                override fun onTick(millisUntilFinished: Long) {
                    ButtonCountTimer.onTick(db.sendCodeButton, millisUntilFinished)
                }
            }
        } else {
            countTimer?.cancel()
        }
        countTimer?.start()
        toast("发送成功")


    }

    companion object {
        /**
         * Each field of the state is checked on its own, in this order, so one emission can
         * trigger several branches. showProgress only shows the loading view. Every branch that
         * ends a request dismisses it.
         */
        private fun handleUiModel(
            activity: SendCodeActivity,
            viewModel: SignViewModel,
            state: SignViewModel.UserUiModel
        ) {
            if (state.showProgress) {
                activity.showLoading()
            }
            if (state.getCode) {
                activity.dismissLoading()
                activity.startCountTimer()
            }
            // When the response has a token, the token is saved and the stored user gets the
            // account and area code, with "+" stripped (for example, "+86" becomes "86"). The
            // event is then posted. The activity finishes whether or not a token was present.
            state.replaceInfo?.let {
                activity.dismissLoading()
                activity.toast("绑定成功")
                if (it.has("token")) {
                    putToken(it["token"].asString)
                    loginUserInfo()?.let { loginUser ->
                        loginUser.phone = activity.mViewModel.account.value.toString()
                        loginUser.phonePrefix = viewModel.areaCode.value.toString()
                            .removePrefix("+")
                        loginUser.putLoginUserInfo()
                    }
                    LiveEventBus.get<String>("BIND_PHONE_SUCC").post("")
                }
                activity.finish()
            }
            state.user?.let {
                // A user flagged with check goes to the login verification screen and takes
                // isChangeAccount with it. Any other user starts the chat service directly.
                if (it.check) {
                    it.startLoginVerificationActivity(
                        activity,
                        activity.mViewModel.isChangeAccount,
                        true
                    )
                } else {
                    LoginManager.startChatService(activity, user = it)
                }
                activity.dismissLoading()
            }
            if (state.showUserError != null) {
                activity.dismissLoading()
                // On confirm, every activity is finished, LoginActivity is opened, and this one is
                // closed. Cancel does nothing.
                activity.showMessageDialog("获取授权失败，请重新登录", "确定", false, object : ICustomDialog {
                    override fun cancel() {
                    }

                    override fun confirm() {
                        KtxManager.finishAllActivity()
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                        activity.finish()
                    }

                })
            }
            state.showLoginError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
            state.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
        }
    }

    override fun createObserver() {
        with(mViewModel) {
            // The observer is tied to this activity's lifecycle, so states stop arriving once it
            // is destroyed.
            uiState.observe(this@SendCodeActivity) {
                handleUiModel(this@SendCodeActivity, this, it)
            }
        }
    }

    /**
     * Routed through postDelayed with zero delay, so every post ends up in postAtTime below.
     */
    override fun post(action: Runnable): Boolean {
        return postDelayed(action, 0)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {
        // Posts go to the shared main handler, tagged with this activity as the token.
        return HandlerPoster.mainHandler.postAtTime(action, this, uptimeMillis)
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun getLayoutId(): Int {
        return R.layout.activity_send_code
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = ""
        })
    }

    /**
     * The keyboard is hidden and the input listener detached before super.onDestroy. The timer is
     * cancelled afterwards so no later tick touches sendCodeButton.
     */
    override fun onDestroy() {
        AppUtils.hideInputMethod2(this, db.codeInput)
        db.codeInput.setOnTextInputListener(null)
        onTextInputListener = null
        db.viewModel = null
        super.onDestroy()
        countTimer?.cancel()
        countTimer = null
    }

    /**
     * Missing extras fall back to type 1, sign_type 0 and isChangeAccount false.
     */
    override fun onBindViewModel(binding: ActivitySendCodeBinding) {
        val account = intent?.getStringExtra("account")
        val areaCode = intent?.getStringExtra("area_code")
        mViewModel.account.value = account
        mViewModel.areaCode.value = areaCode
        mViewModel.type.value = intent?.getIntExtra("type", 1)
        mViewModel.signType.value = intent?.getIntExtra("sign_type", 0)
        mViewModel.oldAccount.value = intent?.getStringExtra("oldAccount")
        mViewModel.isChangeAccount = intent?.getBooleanExtra("isChangeAccount", false) ?: false
        binding.viewModel = mViewModel
        when (mViewModel.type.value) {
            // Type 5 is the new-device flow. The code goes to the old device, so the send button
            // is hidden and no countdown starts.
            5 -> {
                binding.titleView.text = "新设备登录验证"
                mViewModel.sendCodeAccount.value = "已发送至该账号当前登录设备，请前往旧设备收取验证码"
                binding.sendCodeButton.gone()
            }
            else -> {
                mViewModel.sendCodeAccount.value = "已发送至 $areaCode $account"
                when (mViewModel.signType.value) {
                    // With signType 0 the code counts as already sent, so the countdown starts at
                    // once. Other sign types first request an image code.
                    0 -> {
                        startCountTimer()
                    }
                    else -> {
                        mViewModel.getImageCode(this)
                    }
                }
            }
        }
        // The listener is attached only after signType and account are set, because completion
        // reads both.
        binding.codeInput.setOnTextInputListener(onTextInputListener)
        runInLifeCycle {
            // Waits 500 ms within the activity lifecycle, then focuses the input and opens the
            // soft keyboard on the main thread.
            delay(500)
            withContext(Dispatchers.Main) {
                binding.codeInput.requestFocus()
                //弹出软件盘
                AppUtils.toggleSoftInput(binding.codeInput)
            }
        }
    }


}
