/*
 * Lets the user enter a password to switch the account's under-age mode on or off, depending on
 * the intent extra "type". onViewCreated reads type, wires the password input and the OK button,
 * and then shapes the title and the forgot-password link. The button sends type and the password
 * to UserInfoViewModel.teenMode. createObserver then reacts to uiState by updating the stored
 * login user's teenModeSwitch. When the mode is switched on, it also broadcasts an event that
 * closes this screen.
 */
package com.cydario.me.ui.activity.setting.headlth

import android.os.Bundle
import android.os.Handler

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.constant.HealthTimer
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.InputKeyWordObserver
import com.cydario.me.databinding.MineActivityHealthInputPassLayoutBinding
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import app.common2.HandlerPoster

/**
 *未成年模式
 */
@Route(path = "/mine/healthPass")
class HealthInputPassAct : BaseTitleActivity<MineActivityHealthInputPassLayoutBinding,
        UserInfoViewModel>() {
    //1开启未成年模式/0关闭
    private var type = 1
    /**
     * Set only when the input reports completion, so it stays blank until then.
     */
    private var pass: String? = ""

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Posts with a zero delay, so immediate posts follow the same path as delayed ones.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * The activity itself is passed as the token object for the posted runnable.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun viewBindingContent(): MineActivityHealthInputPassLayoutBinding {
        return MineActivityHealthInputPassLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

    private fun buildViews() {
        if (type == 0) {
            vt.tvTitle.text = "\u5173\u95ed\u672a\u6210\u5e74\u6a21\u5f0f"
            vt.tvForget.visible()
            // the text after the 7th character opens phone verification
            vt.tvForget.setSpanColor(7, vt.tvForget.text.length, click = {
                startAuthPhone(6, loginPhoneHide, account, 0)
            })
        } else {
            vt.tvTitle.text = "\u8bbe\u7f6e\u72ec\u7acb\u5bc6\u7801"
            vt.tvForget.gone()
        }
    }

    private var onTextInputListener: InputKeyWordObserver? = object : InputKeyWordObserver {

        override fun onTextInputChanged(str: String?, num: Int) {
            // Enabling at 4 characters does not set pass. For example, with 4 of more digits typed
            // but input not yet completed, a click still sees a blank pass and shows the prompt
            // toast.
            vt.tvOk.isEnabled = num >= 4
        }

        override fun onTextInputCompleted(str: String) {
            vt.tvOk.isEnabled = true
            pass = str
        }
    }

    override fun onDestroy() {
        // Detaching from the view before clearing the field keeps the view from holding the
        // listener.
        vt.tvPass.setOnTextInputListener(null)
        onTextInputListener = null
        super.onDestroy()
    }

    override fun createObserver() {
        //开启未成年模式监听
        LiveEventBus.get("OTHER_TEEN_OPEN_EVENT", Int::class.java).observe(this, Observer {
            // This screen posts the same event itself after switching the mode on, so a successful
            // switch-on also finishes it.
            finish()
        })

        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) {
                showLoading()
            }
            // The branch is chosen by type, not by the state, so the same success signal updates
            // the stored user either way.
            if (it.teenMode) {
                dismissLoading()
                if (type == 1) {
                    loginUserInfo()?.apply {
                        teenModeSwitch = 1
                        this.putLoginUserInfo()
                    }
                    toast("\u672a\u6210\u5e74\u6a21\u5f0f\u5df2\u5f00\u542f")
                    LiveEventBus.get<Int>("OTHER_TEEN_OPEN_EVENT").post(type)
                } else {
                    loginUserInfo()?.apply {
                        teenModeSwitch = 0
                        this.putLoginUserInfo()
                    }
                    // Only the switch-off path stops HealthTimer.
                    HealthTimer.stopTimer()
                    toast("\u672a\u6210\u5e74\u6a21\u5f0f\u5df2\u5173\u95ed")
                }
            }
            // Any error hides the loading indicator and shows the error text.
            it.showError?.let {
                dismissLoading()
                this.toast(it.toString())
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Falls back to 1 when the extra is missing.
        type = intent.getIntExtra("type", 1)
        vt.tvPass.setOnTextInputListener(onTextInputListener)
        vt.tvOk.setOnClickDelayedListener {
            if (pass.isNullOrBlank()) {
                toast("\u8bf7\u8f93\u5165\u5bc6\u7801")
            } else {
                // Any type other than 1 sends 0.
                mViewModel.teenMode(if (type == 1) 1 else 0, pass!!)
            }
        }
        // Runs after type is read, because the title and link depend on it.
        buildViews()
    }
}
