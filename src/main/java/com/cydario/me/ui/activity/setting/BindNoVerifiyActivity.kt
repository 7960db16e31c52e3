/*
 * Lets the user enter a phone number and a 6-digit SMS code to bind or switch the account's phone
 * number. The "type" intent extra picks the title, the tip text and the request fields. For type 3
 * it also asks the view model for login-day conditions before allowing submission. Sending a code
 * and submitting both go to AccountManagerViewModel. Its uiState stream then drives loading, the
 * resend countdown, the tip text and the success step, which stores the new phone and prefix and
 * closes the screen. The area code returns through onActivityResult.
 */
package com.cydario.me.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.isMobileNo
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startSelectAreaCode
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putPhonePrefix
import com.cydario.commonlib.helper.ext.putUserPhone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer
import com.cydario.me.databinding.ActivityBindVerifNoBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel

class BindNoVerifiyActivity : BaseTitleActivity<ActivityBindVerifNoBinding, AccountManagerViewModel>() {
    /**
     * Defaults to 0 when absent. Values 0 and 3 get their own tip text, 1 and 3 their own request
     * fields, and only 2 changes the title.
     */
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * Read only for the type 0 tip text, defaulting to 1.
     */
    private val changePhoneMax by lazy {
        intent.getIntExtra("changePhoneMax", 1)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(if (type == 2) "绑定新手机号" else "更换绑定手机号")
        vt.tvTip.text = when (type) {
            // The "dayCount" extra defaults to 5 when missing.
            0 -> "连续登录${intent.getIntExtra("dayCount", 5)}天可免费获得1次换绑机会；每个ID号仅限${changePhoneMax}次换绑机会"
            3 -> {
                // Cleared before the config request so Next refuses submission until
                // onUiStateChanged sets it from the response. Meanwhile the tip shows a loading
                // placeholder.
                mViewModel.isSatisfy = false
                mViewModel.getChangePhoneConfig()
                "获取中..."
            }
            else -> "更换手机后，下次登录可使用新手机号登录"
        }
        vt.btnSendCode.setOnClickListener {
            onSendCodeClick(this, it)
        }
        vt.tvAreaCode.setOnClickDelayedListener {
            startSelectAreaCode()
        }
        vt.btnNext.setOnClickDelayedListener {
            val phone = vt.etPhone.text.toString()
            val code = vt.etCode.text.toString()
            // Checks run in order and only the first failure is toasted: blank phone, bad format,
            // then a code that is not exactly 6 characters.
            if (phone.isBlank()) toast("请输入手机号")
            else if (!phone.isMobileNo()) toast("手机号格式有误")
            else if (code.isBlank() || code.length != 6) toast("请输入6位验证码")
            else {
                // This gate applies to every type. A dayCount of 0 means the config never set it,
                // so the toast points at the network rather than at login days.
                if (!mViewModel.isSatisfy) {
                    toast(
                        if (mViewModel.dayCount == 0) "未获取到修改条件,请检测网络"
                        else "登录未达到${mViewModel.dayCount}天"
                    )
                    return@setOnClickDelayedListener
                }
                // getStringExtra(...).toString() turns a missing extra into the text "null"
                // instead of failing. Type 1 sends the old phone from the "phone" extra, and type
                // 3 sends "couponId" as cardVoucherId.
                val params = when (type) {
                    1 -> hashMapOf(
                        "newPhone" to phone,
                        "phone" to intent.getStringExtra("phone").toString(),
                        "code" to code
                    )
                    3 -> hashMapOf(
                        "newPhone" to phone,
                        "code" to code,
                        "cardVoucherId" to intent.getStringExtra("couponId").toString()
                    )
                    else -> hashMapOf(
                        "phone" to phone,
                        "code" to code
                    )
                }
                // The outcome comes back through uiState as the replaceInfo flag or showError.
                mViewModel.replaceInfo(type, params)
            }
        }
        vt.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Both watchers recompute the Next button state after every edit.
            override fun afterTextChanged(s: Editable?) {
                setEnabled()
            }
        })
        vt.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setEnabled()
            }
        })
    }

    private fun setEnabled() {
        // This only enables the button. The click handler still repeats the full phone and code
        // checks.
        vt.btnNext.isEnabled = vt.etCode.text.toString().length == 6 && vt.etPhone.text.toString().length >= 6
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 10000 with data is handled here. A missing "areaCode" falls back
            // to "+86".
            if (requestCode == 10000 && data != null) {
                mViewModel.areaCode.value = data.getStringExtra("areaCode") ?: "+86"
                vt.tvAreaCode.text = mViewModel.areaCode.value
            }
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { model ->
            onUiStateChanged(this, mViewModel, model)
        }
    }

    /**
     * Created on the first successful send and reused for later sends.
     */
    private var countTimer: ButtonCountTimer? = null

    private fun startCountTimer() {
        if (countTimer == null) {
            countTimer = object : ButtonCountTimer() {
                override fun onTick(millisUntilFinished: Long) {
                    ButtonCountTimer.onTick(vt.btnSendCode, millisUntilFinished)
                }

                override fun onFinish() {
                    ButtonCountTimer.onFinish(vt.btnSendCode)
                }
            }
        } else {
            // An already-running countdown is cancelled so start() restarts it from the beginning.
            countTimer?.cancel()
        }
        countTimer?.start()
        toast("发送成功")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from touching the send button after the view is gone.
        countTimer?.cancel()
        countTimer = null
    }

    override fun viewBindingContent(): ActivityBindVerifNoBinding =
        ActivityBindVerifNoBinding.inflate(layoutInflater, vb.contentLayout, true)


    companion object {
        // Each field of the model is checked on its own, so one emission can trigger several
        // branches in this order.
        private fun onUiStateChanged(
            activity: BindNoVerifiyActivity,
            mViewModel: AccountManagerViewModel,
            model: AccountManagerViewModel.UserUiModel
        ) {
            if (model.showProgress) {
                activity.showLoading()
            }
            if (model.getCode) {
                activity.dismissLoading()
                activity.startCountTimer()
            }
            model.getChangePhoneConfig?.let {
                if (it.has("nowLoginDay")) {
                    // The required day count defaults to 3. For example, with nowLoginDay 2 and a
                    // requirement of 3, isSatisfy becomes false and the tip reports 2 days logged.
                    val changeValue = if (it.has("useChangeCardLoginDay")) it.get("useChangeCardLoginDay").asInt else 3
                    mViewModel.dayCount = changeValue
                    val nowLogin = it.get("nowLoginDay").asInt
                    activity.vt.tvTip.text = if (nowLogin >= changeValue) {
                        mViewModel.isSatisfy = true
                        "使用换绑卡需满足常用设备连续登录${changeValue}天及以上 已满足条件"
                    } else {
                        mViewModel.isSatisfy = false
                        "使用换绑卡需满足常用设备连续登录${changeValue}天及以上 已登录${nowLogin}天"
                    }
                    val tipStr = activity.vt.tvTip.text.toString()
                    // Colours the text after the first space, which is the status part of the tip.
                    activity.vt.tvTip.setSpanColor(tipStr.indexOf(" ") + 1, tipStr.length)
                }
            }
            // The prefix is stored without "+", so "+86" becomes "86". If loginUserInfo() is null,
            // the safe calls skip the object updates and the put calls receive null.
            if (model.replaceInfo) {
                val userInfo = loginUserInfo()
                userInfo?.phone = activity.vt.etPhone.text.toString()
                userInfo?.phonePrefix = mViewModel.areaCode.value.toString().replace("+", "")
                putPhonePrefix(userInfo?.phonePrefix)
                putUserPhone(userInfo?.phone)
                userInfo?.updateUserInfo()
                activity.toast("更换成功")
                // Only when opened with a coupon does it post an empty string on the bus event and
                // open BindPhoneActivity before finishing.
                if (activity.intent.hasExtra("couponId")) {
                    LiveEventBus.get<String>("LIANG_EXCHENG_SUCC").post("")
                    activity.startActivity(Intent(activity, BindPhoneActivity::class.java))
                }
                activity.finish()
            }
            // Any error message hides loading and is shown as a toast.
            model.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }

        }

        // Uses the same blank and format checks as Next before requesting the image code for this
        // phone.
        private fun onSendCodeClick(activity: BindNoVerifiyActivity, view: View?) {
            val phone = activity.vt.etPhone.text.toString()
            if (phone.isBlank()) activity.toast("请输入手机号")
            else if (!phone.isMobileNo()) activity.toast("手机号格式有误")
            else activity.mViewModel.getImageCode(activity, 4, phone)
        }
    }
}
