/*
 * Asks for the login password before cancelling the account. The type extra and the typed password
 * go to SecuritySetViewModel.cancellationAccount2, but only after the user confirms a warning
 * dialog. createObserver reacts to the view model's uiState. A result of 1 clears the account
 * cache and the local database, then opens the login screen. Any other result just closes the
 * screen, and an error dismisses the loading indicator and shows a toast.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.LoginManager
import com.velretia.socket.xmpp.db.deleteDB
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.databinding.ActivityVerifiyLoginPwdLayoutBinding
import com.cydario.me.ui.viewmodule.SecuritySetViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 验证密码
 */
class VerifiyLoginPwdActivity: BaseTitleActivity<ActivityVerifiyLoginPwdLayoutBinding, SecuritySetViewModel>(), HandlerPoster {

    override fun getHandler(): Handler? = super<BaseTitleActivity>.getHandler()
    /**
     * Read lazily on first use, which is after the intent is available; a missing extra gives 0,
     * and the value is passed unchanged to the view model.
     */
    val type: Int by lazy { intent.getIntExtra("type", 0) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("验证密码")
        vt.etPwd.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button state follows the text on every edit, so it is enabled only while the
                // field is non-empty.
                vt.btnNext.isEnabled = !s.toString().isEmptyBase()
            }
        })
        vt.btnNext.doClick {
            val pwd = vt.etPwd.text.toString()
            // This second check keeps an empty password from reaching the view model even if the
            // click arrives while the field is empty.
            if (pwd.isEmptyBase()) return@doClick
            showMessageDialog("该账号用户等级超过80级或会员等级在7级及以上，请谨慎注销，注销后将不能恢复，确定要注销吗？",
                "确认注销",
                true,
                object : ICustomDialog {
                    override fun cancel() {

                    }

                    override fun confirm() {
                        // pwd was captured when the button was clicked, so edits made while the
                        // dialog is open are not sent.
                        mViewModel.cancellationAccount2(type, pwd)
                    }
                }
            )
        }

    }

    override fun createObserver() {
        mViewModel.uiState.observe(this){
            if (it.showProgress) showLoading()
            // Only 1 takes the cancellation path; every other value goes to the else branch.
            it.cancellationAccount?.toInt()?.let {
                if (it == 1){
                    // The cache and database are cleared on the IO dispatcher before the login
                    // screen opens. The UI calls then switch back to Main because they touch
                    // views.
                    runInLifeCycleIO {
                        LoginManager.deleteAccountCache()
                        deleteDB()
                        withContext(Dispatchers.Main){
                            toast("注销成功")
                            startLogin()
                            finish()
                            dismissLoading()
                        }
                    }

                }else{
                    toast("设置成功")
                    dismissLoading()
                    finish()
                }
            }
            // Errors are handled separately from the result, so one state carrying both runs both
            // branches.
            it.showError?.let {
                dismissLoading()
                toast(it)
            }

        }
    }

    override fun viewBindingContent(): ActivityVerifiyLoginPwdLayoutBinding =
        ActivityVerifiyLoginPwdLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
}
