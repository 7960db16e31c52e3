/*
 * Screen that lets the user turn the account-destroying password on or off, and open the screen to
 * change it. Turning the switch on needs confirmation in a bottom dialog whose warning has a
 * phrase coloured red. Turning it off is sent straight to
 * AccountManagerViewModel.modifyPrivacySetting. If no such password is stored yet, confirming
 * opens the password screen instead of sending the flag. onResume re-reads the switch from the
 * logged-in user's settings, so after returning from another screen the stored setting, not the
 * last tap, decides what is shown.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler

import app.common2.HandlerPoster
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startChangePwd
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.me.databinding.ActivityCancelPasswordBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel

/**
 *  desc   : 销毁密码
 */
class SetCancelPasswordActivity : BaseTitleActivity<ActivityCancelPasswordBinding, AccountManagerViewModel>() {

    /**
     * Posting goes through the shared main-thread handler, and postAtTime passes this activity as
     * the token, so runnables posted here can be found by that token.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0)
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun viewBindingContent(): ActivityCancelPasswordBinding =
        ActivityCancelPasswordBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("销毁密码")
        vt.mSwitch.setOnClickListener {
            // The switch has already toggled when the click listener runs, so checked holds the
            // new state the user asked for.
            val checked = vt.mSwitch.isChecked
            if (checked) {
                showMessageBottomDialog(getDialogCancelPasswordTip(), "确认", object : ICustomDialog {
                    override fun cancel() {
                        // Backing out of the dialog undoes the toggle, so nothing is sent.
                        vt.mSwitch.isChecked = false
                    }

                    override fun confirm() {
                        vt.changeLayout.visible()
                        val userLogin = loginUserInfo()
                        // With no stored cancel password the flag is not sent here. The
                        // change-password screen opens with mode 3, and onResume later resyncs the
                        // switch from the saved settings.
                        if (userLogin?.setting?.cancelPassword.isEmptyBase()) {
                            startChangePwd(3)
                        } else {
                            mViewModel.modifyPrivacySetting(hashMapOf("cancelPasswordSwitch" to checked.toInt().toString()))
                        }
                    }
                })
            } else {
                // Switching off needs no confirmation and hides the change entry at once.
                vt.changeLayout.gone()
                mViewModel.modifyPrivacySetting(hashMapOf("cancelPasswordSwitch" to checked.toInt().toString()))
            }
        }
        vt.tvInfo.text = getCancelPasswordTip()
        vt.changeLayout.setOnClickDelayedListener() {
            startChangePwd(4)
        }
    }

    override fun onResume() {
        super.onResume()
        vt.mSwitch.isChecked = loginUserInfo()?.setting?.cancelPasswordSwitch == 1
        // The change entry is visible only while the switch is on.
        vt.changeLayout.setKtxVisible(vt.mSwitch.isChecked)
    }

    override fun createObserver() {
    }

    private fun getDialogCancelPasswordTip(): CharSequence {
        val tipsString: String = "开启后在应用锁解锁页面输入销毁密码将立即销毁账号无法找回。确认启用销毁密码？"
        val spanStr: String = "将立即销毁账号无法找回"
        // The red span runs from the phrase's index to index plus length. Here the phrase starts
        // at index 17 and has 11 characters, so characters 17 to 28 turn red.
        val spanStart: Int = tipsString.indexOf(spanStr)
        return tipsString.getSpanColor(
            spanStart,
            spanStart + spanStr.length,
            getKtxColor(R.color.color_ff3333)
        )
    }
}

/**
 * Builds the info text with two red spans, passed as parallel arrays of starts and ends. For
 * example, the first phrase starts at index 20 and is 8 characters long, which gives 20 to 28.
 */
fun getCancelPasswordTip(): CharSequence {
    val tipsString: String =
        "设置销毁密码后，在解锁密码页输入销毁密码直接立即销毁账号。任何账号销毁后，该账号拥有的所有卡券、会员、等级、积分、经验等均无法找回，请谨慎使用。"
    val spanStr1: String = "直接立即销毁账号"
    val spanStr2: String = "均无法找回，请谨慎使用。"
    val spanStart1: Int = tipsString.indexOf(spanStr1)
    val spanStart2: Int = tipsString.indexOf(spanStr2)
    return tipsString.getSpanColor(
        arrayOf(spanStart1, spanStart2),
        arrayOf(spanStart1 + spanStr1.length, spanStart2 + spanStr2.length),
        getKtxColor(R.color.color_ff3333)
    )
}
