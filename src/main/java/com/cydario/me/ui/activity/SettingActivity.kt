/*
 * Builds the settings screen. onViewCreated wires each row to open a sub-screen or run a helper
 * action, fills the teen-mode and phone labels, and in debuggable builds labels the host switcher.
 * The debug controls change the stored host type or address, then ask for a manual restart;
 * changeHost also logs out on an IO coroutine before showing its dialog on the main thread. The
 * phone label is written by loadUser, onResume and the login-user observer. The Handler overrides
 * send posted runnables to a shared main handler.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.LoginManager
import com.velretia.socket.xmpp.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.hidePhoneNumber
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.clearConfig
import com.cydario.commonlib.helper.ext.getHostType
import com.cydario.commonlib.helper.ext.getLoginPhoneHide
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putHost
import com.cydario.commonlib.helper.ext.putHostType
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.push.unRegisterPush
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySettingLayoutBinding
import com.cydario.me.ui.activity.setting.AccountManagerActivity
import com.cydario.me.ui.activity.setting.GeneralSetActivity
import com.cydario.me.ui.activity.setting.LanguageSetActivity
import com.cydario.me.ui.activity.setting.NotificationSetActivity
import com.cydario.me.ui.activity.setting.SecuritySetActivity
import com.cydario.me.ui.activity.setting.privacy.PrivacySettingActivity
import com.cydario.me.ui.viewmodule.SecuritySetViewModel
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/mine/Setting")
class SettingActivity : BaseTitleActivity<ActivitySettingLayoutBinding, SecuritySetViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("设置中心")
        vt.tvItem1.setOnClickDelayedListener {
            openActivity(AccountManagerActivity::class.java)
        }
        vt.tvItem2.setOnClickDelayedListener {
            openActivity(SecuritySetActivity::class.java)
        }
        vt.tvItem3.setOnClickDelayedListener {
            openActivity(NotificationSetActivity::class.java)
        }
        vt.tvLanguage.setOnClickDelayedListener {
            openActivity(LanguageSetActivity::class.java)
        }
        vt.tvItem4.setOnClickDelayedListener {
            openActivity(PrivacySettingActivity::class.java)
        }
        vt.tvItem5.setOnClickDelayedListener {
            openActivity(GeneralSetActivity::class.java)
        }

        vt.tvItem6.setOnClickDelayedListener {
            SettingActivityOnViewCreatedClosure8(this).invoke()
        }

        vt.teenLayout.setOnClickDelayedListener {
            OpenHealthAction()
        }

        loadUser()

        vt.debugLayout.setKtxVisible(BaseApp.isDebuggable)
        // The label is only set when debuggable: a host type of 1 shows as the test environment,
        // and any other value, including unset, shows as production.
        if(BaseApp.isDebuggable){
            if (getHostType()==1){
                vt.tvHost.text = "切换环境(目前为测试环境)"
            }else{
                vt.tvHost.text = "切换环境(目前为正式环境)"
            }
        }

        vt.tvHost.setOnClickListener {
            changeHost()
        }

        vt.tvApiChange2.setOnClickListener {
            // An empty host plus clearConfig drops any custom address, while the button below
            // keeps the config and stores the typed address.
            putHost("")
            clearConfig()
            showMessageDialog("切换成功，需要杀死App手动重启",
                getString(com.cydario.main.R.string.determine),
                false,
                ChangeHostRestartDialog(),
                false
            )
        }

        vt.tvApiChange.setOnClickListener {
            val api = vt.etApi.text.toString()
            // Input that isEmptyBase rejects stops here with a toast, so no host is stored and no
            // dialog is shown.
            if (api.isEmptyBase()) {
                toast("请输入接口地址")
                return@setOnClickListener
            }
            putHost(api)
            showMessageDialog("切换成功，需要杀死App手动重启",
                getString(com.cydario.main.R.string.determine),
                false,
                RestartAppDialog(),
                false
            )
        }

    }

    // Toggles between the two host environments, then logs out
    private fun changeHost(){
        // Only type 1 maps to 2; every other stored value, such as 2 or 0, becomes 1.
        if (getHostType()==1){
            putHostType(2)
        }else{
            putHostType(1)
        }
        // A custom address entered in the input box is cleared together with the switch.
        putHost("")
        // Logout runs on an IO coroutine bound to this lifecycle, and the dialog has to return to
        // Main because it touches views.
        runInLifeCycleIO {
            LoginManager.logout()
            withContext(Dispatchers.Main){
                showHostChangedDialog()
            }
        }
    }

    private fun loadUser() {
        // Only a switch value of 1 reads as enabled; any other value shows as off.
        vt.tvTeenStatus.text = if (ConfigOptions.teenModeSwitch == 1) "已开启" else "未开启"
        val login=loginUserInfo()
        // With no logged-in user, the header, the phone label and the phone-row click are all left
        // unset.
        if (login != null) {
            vt.ivHeader.loadHead(login.portrait,login.id)
            vt.tvPhone.text = if (login.phone.isEmptyBase()) {
                "未绑定"
            } else {
                login.phone.hidePhoneNumber()
            }
            vt.phoneLayout.setOnClickDelayedListener {
                // The listener captures this login snapshot, so later updates from the observer
                // change only the label and not this action.
                LoadUserAction(login,this)()
            }
        }
    }

    /** 退出登录：注销推送，清除账号与缓存（user/logout） */
    fun logout() {
        applicationContext.unRegisterPush(ConfigOptions.loginId)
        LoginManager.logout()
    }

    private fun openActivity(target: Class<*>){
        startActivity(Intent(this, target))
    }

    var count = 0

    override fun onResume() {
        super.onResume()
        // Refreshes the masked phone each time the screen returns to the front, so a number
        // changed on another screen shows without recreating this one.
        vt.tvPhone.text = getLoginPhoneHide()
    }

    override fun viewBindingContent(): ActivitySettingLayoutBinding {
        // The view is inflated without attaching, added to contentLayout by hand and then bound,
        // so the binding wraps the view that actually sits in the container.
        val container = vb.contentLayout
        val view = layoutInflater.inflate(R.layout.activity_setting_layout, container, false)
        container.addView(view)
        return ActivitySettingLayoutBinding.bind(view)
    }

    override fun createObserver() {
        // The event payload is ignored and the label is recomputed from ConfigOptions, so the flag
        // must already be updated when the event fires.
        LiveEventBus.get("OTHER_TEEN_OPEN_EVENT",Int::class.java).observe(this,{
            vt.tvTeenStatus.text = if (ConfigOptions.teenModeSwitch == 1) "已开启" else "未开启"
        })

        // null after a logout (clearUser), while this screen is still open
        UserManager.instance.observeLoginUser(this, { login: com.velretia.socket.model.UserLogin? ->
            if (login != null){
                vt.tvPhone.text = if (login.phone.isEmptyBase()) {
                    "未绑定"
                } else {
                    login.phone.hidePhoneNumber()
                }
            }
        })
    }


    override fun getHandler(): Handler? {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // A zero delay makes post an immediate post that still goes through the postDelayed path.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so everything posted here can be removed together
        // by that token from the shared main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

}
