/*
 * Shows an app-lock screen where the user types a six-digit numeric password. The password is
 * hashed and sent to AccountManagerViewModel either to turn the lock off (intent type 1) or to
 * verify it (any other type). A TextWatcher on the password field notices when the code is
 * complete. Every outcome comes back through one uiState observer, which finishes the screen,
 * clears the field for another try, shows the remaining attempts, or leads to account cancellation
 * and logout. onViewCreated and the overrides below set up the keypad grid, the soft keyboard, the
 * back key and handler posting.
 */
package com.cydario.me.ui.activity.setting

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.utils.MD5Base
import com.velretia.socket.xmpp.LoginManager
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityInputUnLockPwdBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR

/**
 * Registered with ARouter under this path, so other code can open the screen by its route string.
 */
@Route(path = "/mine/UnLock")
class InputUnLockPwdActivity : BaseVBActivity<ActivityInputUnLockPwdBinding, AccountManagerViewModel>() {

    /**
     * Twelve entries at three per row fill four grid rows; the tenth entry is empty, which places
     * "0" in the middle column of the last row.
     */
    private var numbers = mutableListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "清除")
    /**
     * Emptied together with the password field whenever an attempt fails or errors, so both start
     * blank for the next try.
     */
    var pass: StringBuffer = StringBuffer("")
    private var password = ""
    /**
     * Read lazily from the launching intent; 1 selects turning the lock off, and any other value,
     * including the default 0, selects verification.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    override fun createObserver() {
        mViewModel.uiState.observe(this@InputUnLockPwdActivity) {
            if (it.showProgress) showLoading()
            it.verifyApplock?.run {
                dismissLoading()
                if (result) {
                    // A successful check whose result type is 2 means the destroy password was
                    // entered, so the user is asked to confirm destroying the account instead of
                    // being unlocked.
                    if (this.type == 2) {
                        // 销毁账号
                        val tip = "你输入的是销毁密码将立即销毁账号无法找回。确认立即销毁账号吗？"
                        // The highlighted phrase is 11 characters long, so the span from start to
                        // start + 11 colors exactly that phrase red.
                        val start = tip.indexOf("将立即销毁账号无法找回")
                        showMessageBottomDialog(
                            tip.getSpanColor(
                                start, start + 11, getKtxColor(CommonR.color.color_ff3333)
                            ),
                            "确认",
                            object : ICustomDialog {
                                override fun cancel() {
                                }

                                override fun confirm() {
                                    mViewModel.cancellationAccount()
                                }

                            }
                        )
                        // Ends handling of this emission, so no later field of the same state is
                        // processed once the dialog is up.
                        return@observe
                    } else {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    // Attempt counting applies only when verifying; for type 1 the user info is
                    // not even looked up and the plain error toast path runs.
                    val userInfo = if (this@InputUnLockPwdActivity.type != 1) loginUserInfo() else null
                    if (this@InputUnLockPwdActivity.type != 1 && userInfo != null && userInfo.setting?.autoCancel == 1) {
                        // surplusFaultTimes comes from the result; while it is above zero the
                        // title shows the remaining count, and at zero the account is reported as
                        // cancelled.
                        if (surplusFaultTimes > 0) {
                            vb.tvTitle.text = "密码错误，还可以再输入${this.surplusFaultTimes}次"
                            vb.tvTitle.setTextColor(getKtxColor(CommonR.color.color_ff3333))
                            if (pass.isNotEmpty()) {
                                pass.delete(0, pass.length)
                            }
                            // Emptying the field calls afterTextChanged with length 0, so no new
                            // request goes out until six digits are typed again.
                            vb.mPasswordView.setText("")
                        } else {
                            showMessageDialog(
                                "密码错误，账号已注销",
                                "退出登录",
                                false,
                                object : ICustomDialog {
                                    override fun cancel() {
                                    }

                                    override fun confirm() {
                                        // The local account cache is cleared before logout is
                                        // requested through the view model.
                                        LoginManager.deleteAccountCache()
                                        mViewModel.logout(this@InputUnLockPwdActivity)
                                    }

                                })
                        }
                    } else {
                        toast("密码错误")
                        if (pass.isNotEmpty()) {
                            pass.delete(0, pass.length)
                        }
                        vb.mPasswordView.setText("")
                    }
                }
            }
            // Cancellation clears the account cache, then wipes all stored messages on a
            // lifecycle-bound IO coroutine. It switches back to Dispatchers.Main only for the
            // toast, the loading dismissal and the navigation, because those touch the UI.
            if (it.cancellationAccount) {
                LoginManager.deleteAccountCache()
                runInLifeCycleIO {
                    MsgManager.getInstance().clearAllMessage()
                    withContext(Dispatchers.Main) {
                        toast("注销成功")
                        dismissLoading()
                        startLogin()
                    }
                }
            }
            it.verifyApplockError?.run {
                dismissLoading()
                // An empty error text is replaced by a generic network-failure message; otherwise
                // the error text itself is shown.
                if (this.isEmptyBase()) {
                    toast("验证失败,网络异常")
                } else {
                    toast(this)
                }
                if (pass.isNotEmpty()) {
                    pass.delete(0, pass.length)
                }
                vb.mPasswordView.setText("")
            }
            it?.showError?.run {
                dismissLoading()
                toast(this)
            }
        }

    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onBackPressed() {
        // Back is handed to KtxManager.exitSystem instead of the default behaviour of finishing
        // this activity.
        KtxManager.exitSystem(this)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        loginUserInfo()?.let {
            vb.ivAvatar.loadAvatar(it.id, dp2px(62), it.pendantUrl, it.portrait)
            vb.tvTitle.text = "欢迎您,${it.nickName}"
            val setting = it.setting
            // The warning about automatic cancellation shows only when auto-cancel is on and a
            // positive fault limit is set.
            if (setting != null && setting.autoCancel == 1 && setting.passwordFaultTimes > 0) {
                vb.tvErrorCount.text = "已开启连续输入${setting.passwordFaultTimes}次错误密码将自动注销账号"
                vb.tvErrorCount.visible()
            }
        }
        vb.mPasswordView.setInputType(InputType.TYPE_CLASS_NUMBER)
        AppUtils.showSoftInput(this, vb.mPasswordView)
        vb.mPasswordView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                password = s.toString()
                // Only a length of exactly 6 sends a request, and the password is sent only as its
                // MD5 hash under a key that depends on the launch type.
                if (password.length == 6) {
                    showLoading()
                    if (type == 1) {
                        // 关闭应用锁
                        mViewModel.modifyPrivacySetting(
                            hashMapOf(
                                "appLock" to "0",
                                "appLockPassword" to MD5Base.md5(password)
                            )
                        )
                    } else {
                        mViewModel.verifyApplock(
                            hashMapOf(
                                "type" to "1",
                                "password" to MD5Base.md5(password)
                            )
                        )
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // Three columns match the twelve-key list, giving a 3 by 4 keypad.
        vb.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        vb.mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dp2px(32), dp2px(32),
                getKtxColor(BaseR.color.transparent), false
            )
        )
        // The adapter receives this activity and the key list.
        vb.mRecyclerView.adapter = PassKeyAdapter(this, R.layout.item_soft_num_layout, numbers)

        // The forgot-password link opens phone authentication with the masked login phone and the
        // account.
        vb.tvForget.setOnClickListener {
            startAuthPhone(9, loginPhoneHide, account, 1)
        }
    }

    override fun post(r: Runnable): Boolean {
        // Posting with zero delay routes every post through postDelayed, so all queued work takes
        // the same path.
        return postDelayed(r, 0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Uses the shared main handler with this activity as the token, so callbacks queued here
        // can be removed as a group by that token.
        return HandlerPoster.mainHandler.postAtTime(r, this@InputUnLockPwdActivity, uptimeMillis)
    }

    override fun viewBinding(): ActivityInputUnLockPwdBinding {
        return ActivityInputUnLockPwdBinding.inflate(layoutInflater)
    }

}
