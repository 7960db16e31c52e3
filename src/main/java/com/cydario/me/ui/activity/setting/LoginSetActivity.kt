/*
 * Shows and edits a user's login-security switches, keeping each switch's LiveData in the view
 * model in step with the user's loginSettings. onViewCreated fills the switches from the cached
 * user through buildView and then asks for a fresh user with getUser_2; when uiState later carries
 * a user, buildView runs again. Each on…Changed handler returns early when the new switch state
 * already equals the stored setting, so re-applying stored values sends no request. Otherwise it
 * builds a string map with "type" set to "0" plus the changed key, and any linked keys, and passes
 * it to modifyLoginSetting.
 */
package com.cydario.me.ui.activity.setting

import androidx.lifecycle.Observer
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common.CommonUtils2
import app.common2.HandlerPoster
import com.velretia.socket.model.UserLogin
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.databinding.ActivityLoginSetBinding
import com.cydario.me.ui.viewmodule.LoginSetViewModel

class LoginSetActivity : BaseDbActivity<LoginSetViewModel, ActivityLoginSetBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_login_set

    override fun createObserver() {
        // Each source gets its own LoginSetObserver index, 0 to 8, including the bus event at
        // index 2, so keep the indexes matched to their sources when adding or reordering.
        mViewModel.isPwdLogin.observe(this, LoginSetObserver(this, 0))
        mViewModel.isPhoneVerify.observe(this, LoginSetObserver(this, 1))
        // The bus delivers a String for this key, hence the cast to Observer<String>; the same
        // kind of return code is what onVerifyPhoneSucceeded reads.
        LiveEventBus.get("VERIFIY_PHONE_SUCC", String::class.java)
            .observe(this, LoginSetObserver(this, 2) as Observer<String>)
        mViewModel.isNewEuqLogin.observe(this, LoginSetObserver(this, 3))
        mViewModel.isNewEquipmentPhoneVerify.observe(this, LoginSetObserver(this, 4))
        mViewModel.isOldVerify.observe(this, LoginSetObserver(this, 5))
        mViewModel.isFriendAssistanceVerify.observe(this, LoginSetObserver(this, 6))
        mViewModel.isSecurityPwd.observe(this, LoginSetObserver(this, 7))
        mViewModel.isPCLogin.observe(this, LoginSetObserver(this, 8))
        mViewModel.apply {
            // uiState carries the progress, error, user and done flags that onUiStateChanged
            // handles.
            uiState.observe(this@LoginSetActivity) {
                onUiStateChanged(this, it)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions().apply {
            titleString = "登录设置"
        }
        setToolBar(toolBarOptions)

        // If no cached user exists, the switches keep their initial values until the getUser_2
        // result reaches buildView through uiState.
        mViewModel.user?.let {
            buildView(it)
        }

        mViewModel.getUser_2()

    }

    override fun onBindViewModel(binding: ActivityLoginSetBinding) {
        binding.viewModel = mViewModel
    }

    /**
     * Every Boolean is true only when loginSettings exists and the field equals 1, so a null
     * loginSettings turns all switches off. For example, equipmentCode 1 with phoneVerify 1 makes
     * the new-device row visible but hides its phone-check row.
     */
    private fun buildView(user: UserLogin) {
        mViewModel.isSetPwd = user.whetherPassword

        mViewModel.isPwdLogin.value =
            user.loginSettings != null && user.loginSettings!!.pwdLogin == 1
        mViewModel.isPhoneVerify.value =
            user.loginSettings != null && user.loginSettings!!.phoneVerify == 1

        mViewModel.isNewEuqLogin.value =
            user.loginSettings != null && user.loginSettings!!.equipmentCode == 1

        mViewModel.isSecurityPwd.value =
            user.loginSettings != null && user.loginSettings!!.problemRetrieve == 1

        mViewModel.isNewEuqLoginShow.value =
            if (user.loginSettings != null && user.loginSettings!!.equipmentCode == 1) {
                View.VISIBLE
            } else View.GONE

        // The new-device phone check is only offered while phone verification itself is off
        mViewModel.isNewEquipmentPhoneVerifyShow.value =
            if (user.loginSettings != null && user.loginSettings!!.equipmentCode == 1 && user.loginSettings?.phoneVerify != 1) {
                View.VISIBLE
            } else View.GONE

        mViewModel.isNewEquipmentPhoneVerify.value =
            user.loginSettings != null && user.loginSettings!!.newEquipmentPhoneVerify == 1

        mViewModel.isOldVerify.value =
            user.loginSettings != null && user.loginSettings!!.oldVerify == 1

        mViewModel.isFriendAssistanceVerify.value =
            user.loginSettings != null && user.loginSettings!!.friendAssistanceVerify == 1

        mViewModel.isPCLogin.value =
            user.loginSettings != null && user.loginSettings!!.pcAndWebLogin == 1
    }

    /**
     * Password-login and phone-verify are mutually exclusive. If the user or its loginSettings is
     * null, the early return is skipped and the request is always sent.
     */
    fun onPwdLoginChanged(isChecked: Boolean) {
        if (mViewModel.user != null && mViewModel.user!!.loginSettings != null && CommonUtils2.booleanToInt(
                isChecked
            ) == mViewModel.user!!.loginSettings!!.pwdLogin
        ) {
            return
        }

        // Setting isPwdLogin back to false flips the switch off again without sending a request.
        if (isChecked && mViewModel.isPhoneVerify.value == true) {
            toast("不能和禁止手机号验证同时打开")
            mViewModel.isPwdLogin.value = false
            return
        }

        val map = hashMapOf<String, String>()
        map["type"] = "0"
        map["pwdLogin"] = if (isChecked) "1" else "0"
        mViewModel.modifyLoginSetting(map)
    }

    /**
     * Runnables posted by this activity go to the shared main handler instead of a per-activity
     * one.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler
    override fun post(runnable: Runnable): Boolean {
        // A zero delay makes post behave like an immediate postDelayed.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so everything it posts is tagged with it and can be
        // removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    fun onPhoneVerifyChanged(isChecked: Boolean) {
        if (mViewModel.user != null && mViewModel.user!!.loginSettings != null && CommonUtils2.booleanToInt(
                isChecked
            ) == mViewModel.user!!.loginSettings!!.phoneVerify
        ) {
            return
        }

        if (isChecked && mViewModel.isPwdLogin.value == true) {
            toast("不能和禁止使用密码登录同时打开")
            // This is the mirror of the check in onPwdLoginChanged: the switch is reset to false
            // and nothing is sent.
            mViewModel.isPhoneVerify.value = false
            return
        }

        val map = hashMapOf<String, String>()
        map["type"] = "0"
        map["phoneVerify"] = if (isChecked) "1" else "0"
        // Turning phone verify on also clears newEquipmentPhoneVerify, matching buildView, which
        // hides that row while phoneVerify is 1.
        if (isChecked) {
            map["newEquipmentPhoneVerify"] = "0"
        }
        mViewModel.modifyLoginSetting(map)
    }

    /**
     * Code "2" marks phone verify as on and "3" marks security questions as on; both are written
     * to the local user, which is saved with updateUserInfo, with no request. Any other code,
     * including null, is ignored.
     */
    fun onVerifyPhoneSucceeded(returnCode: String?) {
        if ("2".equals(returnCode)) {
            mViewModel.user?.loginSettings?.phoneVerify = 1
            mViewModel.user?.updateUserInfo()
            mViewModel.isPhoneVerify.value = true
            mViewModel.isNewEquipmentPhoneVerifyShow.value = View.GONE
        } else if ("3".equals(returnCode)) {
            mViewModel.user?.loginSettings?.problemRetrieve = 1
            mViewModel.user?.updateUserInfo()
            mViewModel.isSecurityPwd.value = true
        }
    }

    /**
     * Only equipmentCode is sent; the three new-device checks are left as they are.
     */
    fun onEquipmentCodeChanged(isChecked: Boolean) {
        if (mViewModel.user != null && mViewModel.user!!.loginSettings != null && CommonUtils2.booleanToInt(
                isChecked
            ) == mViewModel.user!!.loginSettings!!.equipmentCode
        ) {
            return
        }

        val map = hashMapOf<String, String>()
        map["type"] = "0"
        map["equipmentCode"] = if (isChecked) "1" else "0"

        mViewModel.modifyLoginSetting(map)
    }

    /**
     * Example: with oldVerify 1, turning this off sends only newEquipmentPhoneVerify "0"; with
     * oldVerify and friendAssistanceVerify both off, it also sends equipmentCode "0".
     */
    fun onNewEquipmentPhoneVerifyChanged(isChecked: Boolean) {
        if (mViewModel.user != null && mViewModel.user!!.loginSettings != null && CommonUtils2.booleanToInt(
                isChecked
            ) == mViewModel.user!!.loginSettings!!.newEquipmentPhoneVerify
        ) {
            return
        }

        val map = hashMapOf<String, String>()
        map["type"] = "0"
        map["newEquipmentPhoneVerify"] = if (isChecked) "1" else "0"
        // Switching off the last remaining new-device check also switches off device-code login
        if (!isChecked && mViewModel.user?.loginSettings?.friendAssistanceVerify != 1
            && mViewModel.user?.loginSettings?.oldVerify != 1
        ) {
            map["equipmentCode"] = "0"
        }
        mViewModel.modifyLoginSetting(map)
    }

    /**
     * The same last-check rule applies here, judged against friendAssistanceVerify and
     * newEquipmentPhoneVerify; turning it on never touches equipmentCode.
     */
    fun onOldVerifyChanged(isChecked: Boolean) {
        if (mViewModel.user != null && mViewModel.user!!.loginSettings != null && CommonUtils2.booleanToInt(
                isChecked
            ) == mViewModel.user!!.loginSettings!!.oldVerify
        ) {
            return
        }

        val map = hashMapOf<String, String>()
        map["type"] = "0"
        map["oldVerify"] = if (isChecked) "1" else "0"
        if (!isChecked && mViewModel.user?.loginSettings?.friendAssistanceVerify != 1
            && mViewModel.user?.loginSettings?.newEquipmentPhoneVerify != 1
        ) {
            map["equipmentCode"] = "0"
        }
        mViewModel.modifyLoginSetting(map)
    }

    /**
     * The same rule again: equipmentCode goes to "0" only if oldVerify and newEquipmentPhoneVerify
     * are both not 1 when this check is turned off.
     */
    fun onFriendAssistanceVerifyChanged(isChecked: Boolean) {
        if (mViewModel.user != null && mViewModel.user!!.loginSettings != null && CommonUtils2.booleanToInt(
                isChecked
            ) == mViewModel.user!!.loginSettings!!.friendAssistanceVerify
        ) {
            return
        }

        val map = hashMapOf<String, String>()
        map["type"] = "0"
        map["friendAssistanceVerify"] = if (isChecked) "1" else "0"
        if (!isChecked && mViewModel.user?.loginSettings?.oldVerify != 1
            && mViewModel.user?.loginSettings?.newEquipmentPhoneVerify != 1
        ) {
            map["equipmentCode"] = "0"
        }

        mViewModel.modifyLoginSetting(map)
    }

    /**
     * Turning the security-question switch on here sends a request, while onVerifyPhoneSucceeded
     * with code "3" sets the same field locally.
     */
    fun onProblemRetrieveChanged(isChecked: Boolean) {
        if (mViewModel.user != null && mViewModel.user!!.loginSettings != null && CommonUtils2.booleanToInt(
                isChecked
            ) == mViewModel.user!!.loginSettings!!.problemRetrieve
        ) {
            return
        }

        val map = hashMapOf<String, String>()
        map["type"] = "0"
        map["problemRetrieve"] = if (isChecked) "1" else "0"
        mViewModel.modifyLoginSetting(map)
    }

    fun onPcLoginChanged(isChecked: Boolean) {
        if (mViewModel.user != null && mViewModel.user!!.loginSettings != null && CommonUtils2.booleanToInt(
                isChecked
            ) == mViewModel.user!!.loginSettings!!.pcAndWebLogin
        ) {
            return
        }
        val map = hashMapOf<String, String>()
        map["type"] = "0"
        map["pcAndWebLogin"] = if (isChecked) "1" else "0"
        mViewModel.modifyLoginSetting(map)
    }

    /**
     * The flags are checked in a fixed order within one state, and several may hold at once.
     */
    private fun onUiStateChanged(
        viewModel: LoginSetViewModel,
        userUiModel: LoginSetViewModel.UserUiModel
    ) {
        with(userUiModel) {

            if (showProgress) showLoading()

            if (modifyLoginSetting){
                // After a settings change succeeds, the view model's current user is saved with
                // updateUserInfo.
                viewModel.user?.updateUserInfo()
            }

            if (deleteDevice){
                dismissLoading()
                toast("删除成功")
                // initData reloads the screen after a device is deleted.
                initData()
            }

            // Loading is dismissed here even when showProgress was set in this same state.
            dismissLoading()

            // A user in the state rebuilds every switch, and the unchanged-value guards in the
            // handlers keep this from sending requests.
            user?.let { buildView(it) }

            showError?.apply {
                dismissLoading()
                // The error text is shown as it is.
                toast(this)
            }
        }


    }

}
