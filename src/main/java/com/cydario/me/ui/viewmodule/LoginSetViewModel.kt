/*
 * Backs a login-security settings screen. Each switch state is a LiveData that the caller fills
 * before clicks arrive. Turning a switch off sends a setting map straight to modifyLoginSetting.
 * Turning it on first shows a confirmation dialog and then starts phone authentication with a
 * screen-specific code, so enabling does not happen here. getUser_2 reloads the user and publishes
 * it through _uiState.
 */
package com.cydario.me.ui.viewmodule

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.helper.ext.account
import com.cydario.commonlib.helper.ext.loginPhoneHide
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialogCancel
import com.cydario.me.http.MineRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.activity.setting.EquipmentManagementActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginSetViewModel : BaseViewModel() {
    //====数据================================================
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String?=null,
        val getCode: Boolean = false,
        val user: UserLogin?=null,
        val deleteDevice: Boolean = false,
        val modifyLoginSetting:Boolean = false
    )

    /**
     * Each write replaces the whole model, so any field not given falls back to its default;
     * showLoading, for example, leaves user null.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel> get() = _uiState
    internal val httpHelper: MineRepository by lazy { MineRepository() }
    /**
     * Read from the cached login info at construction. It is replaced only when getUser_2 gets a
     * Success response.
     */
    var user: UserLogin? = loginUserInfo() //用户信息
    val isPwdLogin = MutableLiveData<Boolean>() // 是否密码登录
    var isSetPwd = false // 是否设置密码
    val isPhoneVerify = MutableLiveData<Boolean>() // 是否手机验证
    // 登录部分
    val isNewEuqLogin = MutableLiveData<Boolean>() //可以新设备登录
    /**
     * Created on first access only.
     */
    val isNewEuqLoginShow by lazy { MutableLiveData<Int>() }
    // 用户配置部分
    val isNewEquipmentPhoneVerify = MutableLiveData<Boolean>()
    val isNewEquipmentPhoneVerifyShow by lazy { MutableLiveData<Int>() }
    val isOldVerify = MutableLiveData<Boolean>() //启用原手机号验证
    val isFriendAssistanceVerify = MutableLiveData<Boolean>() //启用密友验证
    val isSecurityPwd = MutableLiveData<Boolean>() //禁止密保找回
    val isPCLogin = MutableLiveData<Boolean>() //PC登录
    internal fun showLoading() {
        // The LiveData value setter must run on the main thread, which is why getUser_2 switches
        // to Dispatchers.Main before calling this.
        _uiState.value =
            LoginSetViewModel.UserUiModel(showProgress = true)
    }

    /**
     * 手机号验证开关点击
     */
    fun clickCode(v:View) {

        // Both guards apply only while phone verification is off (false). A null value skips them
        // but still reaches the enabling dialog below.
        if (!isSetPwd&&isPhoneVerify.value == false) {
            "请先设置登录密码".toast()
            return
        }
        // Enabling is refused while isPwdLogin is true.
        if (isPwdLogin.value == true&&isPhoneVerify.value == false) {
            "不能和禁止使用密码登录同时打开".toast()
            return
        }
        // Switching off sends type 0 and phoneVerify 0, both as strings.
        if (isPhoneVerify.value == true) {
            //关闭操作
            modifyLoginSetting(hashMapOf("type" to 0.toString(),"phoneVerify" to 0.toString()))
        }
        else{
            v.context.showMessageBottomDialogCancel("开启该功能需要验证手机号，开启后找回密码、密保问题、换绑手机号、验证码登录将不可使用手机号验证，请谨慎开启。","立即开启",
                object : ICustomDialog {
                    override fun confirm() {
                        // Code 7 selects the phone-auth flow for this switch. The setting itself
                        // is not sent from here.
                        startAuthPhone(7,loginPhoneHide,account,0)
                    }
                    override fun cancel() {
                    }
                },
                cancelText = "再考虑一下"
            )
        }
    }

    /**
     * 设备管理
     */
    fun clickEquipmentManagement(v:View){
        // The view's context must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = v.context as AppCompatActivity
        activity.startActivity(Intent(activity, EquipmentManagementActivity::class.java))
    }

    /**
     * 密保问题点击
     */
    fun clickSecurityPwd(v:View){
        if (isSecurityPwd.value == true) {
            // Same pattern as clickCode, with problemRetrieve as the key.
            modifyLoginSetting(hashMapOf("type" to 0.toString(),"problemRetrieve" to 0.toString()))
        }else{
            v.context.showMessageBottomDialogCancel("开启该功能需要验证手机号，开启后禁止密保修改找回密码，请谨慎开启。","立即开启",
                object : ICustomDialog {
                    override fun confirm() {
                        // Code 10 selects the phone-auth flow for the security-question switch.
                        startAuthPhone(10,loginPhoneHide,account,0)
                    }
                    override fun cancel() {
                    }
                },
                cancelText = "再考虑一下")
        }
    }

    /**
     * 修改登录设置
     */
    fun modifyLoginSetting(map: java.util.HashMap<String, String>) {
        // The request and its outcome (switch states, device deletion, errors) are modifyLoginSettingRequest's.
        runInLifeCycle {
            // Hands the lifecycle coroutine scope to the request.
            modifyLoginSettingRequest(map, this)
        }
    }

    fun getUser_2() {
        runInLifeCycle {
            withContext(Dispatchers.Main) { showLoading() }
            // The user as the server now holds it (devices, login settings) replaces the cached one.
            (httpHelper.getUserInfo(hashMapOf()) as? HttpHelper.Success)?.data?.let { user = it }
            // Runs even when the request fails. It publishes the previously held user and clears
            // the loading flag.
            withContext(Dispatchers.Main) {
                _uiState.value = UserUiModel(user = user)
            }
        }
    }
}
