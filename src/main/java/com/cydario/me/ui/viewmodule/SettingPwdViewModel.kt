/*
 * Collects old, new and confirm passwords, keeps isFinish in step with their lengths, then checks
 * and submits either a login-password change or a privacy-password setting through MineRepository.
 * The result is reported through _uiState. Mode comes from type: 3 and 4 are privacy-password
 * modes (4 also sends the old one), and values below 3 are login-password modes. Each password
 * field reruns vaild when its value is set. So type and whetherPassword should be assigned before
 * input arrives, because vaild reads them.
 */
package com.cydario.me.ui.viewmodule

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import badge.BadgeUtils
import com.velretia.socket.model.UserLogin
import com.velretia.socket.utils.MD5Base
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.isPsd
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startAuth
import com.cydario.commonlib.config.router.startAuthPhone
import com.cydario.commonlib.helper.ext.getAccount
import com.cydario.commonlib.helper.ext.getLoginPhoneHide
import com.cydario.commonlib.helper.ext.getTokenTemp
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putTokenTemp
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.http.MineRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingPwdViewModel : BaseViewModel() {
    internal val _uiState = MutableLiveData<SettingUiModel>()
    val uiState: LiveData<SettingUiModel>
        get() = _uiState
    internal val httpHelper: MineRepository by lazy {
        MineRepository()
    }
    /**
     * Read once when the view model is built. The success path reloads loginUserInfo() rather than
     * using this copy.
     */
    val user: UserLogin? = loginUserInfo()
    var type: Int = 0
    var whetherPassword: Boolean = false

    /**
     * Overriding setValue means every direct assignment, including data-binding writes, recomputes
     * isFinish.
     */
    val pwdOld = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence) {
            super.setValue(value)
            vaild()
        }
    }

    var passMin = 8
    val isPwdVisible = MutableLiveData(false)
    val account = MutableLiveData<CharSequence>("")
    val maxLen = MutableLiveData(20)

    val pwdNew = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence) {
            super.setValue(value)
            vaild()
        }
    }
    val pwdNew2 = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence) {
            super.setValue(value)
            vaild()
        }
    }

    val isOldVisibility = MutableLiveData(View.VISIBLE)
    val isAccountVisibility = MutableLiveData(View.VISIBLE)

    val isFinish = MutableLiveData(false)

    fun showLoading() {
        _uiState.value = SettingUiModel(showProgress = true)
    }

    /**
     * Only lengths are checked here. Content rules are left to changePwd. For example, with type
     * 0, whetherPassword false and passMin 8, an empty old field still gives true once both new
     * fields have 8 characters. With type 4, all three need 8. An unset field's toString() is
     * "null", which is 4 characters long and stays below 8.
     */
    private fun vaild() {
        val old = pwdOld.value.toString()
        val new = pwdNew.value.toString()
        val new2 = pwdNew2.value.toString()
        isFinish.value = if (!whetherPassword && type != 4) {
            new.length >= passMin && new2.length >= passMin
        } else {
            old.length >= passMin && new.length >= passMin && new2.length >= passMin
        }
    }

    fun changePwd(context: Context) {
        // The old password is required only when whetherPassword is set.
        if (whetherPassword && pwdOld.value.toString().isEmptyBase()) {
            context.toast("旧密码不能为空")
            return
        }
        if (pwdNew.value.toString().length < passMin) {
            context.toast("密码必须不少于${passMin}个字符")
            return
        }
        // Privacy modes 3 and 4 require isPsd to pass, while modes below 3 reject input that
        // passes it. So the same string cannot satisfy both modes.
        if (type == 3 || type == 4) {
            if (!pwdNew.value.toString().isPsd()) {
                context.toast("密码必须是数字")
                return
            }
        }
        if (type < 3) {
            if (pwdNew.value.toString().isPsd()) {
                context.toast("密码必须同时包含字母或数字")
                return
            }
        }

        // The match check runs last, so format errors are reported first.
        if (pwdNew.value.toString() != pwdNew2.value.toString()) {
            context.toast("两次密码输入不一致")
            return
        }
        val map = HashMap<String, String>()


        runInLifeCycle {
            // _uiState is a LiveData set with value, which must happen on the main thread. That is
            // why this and the result handling switch to Main.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            if (type == 3 || type == 4) {
                // Type 4 proves the old privacy password, while type 3 turns the switch on. Both
                // send the new one as an MD5Base hash.
                if (type == 4) {
                    map["oldCancelPassword"] = MD5Base.md5(pwdOld.value.toString())
                } else {
                    map["cancelPasswordSwitch"] = "1"
                }
                map["cancelPassword"] = MD5Base.md5(pwdNew.value.toString())
            } else {
                // Login mode hashes and sends both the new and confirm entries, and adds the old
                // one only when whetherPassword is set.
                map["newPassword"] = MD5Base.md5(pwdNew.value.toString())
                map["password"] = MD5Base.md5(pwdNew2.value.toString())
                if (whetherPassword) {
                    map["oldPassword"] = MD5Base.md5(pwdOld.value.toString())
                }
            }

            val token = getTokenTemp()

            // The temporary token is used only for nonzero types with a non-blank token. Otherwise
            // changePassword gets an empty string, and privacy modes pass no token.
            val apiHelper = when {
                (type == 3 || type == 4) -> httpHelper.modifyPrivacySetting(map)
                (type != 0 && !token.isNullOrBlank()) -> httpHelper.changePassword(map, token)
                else -> httpHelper.changePassword(map, "")
            }
            // The temporary token is cleared after every request, whether it succeeded or failed,
            // so it is never reused.
            putTokenTemp("")
            withContext(Dispatchers.Main) {
                when (apiHelper) {
                    is HttpHelper.Success -> {
                        // After a privacy change, the stored user settings take the same hash and
                        // a switch of 1. They are then reserialized into userSettings and saved,
                        // so local state matches the server.
                        if (type == 3 || type == 4) {
                            val user = loginUserInfo()
                            if (user != null) {
                                val setting = user.setting
                                setting?.cancelPassword = map["cancelPassword"]
                                setting?.cancelPasswordSwitch = 1
                                user.userSettings = setting.toJsonString()
                                user.updateUserInfo(false)
                            }
                        }
                        _uiState.value = SettingUiModel(changePwd = true)
                    }
                    is HttpHelper.Error -> {
                        // The message may be null, in which case showError carries no text.
                        _uiState.value = SettingUiModel(showError = apiHelper.exception.message)
                    }
                }
            }
        }
    }

    fun clickForgetPwd(v: View) {
        // Privacy modes restart verification through the phone flow with the hidden phone and
        // account. Other modes open the general auth screen.
        if (type == 3 || type == 4) {
            startAuthPhone(8, getLoginPhoneHide(), getAccount(), 1)
        } else {
            startAuth()
        }
    }

    fun logout(context: Context) {
        // A failed badge reset is ignored, so the logout request is still sent.
        try {
            BadgeUtils.setBadgeCount(0, context)
        } catch (ex: Exception) {
        }
        runInLifeCycle {
            httpHelper.logout()
        }
    }

    fun onClickIsVisiblePwd(v: View) {
        // The visibility flag is taken from the checkbox state only when the clicked view is a
        // checkbox.
        if (v is AppCompatCheckBox) {
            isPwdVisible.value = v.isChecked
        }
    }

    /**
     * Each emission is a new instance with one flag set, so observers react to exactly one state:
     * progress, error or done.
     */
    data class SettingUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val changePwd: Boolean = false

    )
}
