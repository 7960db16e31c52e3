/*
 * Shows whether the user may change their bound phone. onViewCreated fills in the masked phone
 * line and calls getChangePhoneConfig. The uiState observer reads that JSON config, stores the
 * required login days and the change limit on the view model, and builds a highlighted tip. A
 * showError in the same state shows a toast and closes the screen.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.hidePhoneNumber
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivityBindPhone2Binding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel
import app.common2.HandlerPoster

class BindPhoneActivity2 : BaseDbActivity<AccountManagerViewModel, ActivityBindPhone2Binding>() {
    override fun getLayoutId(): Int = R.layout.activity_bind_phone2

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun createObserver() {
        val viewModel = mViewModel
        viewModel.uiState.observe(this) {
            // Nothing is shown unless the config exists and has continuityLoginDay.
            if (it.getChangePhoneConfig != null && it.getChangePhoneConfig.has("continuityLoginDay")) {
                val continuityLoginDay = it.getChangePhoneConfig.get("continuityLoginDay").asInt
                viewModel.dayCount = continuityLoginDay
                val nowLoginDay = it.getChangePhoneConfig.get("nowLoginDay").asInt
                val directChange = it.getChangePhoneConfig.get("directChange").asInt
                // Without changePhoneMax the limit is 1, so a single earlier direct change already
                // counts as used up.
                viewModel.changePhoneMax = if (it.getChangePhoneConfig.has("changePhoneMax")) it.getChangePhoneConfig.get("changePhoneMax").asInt else 1
                // The used-up check wins over the login streak. For example, 7 required days,
                // nowLoginDay 3, directChange 0 and limit 1 give the not-yet message with 3 days,
                // and tvNext is left as it was.
                val count = if (directChange >= viewModel.changePhoneMax) {
                    "你已经使用了${directChange}次换绑机会"
                } else {
                    if (nowLoginDay >= continuityLoginDay) {
                        db.tvNext.visible()
                        "您当前满足条件，快去更换手机号吧。"
                    } else {
                        "您当前还未满足条件，已连续登录${nowLoginDay}天。"
                    }

                }

                val text = getString(R.string.bind_phone_tip3, continuityLoginDay.toString(), count)
                // Colours the tip from the first occurrence of the message through to the end of
                // the text.
                db.tvTip.text = text.getSpanColor(text.indexOf(count), text.length)
            }


            if (it.showError != null) {
                toast(it.showError)
                finish()
            }
        }
    }

    override fun onBindViewModel(binding: ActivityBindPhone2Binding) {

        binding.viewModel = mViewModel
        mViewModel.vaildType.value = intent.getIntExtra("type", 1)

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "绑定手机号"
        // A null user or phone reaches String.format as null and prints "null".
        mViewModel.bindPhone.postValue(String.format(getString(R.string.bind_phone),mViewModel.user?.phone?.hidePhoneNumber()))
        setToolBar(toolBarOptions)
        mViewModel.getChangePhoneConfig()
    }


}
