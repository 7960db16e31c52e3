/*
 * Runs the login screen, deciding on launch and on each new intent what to do from the intent's
 * "type" extra. Session-failure and ban codes log out and show a bottom notice dialog, and any
 * other code drops a stored token or toasts the "content" extra. createObserver ties view model
 * LiveData to the account and password fields and turns uiState into navigation, loading dismissal
 * and toasts. onViewCreated sets the toolbar and checks for updates before handling the intent,
 * while onNewIntent handles it with onNewIntent=true so other activities stay open.
 */
package com.cydario.login.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.LoginManager
import com.lxj.xpopup.core.BasePopupView
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.getToken
import com.cydario.commonlib.helper.ext.setPrivacy
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.dialog.showMessageBottomDialogCancel
import com.cydario.commonlib.widget.update.checkUpdateInfo
import com.cydario.login.R
import com.cydario.login.databinding.ActivityLoginBinding
import com.cydario.login.ui.viewmodule.SignViewModel
import app.common2.HandlerPoster
import org.jetbrains.anko.startActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/sign/Login")
class LoginActivity : BaseDbActivity<SignViewModel, ActivityLoginBinding>() {
    /**
     * Holds the notice dialog from the 401/402/403/1013/1030102 branch; while it is showing,
     * buildIntent ignores new intents, and onDestroy dismisses it.
     */
    private var dialog: BasePopupView? = null
    /**
     * Last "type" extra read, or -1 when the intent is null or has no such extra.
     */
    private var code: Int = -1

    private fun buildIntent(intent: Intent?, onNewIntent: Boolean = false) {
        // Skips all handling while the stored dialog is visible, so a second failure intent does
        // not stack another notice on top.
        if (dialog?.isShow != true) {
            code = intent?.getIntExtra("type", -1) ?: -1
            when (code) {
                // Marks account switching; the flag is later passed to the verification screen and
                // to RegisterActivity.
                101 -> mViewModel.isChangeAccount = true
                401,
                402,
                403,
                1013,
                1030102 -> {
                    // Logout starts in the background before the dialog is built, so the notice
                    // appears while the session is still being cleared.
                    clearCache(onNewIntent)
                    val msg: String? = if (intent?.hasExtra("content") == true) {
                        intent.getStringExtra("content")
                    } else null
                    // Blank or missing content falls back to the built-in message with the code
                    // appended, e.g. code 403 gives text ending in "403".
                    dialog = if (msg != null && msg.isNotBlank()) {
                        showMessageBottomDialogCancel(
                            msg,
                            getString(com.cydario.commonlib.R.string.ok),
                            null,
                            false,
                            false
                        )
                    } else {
                        showMessageBottomDialogCancel(
                            "登录失效或访问令牌非法，请重新登录！$code",
                            getString(com.cydario.commonlib.R.string.ok),
                            null,
                            false,
                            false
                        )
                    }
                }
                1030103 -> {
                    clearCache(onNewIntent)
                    val msg: String = if (intent?.hasExtra("content") == true) {
                        val content = intent.getStringExtra("content") ?: ""
                        // Returns with no dialog when the content extra is empty, but the logout
                        // from clearCache has already been launched.
                        if (content.isEmptyBase()) return
                        content
                    } else "您的账号涉嫌违规，已被封禁!"
                    showMessageBottomDialogCancel(
                        msg,
                        getString(com.cydario.commonlib.R.string.ok),
                        null,
                        false,
                        false
                    )
                }
                else -> {
                    // Covers every other code, including -1. A present token only has access_token
                    // removed from "user_sp_name" prefs, and the content toast is shown only when
                    // there is no token.
                    if (!getToken().isNullOrBlank()) {
                        Prefs.with("user_sp_name").remove("access_token")
                    } else if (intent?.hasExtra("content") == true) {
                        intent.getStringExtra("content")?.let { toast(it) }
                    }
                }
            }
        }
    }

    /**
     * Logs out on a lifecycle-bound IO coroutine, then switches to the main thread, because
     * finishing activities must happen there.
     */
    private fun clearCache(onNewIntent: Boolean) = runInLifeCycleIO {
        LoginManager.logout()
        withContext(Dispatchers.Main) {
            // Only the first-launch path closes the other activities; a new intent to an existing
            // login screen leaves them open.
            if (!onNewIntent) KtxManager.finishOtherActivity()
        }
    }

    override fun createObserver() {
        // Type 1 limits the account field to 11 digits; any other value allows up to 30 characters
        // of text.
        mViewModel.type.observe(this) {
            if (it == 1) {
                db.accountEditText.inputType = InputType.TYPE_CLASS_NUMBER
                db.accountEditText.filters =
                    arrayOf(InputFilter.LengthFilter(11))
            } else {
                db.accountEditText.inputType = InputType.TYPE_CLASS_TEXT
                db.accountEditText.filters =
                    arrayOf(InputFilter.LengthFilter(30))
            }
        }
        mViewModel.isPwdVisible.observe(this) {
            if (it) db.passwordEditText.inputType = InputType.TYPE_CLASS_TEXT
            else db.passwordEditText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Changing inputType can move the cursor, so it is put back at the end of the
            // password.
            val text = db.passwordEditText.text
            text?.let { db.passwordEditText.setSelection(it.length) }
        }
        // Each uiState field is checked on its own and in this order, so one state can both
        // navigate and toast.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) showLoading()
            it.user?.let { user ->
                if (user.check) {
                    user.startLoginVerificationActivity(
                        this,
                        mViewModel.isChangeAccount
                    )
                } else {
                    LoginManager.startChatService(this, user = user)
                }
                dismissLoading()
            }
            if (it.getCode) {
                dismissLoading()
                mViewModel.startSendCode(this)
            }
            it.showLoginError?.let { msg ->
                dismissLoading()
                toast(msg)
            }
            it.showError?.let { msg ->
                dismissLoading()
                toast(msg)
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler
    override fun getLayoutId(): Int = R.layout.activity_login

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request 10000 returns a picked area code; a result without the "areaCode" extra
                // falls back to "+86".
                10000 -> if (data != null) {
                    val areaCode = data.getStringExtra("areaCode")
                    mViewModel.areaCode.value = areaCode ?: "+86"
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the binding's view model before teardown so the layout no longer refers to it.
        db.setViewModel(null)
        if (dialog?.isShow == true) {
            dialog?.dismiss()
            dialog = null
        }
        super.onDestroy()
    }

    override fun onNavigateRightClicked() {
        startActivity<RegisterActivity>(*mutableListOf<Pair<String, Any>>().apply {
            add("isChangeAccount" to mViewModel.isChangeAccount)
        }.toTypedArray())
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one, not the launch intent.
        setIntent(intent)
        buildIntent(intent, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions().apply {
            titleString = ""
            rightString = "注册账号"
        }
        setToolBar(options)
        checkUpdateInfo()
        buildIntent(intent)
    }

    /**
     * Delegates with zero delay, so every post goes through postAtTime on the shared main handler.
     */
    override fun post(r: Runnable): Boolean = postDelayed(r, 0)

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)

    override fun onBindViewModel(binding: ActivityLoginBinding) {
        binding.viewModel = mViewModel
        binding.agreementCheckBox.setPrivacy(getString(R.string.user_exp_login))
        binding.agreementCheckBox.setOnCheckedChangeListener(LoginCheckedChangeListener(this, 0))
    }

    companion object {
        @JvmStatic
        fun onLoginCheckedChanged(activity: LoginActivity, button: CompoundButton?, isChecked: Boolean) {
            // Uses postValue, so this can be called off the main thread and observers receive the
            // value later on it.
            activity.mViewModel.isAgreement.postValue(isChecked)
        }
    }
}
