package com.cydario.me.ui.viewmodule

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.http.MineRepository
import com.cydario.me.ui.activity.setting.ReportCenterActivity
import com.cydario.me.ui.activity.setting.UnlockPwdActivity
import com.cydario.commonlib.config.router.startChangePwd
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.commonlib.config.router.RoutertPath
import com.cydario.me.ui.activity.setting.LoginSetActivity
import com.cydario.me.ui.activity.setting.SetAutoLogOutActivity
import com.cydario.me.ui.activity.setting.SetCancelPasswordActivity
import com.cydario.me.ui.activity.setting.security.RealNameAuthActivity
import com.cydario.me.ui.activity.setting.security.ReportedRecordsActivity
import com.cydario.me.ui.activity.setting.security.SetSecretSecurityActivity
import com.cydario.me.ui.activity.setting.security.UnBindRealNameActivity
import com.cydario.me.view.CancellationAccountDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cydario.commonlib.uikit.model.Account
import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.helper.ext.loginUserInfo

class SecuritySetViewModel : BaseViewModel() {
    /**
     * The repository is created on first access, not when the view model is built.
     */
    internal val httpHelper: MineRepository by lazy(SecuritySetViewModelHttpHelperClosure2)
    val cancelType = MutableLiveData<String>()

    /** The security rows' states the layout shows: login password, security questions, real name, reports against me. */
    val pwdState = MutableLiveData<String>()
    val pwdQroblem = MutableLiveData<String>()
    val realName = MutableLiveData<String>()
    val reportCount = MutableLiveData<String>()

    /** The login user, read when the view model is built. */
    var user: UserLogin? = loginUserInfo()

    /** Whether the security questions are set, as the last isProblem answer told. */
    var isSetProblem = false

    /**
     * Every state is a whole new UserUiModel, so fields not set fall back to their defaults and
     * earlier values are dropped.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()

    val uiState: LiveData<UserUiModel>
        get() = _uiState

    fun login(account: Account){
        val map = HashMap<String, String>()
        viewModelScope.launch(Dispatchers.Default, block = SecuritySetViewModelLoginClosure(this, map, account))
    }

    /**
     * Only type 1 shows the confirmation dialog; any other type sends the cancellation request at
     * once.
     */
    fun cancellationAccount(context: Context,type:Int){
        if(type == 1){
            // Type 1 asks for confirmation before the account is deleted
            context.showMessageDialog("账号注销后相关信息会立即删除，且12小时后才能再次使用该账号注册，请谨慎操作。确认注销吗？","立即注销", true,object : ICustomDialog{
                override fun confirm() {
                    // The request goes out only when the user confirms; cancel leaves the account
                    // untouched.
                    cancellationAccount2(type)
                }

                override fun cancel() {
                }

            })
        }else{
            cancellationAccount2(type)
        }

    }

    fun cancellationAccount2(type:Int, pwd: String? = null) {
        // The request work starts on the Default dispatcher rather than the main thread.
        viewModelScope.launch(Dispatchers.Default, block = SecuritySetViewModelCancellationAccount2Closure(this, type, pwd))
    }

    /** Asks whether security questions are set (problem/whether/problem); the answer comes as isProblem. */
    fun isProblem(account: String? = null) {
        viewModelScope.launch {
            // For the identity check before login, the questions asked about are the account's.
            val result = httpHelper.isProblem(if (account == null) HashMap() else hashMapOf("account" to account))
            if (result is HttpHelper.Success) {
                _uiState.value = UserUiModel(isProblem = result.data)
            } else if (result is HttpHelper.Error) {
                _uiState.value = UserUiModel(showError = result.exception.message)
            }
        }
    }

    /** Saves privacy settings (settings/modifyPrivacySetting), e.g. the app lock time. */
    fun modifyPrivacySetting(map: HashMap<String, String>) {
        viewModelScope.launch {
            val result = httpHelper.modifyPrivacySetting(map)
            if (result is HttpHelper.Error) {
                _uiState.value = UserUiModel(showError = result.exception.message)
            }
        }
    }

    internal fun showLoading() {
        // Setting value directly must happen on the main thread, since LiveData.setValue rejects
        // other threads.
        _uiState.value = UserUiModel( true )
    }

    fun clickAccountLogout(v: View) {
        val popup: BasePopupView
        val builder = XPopup.Builder(v.context)
        builder.popupPosition(PopupPosition.Bottom)

        CancellationAccountDialog(v.context,this).also {
            popup = it
            builder.asCustom(popup)
        }

        // The dialog gets this view model so its choices can come back into cancellationAccount.
        popup.show()
    }

    fun clickReportCenter(v: View) {
        val context = v.context
        context.startActivity(Intent(context, ReportCenterActivity::class.java))
    }

    fun clickUnlockPwd(v: View) {
        val context = v.context
        context.startActivity(Intent(context, UnlockPwdActivity::class.java))
    }

    /*
     * The rows of the security screen that its layout binds (ActivitySecuritySetBindingImpl's
     * listeners): each opens the screen of its setting.
     */
    fun clickLoginSet(v: View) {
        v.context.startActivity(Intent(v.context, LoginSetActivity::class.java))
    }

    /** The login password: type 0 sets it or, with whetherPassword, changes it. */
    fun clickPwdSet(v: View) {
        startChangePwd(0)
    }

    /** Security questions: set ones are changed only after the bound phone is verified (MiBaoDialogCallback). */
    fun clickMiBao(v: View) {
        if (isSetProblem) {
            v.context.showMessageDialog("修改密保问题需要先验证手机号", MiBaoDialogCallback())
        } else {
            v.context.startActivity(Intent(v.context, SetSecretSecurityActivity::class.java))
        }
    }

    /** Real name: a verified account goes to unbinding it, any other to verifying. */
    fun clickRealName(v: View) {
        val target = if (loginUserInfo()?.realName == 1) UnBindRealNameActivity::class.java else RealNameAuthActivity::class.java
        v.context.startActivity(Intent(v.context, target))
    }

    fun clickReportCount(v: View) {
        v.context.startActivity(Intent(v.context, ReportedRecordsActivity::class.java))
    }

    fun clickSafeSchool(v: View) {
        // the safety school screen (SafeActivity) by its route
        ARouter.getInstance().build(RoutertPath.Mine.PAGER_SAFE).navigation()
    }

    fun automaticLogoutClick(v: View) {
        v.context.startActivity(Intent(v.context, SetAutoLogOutActivity::class.java))
    }

    fun destroyPasswordClick(v: View) {
        v.context.startActivity(Intent(v.context, SetCancelPasswordActivity::class.java))
    }

    /**
     * All fields default, so a model built with only one of them reads as no progress, no error
     * and no user.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val cancellationAccount: Int? = null,
        val user: UserLogin? = null,
        val isProblem: Boolean? = null
    )
}
