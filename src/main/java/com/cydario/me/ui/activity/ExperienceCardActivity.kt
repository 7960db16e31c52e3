/*
 * Shows the logged-in user's experience-card expiry and lets them start phone binding. The bind
 * button asks AccountManagerViewModel for a binding token. The uiState observer stores that token
 * and opens BindVerifiyActivity2 with type 1, or toasts an error. A BIND_PHONE_SUCC event on
 * LiveEventBus turns the button into a disabled, greyed "bound" label. When the screen was opened
 * with type 1, navigating up is blocked while the user's phone is still empty, and a dialog offers
 * to log in again.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putToken
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.ui.activity.setting.BindVerifiyActivity2
import com.cydario.me.ui.viewmodule.AccountManagerViewModel
import android.widget.TextView
import com.orhanobut.logger.Logger

@Route(path = "/mine/exper")
class ExperienceCardActivity : BaseActivity<AccountManagerViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_experience_card_layout
    }

    private val tvBindPhone by lazy { findViewById<TextView>(R.id.tvBindPhone) }
    private val tvTime by lazy { findViewById<TextView>(R.id.tvTime) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "体验卡"
        setToolBar(toolBarOptions)

        tvBindPhone.setOnClickDelayedListener {
            mViewModel.bindingPhone(account)
        }

        loginUserInfo()?.run {
            // A null overdueTime is formatted as 0L and still shows a date. The expired text below
            // appears only when there is no logged-in user, because the run block returns Unit
            // rather than null.
            val timer = "ID:$account ${DateUtils.dateString(overdueTime ?: 0L, "yyyy.MM.dd")}到期"
            tvTime.text = timer
        } ?: kotlin.run {
            val timer = "体验卡已到期"
            tvTime.text = timer
        }


    }

    override fun createObserver() {
        // The event payload is ignored, so any post under this key marks the button as bound.
        LiveEventBus.get("BIND_PHONE_SUCC", String::class.java)
            .observe(this) {
                tvBindPhone.text = "已绑定"
                tvBindPhone.isEnabled = false
                tvBindPhone.setTextColor(R.color.color_999999.getKtxColor())
                tvBindPhone.setBackgroundResource(R.drawable.common_grad_bg_drawable_6)
            }
        mViewModel.run {
            uiState.observe(this@ExperienceCardActivity, Observer { res ->
                with(res) {
                    if (showProgress) {
                        this@ExperienceCardActivity.showLoading() // the screen's (the view model's own would post showProgress again)
                    }

                    // Each state branch dismisses the loading started by showProgress, so a state
                    // with neither bindingPhone nor showError leaves the loading shown.
                    res.bindingPhone?.run {
                        dismissLoading()
                        if (has("token")) {
                            val token = get("token").asString
                            // The token is stored before BindVerifiyActivity2 starts, so it is
                            // already saved when the next screen opens.
                            putToken(token)
                            val intent = Intent(this@ExperienceCardActivity, BindVerifiyActivity2::class.java)
                            intent.putExtra("type", 1)
                            startActivity(intent)

                        } else {
                            toast("未获取到鉴权码")
                            Logger.d("bindingPhone未获取到鉴权码")
                        }
                    }
                    res.showError?.run {
                        dismissLoading()
                        Logger.d(this)
                        toast(this)
                    }
                }
            })

        }
    }

    override fun onNavigateUpClicked() {
        if (this.intent.getIntExtra("type", 0) == 1) {
            loginUserInfo()?.run {
                // A null phone compares as false, so only a non-null phone judged empty by
                // isEmptyBase shows the dialog.
                if (phone?.isEmptyBase() == true) {
                    showMessageDialog(
                        "您还没有绑定手机,是否需要重新登录？",
                        "去登录",
                        true,
                        object : ICustomDialog {
                            override fun confirm() {
                                ARouter.getInstance().build("/sign/Login")
                                    .navigation()
                                finish()
                            }

                            // Cancelling leaves the user on this screen, because the return below
                            // already skipped super.
                            override fun cancel() {

                            }
                        }
                    )
                    // Returning here skips the default up navigation, so the screen stays open
                    // while the dialog is showing.
                    return
                }
            }
        }
        super.onNavigateUpClicked()

    }
}
