/*
 * Runs an identity check that sends a verification code and then, once the view model reports the
 * phone verified, carries out a follow-up action chosen by the "type" extra. onBindViewModel
 * copies the intent extras (type, inputType, account) into AccountManagerViewModel, and
 * onViewCreated expects them already set when it builds the toolbar and the verification prompt.
 * createObserver passes every uiState emission to handleUiState, which toggles loading, starts the
 * resend countdown after a code is sent, and on success branches on vaildType and finishes. The
 * countdown timer belongs to the activity and is cancelled in onDestroy.
 */
package com.cydario.me.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.hidePhoneNumber
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.config.router.startChangePwd
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.constant.HealthTimer
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.phonePrefix
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityBindVerifOldBinding
import com.cydario.me.ui.activity.setting.security.SetSecretSecurityActivity
import com.cydario.me.ui.viewmodule.AccountManagerViewModel

/**
 * isSelf is true only when the account being verified is the logged-in one; countTimer is created
 * on the first code request and reused after that.
 */
@Route(path = "/mine/verifiyPhone")
class BindVerifiyActivity1 : BaseDbActivity<AccountManagerViewModel, ActivityBindVerifOldBinding>() {

    //是否是设置自己的账号
    private var isSelf = false

    //倒计时器
    private var countTimer: ButtonCountTimer? = null

    /**
     * Builds the timer once and reuses it; on later calls the running countdown is cancelled
     * first, so start() restarts it from the beginning and two countdowns never drive the button
     * together. The success toast is shown on every call.
     */
    private fun startCountTimer() {
        if (countTimer == null) {
            countTimer = object : ButtonCountTimer() {
                override fun onFinish() {
                    onFinish(db.tvGetCode)
                }

                override fun onTick(millisUntilFinished: Long) {
                    onTick(db.tvGetCode, millisUntilFinished)
                }
            }
        } else {
            countTimer?.cancel()
        }
        countTimer?.start()
        toast("发送成功")
    }

    override fun createObserver() {
        val viewModel = mViewModel
        // mViewModel is captured once and handed with the activity to the static handler, which
        // needs both.
        viewModel.uiState.observe(this) { model -> handleUiState(this, viewModel, model) }
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_verif_old


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //选择区号返回
            if (requestCode == 10000) {
                data?.let {
                    // A result without an "areaCode" extra falls back to "+86"; a null data intent
                    // leaves the current area code unchanged.
                    mViewModel.areaCode.value = it.getStringExtra("areaCode") ?: "+86"
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from reaching a destroyed view; clearing the reference means any
        // later start builds a fresh timer.
        countTimer?.cancel()
        countTimer = null
    }

    override fun onNavigateRightClicked() {
        //退出登录
        when (mViewModel.vaildType.value) {
            // Only type 5 reacts to the right button, matching onViewCreated, which only adds the
            // right-hand text for type 5.
            5 -> {
                showMessageDialog("是否退出登录？", object : ICustomDialog {
                        override fun cancel() {}
                        override fun confirm() {
                            startLogin()
                            finish()
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "身份验证"
        if (mViewModel.vaildType.value == 5) {
            toolBarOptions.rightString = "退出登录"
        }
        setToolBar(toolBarOptions)
        val bindType = mViewModel.vaildType.value
        // The prompt is filled here only for types 2, 4 and 5; other types keep whatever
        // bindVildPhone already holds.
        if (bindType == 4 || bindType == 2 || bindType == 5) {
            if (mViewModel.inputType == 1) {
                // The "phone" extra is read as prefix and number split on a space. For example,
                // "+86 1234567" gives ["+86", "1234567"]: the area code becomes "+86", the account
                // becomes "1234567" because it has no '*', and the prompt shows the number hidden.
                val phone = intent.getStringExtra("phone")?.split(" ")
                if (!phone.isNullOrEmpty()) {
                    if (phone.size == 2) {
                        //手机号未隐藏时才作为验证账号
                        if (!phone[1].contains("*")){
                            mViewModel.account.value = phone[1]
                        }
                        mViewModel.areaCode.value = phone[0]
                        mViewModel.bindVildPhone.value = String.format(
                            getString(R.string.vilad_account3),
                            "${phone[0]} ${phone[1].hidePhoneNumber()}"
                        )
                    } else {
                        // Without exactly one space, e.g. a bare number, only the first piece is
                        // shown, unmasked and with no area code or account set.
                        mViewModel.bindVildPhone.value = String.format(
                            getString(R.string.vilad_account3),
                            phone[0]
                        )
                    }
                } else {
                    // A missing "phone" extra falls back to the logged-in user's hidden phone.
                    mViewModel.bindVildPhone.value = String.format(
                        getString(R.string.vilad_account3),
                        loginPhoneHide
                    )
                }
            } else {
                // For other input types the extra is shown whole, without splitting or masking.
                mViewModel.bindVildPhone.value = String.format(
                    getString(R.string.vilad_account3),
                    intent.getStringExtra("phone") ?: loginPhoneHide
                )
            }
        }
        mViewModel.showView(this)
    }


    override fun onBindViewModel(binding: ActivityBindVerifOldBinding) {
        binding.viewModel = mViewModel
        // Defaults are type 1 and inputType 0; a missing "account" extra means the logged-in
        // account.
        mViewModel.vaildType.value = intent.getIntExtra("type", 1)
        mViewModel.inputType = intent.getIntExtra("inputType", 0)
        mViewModel.accountTemp = intent.getStringExtra("account") ?: account
        // Both checks are needed: a matching account with no user object still counts as not self,
        // so no phone or prefix is prefilled.
        isSelf = mViewModel.accountTemp == account && mViewModel.user != null
        if (isSelf) {
            if (mViewModel.inputType == 1) {
                mViewModel.account.value = mViewModel.user?.phone
            }
            //获取区号
            mViewModel.areaCode.value = "+$phonePrefix"
        }
        //判断是否登录了
        if (isLogin() && mViewModel.vaildType.value == 1) {
            // The change-binding link appears only for a logged-in user on type 1.
            db.tvChangeBind.visible()
        }
    }


    companion object {
        //处理页面状态
        fun handleUiState(
            activity: BindVerifiyActivity1,
            it: AccountManagerViewModel,
            model: AccountManagerViewModel.UserUiModel
        ) {
            with(model) {
                with(activity) {
                    // The flags are checked one after another, not as alternatives, so a single
                    // model can show loading, start the timer and report an error together.
                    if (model.showProgress) {
                        showLoading()
                    }
                    if (model.getCode) {
                        dismissLoading()
                        // The prompt is rebuilt from the current area code and account, so a
                        // prefix picked after the screen opened is reflected here.
                        it.bindVildPhone.postValue(
                            String.format(
                                getString(R.string.vilad_account2),
                                "${it.areaCode.value} ${"${it.account.value}".hidePhoneNumber()}"
                            )
                        )
                        startCountTimer()
                    }

                    //验证成功
                    if (model.verificationPhone) {
                        dismissLoading()
                        // Types 5, 7 and 10 post to the same event key with payloads "", "2" and
                        // "3", so one listener can tell them apart; any unlisted type opens the
                        // security-question screen.
                        when (it.vaildType.value) {
                            1 -> {
                                //修改绑定手机号
                                startActivity(
                                    Intent(this, BindNoVerifiyActivity::class.java)
                                        .putExtra("type", 1)
                                        .putExtra("phone", "${it.account.value}")
                                )
                            }
                            4 -> {
                                //修改密码
                                startChangePwd(1, activity.mViewModel.accountTemp)
                            }
                            5 -> {
                                //注销
                                LiveEventBus.get<String>("VERIFIY_PHONE_SUCC").post("")
                            }
                            6 -> {
                                //关闭未成年模式
                                val account = loginUserInfo()
                                // The teen-mode flag is cleared only when stored user info exists,
                                // but the timer is stopped and the toast shown either way.
                                if (account != null) {
                                    account.teenModeSwitch = 0
                                    account.putLoginUserInfo()
                                }
                                HealthTimer.stopTimer()
                                toast("未成年模式已关闭")
                            }
                            7 -> {
                                LiveEventBus.get<String>("VERIFIY_PHONE_SUCC").post("2")
                            }
                            8 -> {
                                //修改密码
                                startChangePwd(3)
                            }
                            9 -> {
                                //设置解锁密码
                                startActivity(
                                    Intent(this, SetUnLockPwdActivity::class.java)
                                        .putExtra("isChange", false)
                                )
                            }
                            10 -> {
                                LiveEventBus.get<String>("VERIFIY_PHONE_SUCC").post("3")
                            }
                            else -> {
                                //设置密保
                                startActivity(Intent(this, SetSecretSecurityActivity::class.java))
                            }
                        }
                        // Finishing follows every branch, including those that only post an event,
                        // so this screen never stays open after a successful check.
                        finish()
                    }
                    // Inside this block it refers to the error text, not the view model named it
                    // above.
                    showError?.let {
                        dismissLoading()
                        toast(it)
                    }
                }
            }
        }
    }

}
