package com.cydario.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.google.gson.JsonObject
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.login.databinding.ActivityLoginVerificationLayoutBinding
import com.cydario.login.http.SignRepository
import handler.HandlerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        userId = intent.getStringExtra("id") ?: ""
        val phonePrefix = intent.getStringExtra("phonePrefix")
        val isChangeAccount = intent.getBooleanExtra("isChangeAccount", false)
        vt.apply {
            // Each option stays hidden unless the launching intent sets its flag to true.
            tvCode.setKtxVisible(intent.getBooleanExtra("isNewEquipmentPhoneVerify", false))
            tvOldCode.setKtxVisible(intent.getBooleanExtra("isOldVerify", false))
            tvFriendCode.setKtxVisible(intent.getBooleanExtra("isFriendAssistanceVerify", false))
            tvCode.setOnClickListener {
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

            tvOldCode.setOnClickListener {
                verifyMode(1) {
                    startActivity(Intent(this@LoginVerificationActivity, SendCodeActivity::class.java).apply {
                        putExtra("account", userId)
                        putExtra("type", 5)
                        putExtra("sign_type", 4)
                        putExtra("isChangeAccount", isChangeAccount)
                    })
                }
            }

            // These extras match the old-device option exactly, so the two options differ only in
            // the mode sent to the server first.
            tvFriendCode.setOnClickListener {
                verifyMode(2) {
                    startActivity(Intent(this@LoginVerificationActivity, SendCodeActivity::class.java).apply {
                        putExtra("account", userId)
                        putExtra("type", 5)
                        putExtra("sign_type", 4)
                        putExtra("isChangeAccount", isChangeAccount)
                    })
                }
            }
        }
    }

    /**
     * 验证模式 mode：0 手机号验证，1 老设备验证，2 好友协助验证
     */
    private fun verifyMode(mode: Int, callBack: (JsonObject) -> Unit) {
        showLoading()
        runInLifeCycleIO {
            // userId is "" when the "id" extra was absent, and that empty value is still sent.
            val httpData = httpHelper.verifyMode(
                hashMapOf("mode" to mode.toString(), "userId" to userId)
            )
            withContext(Dispatchers.Main) {
                dismissLoading()
                // The callback runs only when the response carries data; otherwise the loading
                // indicator is dismissed and no screen is opened.
                httpData.data?.let(callBack)
            }
        }
    }

    override fun getHandler(): Handler = HandlerHolder.HANDLER

    /**
     * Delegating with a zero delay sends plain posts through the same handler path.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerHolder.HANDLER.postAtTime(runnable, this, uptimeMillis)

    override fun createObserver() {

    }

}
