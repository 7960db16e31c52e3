/*
 * Shows the verification options for a login attempt and runs the one the user picks. The launcher
 * extension packs the user's id, phone and login-setting flags into extras, and onViewCreated
 * turns each flag into the visibility of one option and wires its click. Each option calls
 * verifyMode, which shows loading, sends the mode and userId from an IO coroutine, then passes the
 * result to handleVerifyModeResult on the main thread. Only a success reaches the option's
 * callback, which opens the next screen. userId must be read from the extras before any click,
 * because every request and the mode 1 screen use it.
 */
package com.cydario.login.ui.activity

import android.content.Context
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.core.HttpHelper
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.login.databinding.ActivityLoginVerificationLayoutBinding
import com.cydario.login.http.SignRepository
import android.view.View
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * A flag is true only when its setting equals 1, and a null loginSettings makes every flag false.
 * The phone flag also needs phoneVerify not equal to 1 and a login that is not by code:
 * newEquipmentPhoneVerify 1, phoneVerify 0 and isCodeLogin false give true, while isCodeLogin true
 * gives false.
 */
fun UserLogin.startLoginVerificationActivity(context: Context, isChangeAccount: Boolean, isCodeLogin: Boolean = false) {
    context.startActivity<LoginVerificationActivity>(
        "id" to id,
        "phone" to phone,
        "phonePrefix" to phonePrefix,
        "isNewEquipmentPhoneVerify" to ((loginSettings?.newEquipmentPhoneVerify == 1) && (loginSettings?.phoneVerify != 1) && !isCodeLogin),
        "isOldVerify" to (loginSettings?.oldVerify == 1),
        "isFriendAssistanceVerify" to (loginSettings?.friendAssistanceVerify == 1),
        "isChangeAccount" to isChangeAccount
    )
}

internal fun LoginVerificationActivity.handleVerifyModeResult(
    it: HttpHelper<JsonObject?>,
    callBack: (JsonObject?) -> Unit
) {
    // Loading is dismissed for every result, but only Success calls the callback, with data that
    // may be null; any other result stops here without a message.
    dismissLoading()
    when (it) {
        is HttpHelper.Success -> {
            callBack(it.data)
        }
        else -> {}
    }
}

class LoginVerificationActivity :
    BaseTitleActivity<ActivityLoginVerificationLayoutBinding, BaseViewModel>() {

    var userId: String = ""

    private val httpHelper by lazy {
        SignRepository()
    }

    override fun viewBindingContent(): ActivityLoginVerificationLayoutBinding =
        ActivityLoginVerificationLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val phone = intent.getStringExtra("phone")
        // Falls back to an empty id when the extra is missing; verifyMode and the mode 1 launch
        // read this field later.
        userId = intent.getStringExtra("id") ?: ""
        val phonePrefix = intent.getStringExtra("phonePrefix")
        val isChangeAccount = intent.getBooleanExtra("isChangeAccount", false)
        vt.apply {
            tvCode.setKtxVisible(intent.getBooleanExtra("isNewEquipmentPhoneVerify", false))
            tvOldCode.setKtxVisible(intent.getBooleanExtra("isOldVerify", false))
            tvFriendCode.setKtxVisible(intent.getBooleanExtra("isFriendAssistanceVerify", false))
            tvCode.setOnClickListener {
                // Sends a mode 0 request; on success it opens the code screen for the phone
                // number, with a plus sign put before the prefix.
                verifyMode(0) {
                    startActivity(Intent(this@LoginVerificationActivity, SendCodeActivity::class.java).apply {
                        putExtra("account", phone)
                        putExtra("type", 1)
                        putExtra("area_code", "+$phonePrefix")
                        putExtra("sign_type", 3)
                        putExtra("isChangeAccount", isChangeAccount)
                    })
                }
            }

            tvOldCode.setOnClickListener(LoginVerificationClickListener(this@LoginVerificationActivity, isChangeAccount, 0))

            // Friend-assisted verification opens the invitation page with the server's code.
            tvFriendCode.setOnClickListener(LoginVerificationClickListener(this@LoginVerificationActivity, isChangeAccount, 1))
        }
    }

    companion object {
        @JvmStatic
        fun onVerificationClick(activity: LoginVerificationActivity, isChangeAccount: Boolean, view: View) {
            // Sends a mode 1 request; on success it opens the code screen keyed by userId instead
            // of the phone number.
            activity.verifyMode(1) {
                activity.startActivity(Intent(activity, SendCodeActivity::class.java).apply {
                    putExtra("account", activity.userId)
                    putExtra("type", 5)
                    putExtra("sign_type", 4)
                    putExtra("isChangeAccount", isChangeAccount)
                })
            }
        }

        @JvmStatic
        fun onVerificationActionClick(activity: LoginVerificationActivity, isChangeAccount: Boolean, view: View) {
            // Sends a mode 2 request and hands the success data to LoginVerificationCodeCallback.
            activity.verifyMode(2, LoginVerificationCodeCallback(activity, isChangeAccount))
        }
    }

    /**
     * 验证模式 mode：0 手机号验证，1 老设备验证，2 好友协助验证
     */
    private fun verifyMode(mode: Int, callBack: (JsonObject?) -> Unit) {
        showLoading()
        // The request runs off the main thread; the switch back to Main before handling lets the
        // callback start activities and change views.
        runInLifeCycleIO {
            val httpData = httpHelper.verifyMode(
                hashMapOf("mode" to mode.toString(), "userId" to userId)
            )
            withContext(Dispatchers.Main) {
                handleVerifyModeResult(httpData, callBack)
            }
        }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A zero-delay post goes through postDelayed; postAtTime queues on the shared main handler
     * with this activity as the token.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun createObserver() {

    }

}
