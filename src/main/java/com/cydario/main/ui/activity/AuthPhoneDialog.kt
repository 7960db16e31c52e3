/*
 * Shows a modal prompt that asks the user to verify their phone number, using the "content" extra
 * as the message or a built-in default. Verify opens the phone-auth screen and leaves the prompt
 * open, while cancel opens login and closes it. A "VERIFIY_PHONE_SUCC" event on LiveEventBus
 * clears ConfigOptions.isAuthPhone and closes the prompt. Posted work runs on
 * HandlerPoster.mainHandler.
 */
package com.cydario.main.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.ConfigOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.main.R
import com.cydario.main.databinding.MainActivityAuthPhoneDialogBinding
import app.common2.HandlerPoster

@Route(path = "/main/AuthPhoneDialog")
class AuthPhoneDialog : BaseVBActivity<MainActivityAuthPhoneDialogBinding, BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.tvMessage.text = intent.getStringExtra("content") ?: "出于安全考虑，需要进行手机号验证。如您收不到短信验证码，请联系官方在线客服（100001/10002）"
        vb.tvAuth.setOnClickListener {
            // The prompt is not finished here, so it stays behind the auth screen until the
            // success event arrives.
            startAuthPhone(5, loginPhoneHide, account, 0)
        }
        vb.tvCancel.setOnClickListener {
            startLogin()
            finish()
        }
        // Observing with this activity as lifecycle owner ties the subscription to the activity's
        // lifecycle.
        LiveEventBus
            .get("VERIFIY_PHONE_SUCC", String::class.java)
            .observe(this) {
                // The flag is cleared before finishing.
                ConfigOptions.isAuthPhone = false
                finish()
            }
    }

    override fun createObserver() {

    }

    // The back key is swallowed so the dialog can only be left through its buttons.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Leaving this empty without calling super means a back press never finishes the activity.
     */
    override fun onBackPressed() {

    }

    override fun setStatus() {
        this.setStatusColor(R.color.color_chat_tran6, false, 0.2f)
    }

    override fun viewBinding(): MainActivityAuthPhoneDialogBinding {
        return MainActivityAuthPhoneDialogBinding.inflate(layoutInflater)
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this activity as the token lets its queued callbacks be removed as a group by
        // that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
