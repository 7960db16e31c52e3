/*
 * Shows the screen that confirms or ends a web login reached by scanning a code. The intent's type
 * picks the mode: 2 means a web session is already active and the main button logs it out, while
 * any other value logs in with the scanned codeId. Clicks and observed data are handed to listener
 * and observer objects built with this activity and an index of 0 or 1. The companion functions
 * run their handling in the activity's scope. Results come back from SignViewModel.uiState and
 * from the shared WEB_STATUS_EVENT bus.
 */
package com.cydario.login.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.ConfigOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.config.router.startChat
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.ext.getNotification
import com.cydario.commonlib.helper.ext.getWebLoginType
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.putNotification
import com.cydario.commonlib.helper.ext.putWebLoginType
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.updatePcType
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.login.R
import com.cydario.login.databinding.ActivitySanLoginLayoutBinding
import com.cydario.login.ui.viewmodule.SignViewModel

@Route(path = "/sign/LoginScan")
class SanLoginActivity: BaseTitleActivity<ActivitySanLoginLayoutBinding, SignViewModel>(){

    private var type = 1

    /**
     * Switches the view to the logged-in layout: it hides the auto-message box, shows the
     * operations panel, and builds the tip from the stored web login type plus the app name.
     */
    private fun updateTip() {
        vt.cbAutoMsg.gone()
        vt.opLayout.visible()
        vt.tvTip.text = getWebLoginType().append(" ").append(getString(com.cydario.baselib.R.string.appName))
    }

    override fun viewBindingContent(): ActivitySanLoginLayoutBinding {
        // Inflates with attachToRoot false and then adds the view by hand, so the binding wraps
        // only this layout inside the base content container.
        return ActivitySanLoginLayoutBinding.bind(layoutInflater.inflate(R.layout.activity_san_login_layout, vb.contentLayout, false).also {
            vb.contentLayout.addView(it)
        })
    }



    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A missing type is treated as 1, which is the login mode.
        type = intent.getIntExtra("type", 1)
        val codeId = intent.getStringExtra("codeId") ?: ""
        if(intent.hasExtra("os")){
            // The os extra replaces the stored web login type, and getWebLoginType below reads it
            // back for the tip text.
            putWebLoginType(intent.getStringExtra("os"))
        }
        mViewModel.type.postValue(type)
        if(type == 2){
            updateTip()
            vt.tvLogin.text = "退出登录"
        }else {
            vt.tvTip.text = "登录 ".append(getWebLoginType()).append(" ").append(getString(com.cydario.baselib.R.string.appName))
            vt.tvCancelLogin.visible()
            vt.tvCancelLogin.setOnClickDelayedListener{
                finish()
            }
        }
        // The box is inverted from the stored flag: checked means phone notifications are off.
        vt.cbNotice.isChecked = !getNotification()
        if(vt.cbNotice.isChecked){
            vt.cbNotice.text = "手机通知已关"
        }else{
            vt.cbNotice.text = "手机通知已开"
        }
        vt.cbLock.setOnClickListener(SanLoginClickListener(this, 0))
        vt.cbNotice.setOnClickListener(SanLoginClickListener(this, 1))
        vt.cbFile.setOnClickDelayedListener{
            startChat(isTeam = false, contactId = ConfigOptions.loginId)
        }
        vt.tvLogin.setOnClickDelayedListener {
            if (type == 2) {
                mViewModel.logoutWeb()
            } else {
                // msgSync is the auto-message checkbox converted with toInt and sent as a string.
                // A missing codeId is sent as an empty string.
                mViewModel.login(
                    hashMapOf(
                        "codeId" to codeId,
                        "msgSync" to vt.cbAutoMsg.isChecked.toInt().toString()
                    ),
                    "1"
                )
            }
        }
    }

    override fun createObserver() {
        LiveEventBus.get("WEB_STATUS_EVENT", Any::class.java).observe(this, SanLoginObserver(this, 0))
        mViewModel.uiState.observe(this, SanLoginObserver(this, 1))
    }

    companion object {
        @JvmStatic
        fun onSanLoginViewClick(activity: SanLoginActivity, view: View) = activity.run {
            // The label follows the checked state the click has just set, and the same state goes
            // to appLocking as an int.
            if(vt.cbLock.isChecked) vt.cbLock.text = "已锁定" else vt.cbLock.text = "未锁定"
            mViewModel.appLocking(vt.cbLock.isChecked.toInt())

        }

        @JvmStatic
        fun onSanLoginActionClick(activity: SanLoginActivity, view: View) = activity.run {
            if (vt.cbNotice.isChecked()) {
                vt.cbNotice.text = "手机通知已关"
            } else {
                vt.cbNotice.text = "手机通知已开"
            }
            // Saves the inverse of the checkbox, matching the inverted reading in onViewCreated.
            putNotification(!vt.cbNotice.isChecked())
        }

        @JvmStatic
        fun onWebStatusChanged(activity: SanLoginActivity, it: Int?) = activity.run {
            // A status of 1 is ignored. Any other value, including null, finishes the screen
            // through a posted call.
            if(it == 1){

            }else{
                post {
                    finish()
                }
            }
        }

        @JvmStatic
        fun onUserUiModelChanged(activity: SanLoginActivity, it: SignViewModel.UserUiModel) = activity.run {
            // The loading indicator is shown only on request, and each result branch below
            // dismisses it.
            if (it.showProgress)  showLoading()
            it.user?.let {
                dismissLoading()
                it.updatePcType()
                updateTip()
                toast("登录成功")
                // Tells other observers the web session is active before going to the home page at
                // index 0.
                LiveEventBus.get<Int>("WEB_STATUS_EVENT").post(1)
                ARouter.getInstance().build("/main/Home")
                    .withInt("pageIndex", 0)
                    .navigation()
                finish()
            }
            if(it.logoutWeb){
                dismissLoading()

                LiveEventBus.get<Int>("WEB_STATUS_EVENT").post(0)
                finish()
            }
            it.showLoginError?.let {
                dismissLoading()
                toast(it)
            }

        }
    }
}
