/*
 * Runs an account-security settings screen. Each onResume asks the view model whether security
 * questions are set, then fills the status labels and switches from the logged-in user's record.
 * createObserver reacts to the view model's uiState by showing or dismissing loading, showing
 * toasts, or deleting the account. The lock switch and the change-password row open the password
 * screens, and the lock-time row opens a picker whose choice goes back through
 * modifyPrivacySetting. Runnables are posted on the shared main handler, with this activity as the
 * token.
 */
package com.cydario.me.ui.activity.setting

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.http.getReportByTime
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.anim.loadApngAsset
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySecuritySetBinding
import com.cydario.me.ui.viewmodule.SecuritySetViewModel
import com.cydario.me.view.SelectPwdTimeDialog

/**
 * ARouter can open this screen by this string path instead of by class reference.
 */
@Route(path = "/mine/securitySet")
class SecuritySetActivity : BaseDbActivity<SecuritySetViewModel, ActivitySecuritySetBinding>() {
    override fun getLayoutId() = R.layout.activity_security_set
    /**
     * This field is kept from onBindViewModel, but the rest of the class reads its views through
     * db.
     */
    private lateinit var binding: ActivitySecuritySetBinding
    override fun onBindViewModel(binding: ActivitySecuritySetBinding) {
        this.binding = binding
        binding.viewModel = mViewModel
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun createObserver() {
        mViewModel.apply {
            // One emission can carry several fields, and each non-null field is handled in turn,
            // so a single state can both show loading and report an error.
            uiState.observe(this@SecuritySetActivity) { data ->
                if (data.showProgress) {
                    this@SecuritySetActivity.showLoading() // the screen's loading: the view model's own showLoading (in scope here) emits again
                }
                data.cancellationAccount?.let {
                    // A cancellationAccount value of 1 deletes the account and logs out on the IO
                    // lifecycle scope; any other value is treated as a successful setting change.
                    if (it.toInt() == 1) {
                        runInLifeCycleIO {
                            deleteAccountAndLogout()
                        }
                    } else {
                        toast("设置成功")
                        dismissLoading()
                    }
                }
                data.isProblem?.let {
                    dismissLoading()
                    isSetProblem = it
                    // The answer from the isProblem query sets the security-question label to the
                    // "set" or "not set" text.
                    if (isSetProblem) {
                        this@SecuritySetActivity.mViewModel.pwdQroblem.value = "已设置"
                    } else {
                        this@SecuritySetActivity.mViewModel.pwdQroblem.value = "未设置"
                    }
                }

                data.showError?.let {
                    dismissLoading()
                    toast(it)
                }
            }
        }
    }

    override fun initData() {

    }

    /**
     * This runs on every resume, so changes made in screens opened from here show up on return.
     */
    override fun onResume() {
        super.onResume()
        //查询是否设置问题
        mViewModel.isProblem()
        // With no logged-in user, only the security-question query runs, and the other labels keep
        // their earlier values.
        val user = loginUserInfo() ?: return
        mViewModel.pwdState.value = if (user.whetherPassword) "已设置" else "未设置"
        mViewModel.realName.value = if (user.realName == 1) "已认证" else "未认证"

        // The cancellation label is chosen in order: a positive cancellationTime shows its date as
        // yyyy-MM-dd; otherwise a cancellationType of 0 or more indexes the cancel_account2 string
        // array; otherwise the label is empty.
        mViewModel.cancelType.value =
            if (user.cancellationTime != null && user.cancellationTime!! > 0) "将在${DateUtils.dateString(user.cancellationTime!!, "yyyy-MM-dd")}注销"
            else if (user.cancellationType != null && user.cancellationType!! >= 0)
                getKtxStringArray(R.array.cancel_account2)[user.cancellationType!!] else ""
        user.setting?.let {
            db.tvTime.text =
                if (it.lockScreenTime == 0) "立即" else "${it.lockScreenTime}分钟"
            db.mSwitch.isChecked = it.appLock == 1
            // The lock-time row is visible only while app lock is on.
            db.lockLayout.setKtxVisible(db.mSwitch.isChecked)
            db.destroyPasswordSwitch.text =
                if (it.cancelPasswordSwitch == 1) "已开启" else "未开启"
            db.automaticLogoutSwitch.text =
                if (it.autoCancel == 1) "已开启" else "未开启"
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = "账号安全"
        })
        toolbar?.background=null
        // By the time the click fires, isChecked already holds the new state, so checking the
        // switch opens password setup and unchecking it opens password input.
        db.mSwitch.setOnClickListener {
            setUnlockPwd(db.mSwitch.isChecked)
        }

        db.tvChangePwd.setOnClickDelayedListener {
            startActivity(Intent(this, SetUnLockPwdActivity::class.java).putExtra("isChange", true))
        }
        db.closeTimeLayout.setOnClickDelayedListener {
            selectTime()
        }
        val icon = db.checkGif
        // When the check animation ends, the status text changes to the no-problems message.
        icon.loadApngAsset(R.raw.safe_center_check, 1, object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                db.checkText.text = "账号安全未发现异常"
            }
        })
        // Only a non-empty report list updates reportCount, and postValue can be called from any
        // thread.
        getReportByTime {
            if (!it.isNullOrEmpty()) {
                mViewModel.reportCount.postValue("${it.size}次")
            }
        }

    }

    /**
     * 停留时间
     */
    private fun selectTime() {
        val popupInfo = PopupInfo()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.c = true
        popupInfo.d = false
        popupInfo.e = null
        popupInfo.f = null
        popupInfo.g = null
        popupInfo.k = false
        popupInfo.l = true
        popupInfo.m = null
        popupInfo.n = true
        popupInfo.q = true
        popupInfo.r = true
        popupInfo.s = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.v = false
        popupInfo.w = -1
        popupInfo.x = false
        // The dialog gets the current label text as the existing choice.
        val item = SelectPwdTimeDialog(this@SecuritySetActivity, db.tvTime.text.toString(),
            object : BaseCallBack {
                override fun callBack(a: Any) {
                    val positon = a as Int
                    // The label is updated right away, before the setting is sent.
                    db.tvTime.text = SelectPwdTimeDialog.times[positon]
                    // The chosen row is mapped to minutes, for example position 3 gives 10.
                    // Position 0 and any other unlisted position give 0, which onResume shows as
                    // "immediately".
                    val times = when (positon) {
                        1 -> 1
                        2 -> 5
                        3 -> 10
                        4 -> 30
                        else -> 0
                    }
                    mViewModel.modifyPrivacySetting(hashMapOf("lockScreenTime" to times.toString()))
                }
            })
        item.popupInfo = popupInfo
        item.show()
    }

    /**
     * 设置解锁密码
     */
    private fun setUnlockPwd(open: Boolean) {
        // The "isChange" extra is false here and true for the change-password row, so one screen
        // serves both set and change.
        if (open) startActivity(Intent(this, SetUnLockPwdActivity::class.java).putExtra("isChange", false))
        else startActivity(
            Intent(this, InputUnLockPwdActivity::class.java).putExtra("type", 1)
        )
    }


    /**
     * A plain post becomes a zero-delay postDelayed, so every post goes through the same handler
     * path.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posting with this activity as the token lets its pending callbacks be removed from the
        // shared handler by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun setStatus() {
        // Makes the status bar immersive for this screen.
        setStatusTopImmer()
    }
}
