/*
 * Trial-card login screen: it titles the toolbar, shows the remaining validity in days and the
 * HTML expiry note, and starts a login with an empty parameter map when tvLogin is tapped.
 * createObserver watches uiState: a progress flag shows loading, a returned user finishes the
 * account switch, and an error message closes loading and is logged and toasted. The
 * isChangeAccount intent extra decides how many activities close around switchAccountSuccess.
 */
package com.cydario.login.ui.activity

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.baselib.other.setStatusColor
import com.cydario.baselib.other.toHtml
import com.cydario.commonlib.helper.ext.switchAccountSuccess
import com.cydario.commonlib.helper.ext.userExpire
import com.cydario.commonlib.helper.ext.userExpireMark
import com.cydario.commonlib.helper.logger.toast
import com.cydario.login.R
import com.cydario.login.ui.viewmodule.SignViewModel

/**@describe  体验卡登录*/
class ExperienceLoginActivity : BaseActivity<SignViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_exp_login
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        with(toolBarOptions) {
            titleString = "体验卡登录"
        }
        setToolBar(toolBarOptions)

        val tvLogin = findViewById<TextView>(R.id.tvLogin)
        tvLogin.setOnClickListener {
            // The flag is set before login is called, because the login request itself is sent
            // with an empty map.
            mViewModel.isClickExperienceCcardLogin = true
            mViewModel.login(hashMapOf())
        }

        // Dividing by 24 reads userExpire as hours, so a value of 72 displays 有效期 3天.
        val days = userExpire / 24
        val tvTime = findViewById<TextView>(R.id.tvTime)
        tvTime.text = "有效期 ${days}天"

        val tvContent = findViewById<TextView>(R.id.tvContent)
        // userExpireMark goes through toHtml so any markup in it renders as formatted text instead
        // of raw tags.
        tvContent.text = toHtml(userExpireMark)
    }

    override fun setStatus() {
        setStatusColor(R.color.exp_bg, false, 0.2f)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(
            this
        ) {
            // Loading is only shown here; it is dismissed when either a user or an error message
            // arrives.
            if (it.showProgress) showLoading()
            it.user?.let { user ->
                dismissLoading()
                // When the extra is true, only LoginActivity and this screen are closed, so the
                // rest of the back stack stays; without it, the extra defaults to false and every
                // activity is finished before switching.
                if (intent.getBooleanExtra("isChangeAccount", false))  {
                    KtxManager.finishActivity(LoginActivity::class.java)
                    switchAccountSuccess(context = this@ExperienceLoginActivity, user)
                    finish()

                } else {
                    KtxManager.finishAllActivity()
                    // The trial session is kept and home opened by LoginManager.init, as after any
                    // login (home alone left the account without its session).
                    switchAccountSuccess(context = this@ExperienceLoginActivity, user)
                }
            }

            // Errors go to both Log and Logger and are toasted, with loading dismissed first so
            // the dialog does not stay over the screen.
            it.showError?.let { errorMsg ->
                Log.e("user", errorMsg)
                dismissLoading()
                Logger.d(errorMsg)
                toast(errorMsg)
            }
        }
    }

}
