/*
 * Shows the bind-phone screen, or, for any "type" extra other than 1, the security-question
 * recovery screen, backed by AccountManagerViewModel. onBindViewModel stores the type.
 * onViewCreated fills in the masked account and picks the title and texts by that type. onResume
 * and the login-user observer both rebuild the bindPhone line from the account, and runnables are
 * sent to the shared main handler.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.UserManager
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.me.R
import com.cydario.me.databinding.ActivityBindPhoneBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel
import app.common2.HandlerPoster

@Route(path = "/mine/bindPhone")
class BindPhoneActivity : BaseDbActivity<AccountManagerViewModel, ActivityBindPhoneBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_bind_phone

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Tags each runnable with this activity as the token, so all of them can be removed
        // together by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onResume() {
        super.onResume()
        // Uses account.value.toString(), so a null account prints as "null" in the formatted text.
        mViewModel.bindPhone.postValue(
            String.format(
                getString(R.string.bind_phone),
                mViewModel.account.value.toString()
            )
        )
    }

    override fun onBindViewModel(binding: ActivityBindPhoneBinding) {
        binding.viewModel = mViewModel
        mViewModel.vaildType.value = intent.getIntExtra("type", 1)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Takes the "phone" extra when it is present and non-null, otherwise the masked login
        // phone.
        mViewModel.account.value =
            if (intent.hasExtra("phone")) intent.getStringExtra("phone") ?: loginPhoneHide else loginPhoneHide
        mViewModel.accountTemp = intent.getStringExtra("account") ?: account
        val toolBarOptions = ToolBarOptions()
        // Relies on vaildType being set in onBindViewModel. A value of 1 means binding, and any
        // other value, including null, selects the recovery texts and hides the phone row.
        when (mViewModel.vaildType.value) {
            1 -> {
                toolBarOptions.titleString = "绑定手机号"
                db.tvBind.text = getString(R.string.bind_phone_btn)
                db.tvTip.text = getString(R.string.bind_phone_tip)
            }
            else -> {
                toolBarOptions.titleString = "找回密保问题"
                db.tvBind.text = "验证"
                db.tvTip.text = "为了保障帐户安全，需要对帐户进行安全验证"
                mViewModel.isVisiblePhone.value = View.GONE
            }
        }
        setToolBar(toolBarOptions)
    }

    override fun createObserver() {
        UserManager.instance
            .observeLoginUser(this) { // 监听登陆用户的变化
                // On every login-user change, resets the shown account to the masked login phone
                // and drops any "phone" extra taken at start.
                mViewModel.account.postValue(loginPhoneHide)
                mViewModel.bindPhone.postValue(
                    String.format(
                        getString(R.string.bind_phone),
                        loginPhoneHide.toString()
                    )
                )
            }
    }

}
