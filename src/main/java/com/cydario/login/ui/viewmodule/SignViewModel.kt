/*
 * Keeps the state of a sign-in screen in LiveData fields and recomputes whether the login button
 * is enabled after each edit. The setters of account, password and isAgreement are overridden, so
 * every assignment reruns the matching validity check and then validate(). The current type
 * decides which account check applies, so type has to be set before account is assigned. Button
 * handlers either log in directly in mode 0 or open an image-code dialog. Requests run inside
 * runInLifeCycle or runInLifeCycleIO, and their results are handed to the *Ui handlers on
 * Dispatchers.Main; one-off outcomes reach the screen as a new UserUiModel on _uiState.
 */
package com.cydario.login.ui.viewmodule

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.other.isEmailValid
import com.cydario.baselib.other.isMobileNo
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startSelectAreaCode
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.code.ImgCodeCallBack
import com.cydario.commonlib.widget.code.widget.ImageCodeVo
import com.cydario.commonlib.widget.code.widget.showCodeDialog
import com.cydario.login.http.SignRepository
import com.cydario.login.model.VerifyFriend
import com.cydario.login.ui.activity.ForgotPwdActivity
import com.cydario.login.ui.activity.SendCodeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignViewModel : BaseViewModel() {


    /**
     * Created on first access and then reused for every request this ViewModel makes.
     */
    internal val httpHelper: SignRepository by lazy { SignRepository() }

    val view by lazy(SignViewFactory)

    val sendCodeAccount: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>() }

    /**
     * Written with setValue in the shown code, so those writes must happen on the main thread;
     * each write replaces the whole model, and every field not passed falls back to its default.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()

    val uiState: LiveData<UserUiModel>
        get() = _uiState

    /**
     * Starts at 1, so the screen opens in phone-code mode; onClickChangeLogin switches only
     * between 0 and 1, while getImageCode also handles 3.
     */
    val type = MutableLiveData<Int>(1)//登录方式，0：账号密码登录，1：手机验证码登录，2：邮箱

    /**
     * Read only by getImageCode: 1 maps to code type 2, 2 maps to 3 (or 4 when oldAccount is set),
     * and any other value maps to 1.
     */
    val signType = MutableLiveData<Int>(0)

    val isPwdVisible = MutableLiveData<Boolean>(false)//密码是否可视

    /**
     * Holds a View visibility constant for the password row; it starts as GONE to match the
     * starting type 1.
     */
    val isShowPassword = MutableLiveData<Int>(View.GONE)//密码是否可视

    val isShowPhone = MutableLiveData<Int>(View.VISIBLE)//验证码是否可视

    /**
     * Written only by validate(), which derives it from type, isValidAccount and isValidPassword.
     */
    val isLoginVisible = MutableLiveData<Boolean>(false)//登录按钮的可操作性

    val isValidAccount = MutableLiveData<Boolean>(false)

    val isValidPassword = MutableLiveData<Boolean>(false)

    /**
     * When this is non-blank and signType is 2, getImageCode uses business type 4 instead of 3.
     */
    val oldAccount = MutableLiveData<String>()


    /**
     * Each assignment reruns validate(), although validate() does not read the agreement; the
     * agreement is checked separately in next().
     */
    val isAgreement = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            validate()
        }
    }

    /**
     * 是否编辑修改的账号
     */
    var isChangeAccount = false

    var isClickExperienceCcardLogin = false


    val areaCode = MutableLiveData<CharSequence>("+86")

    /**
     * 账号（手机/邮箱）
     */
    val account = object : MutableLiveData<CharSequence>("") {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // The check depends on the current mode; for example, in type 1 "138 0000 0000" has
            // its spaces removed before isMobileNo runs.
            when (type.value) {
                1 -> {
                    isValidAccount.value =
                        value?.let { it.isNotBlank() && it.toString().replace(" ", "").isMobileNo() }
                            ?: false
                }
                2 -> {
                    isValidAccount.value =
                        value?.let { it.isNotBlank() && it.toString().isEmailValid() } ?: false
                }
                else -> {
                    // Modes 0 and 3 only need a non-empty value; a null value leaves
                    // isValidAccount null, which validate() treats as invalid because it compares
                    // with true.
                    isValidAccount.value = value?.let { it.length > 0 }
                }
            }
            validate()
        }
    }

    /**
     * 密码
     */
    val password = object : MutableLiveData<CharSequence>("") {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Accepts lengths 1 to 20, so an empty password or one with 21 characters is invalid,
            // and null also counts as invalid.
            isValidPassword.value = value?.length in 1..20
            validate()
        }
    }

    /**
     * 账号密码登录
     */
    val accountLable = MutableLiveData<CharSequence>("账号密码登录")

    /**
     * 请输入手机号
     * 请输入登录账号
     */
    val accountHint = MutableLiveData<CharSequence>("请输入手机号")

    /**
     * 请输入账号密码
     */
    val passwordHint = MutableLiveData<CharSequence>("请输入账号密码")

    /**
     * 按钮显示
     */
    val btnText = MutableLiveData<CharSequence>("获取验证码")


    /**
     * 底部登录方式
     */
    val bottomLable1 = MutableLiveData<CharSequence>("账号密码登录")

    /**
     * 底部忘记密码
     */
    val bottomLable2 = MutableLiveData<CharSequence>("忘记密码")


    internal fun showLoading() {
        // Replaces any earlier state with a model in which only showProgress is true.
        _uiState.value = UserUiModel(showProgress = true)
    }


    fun friendVerifyLogin(userId: String, code: String) {
        // The spinner is requested before the coroutine starts, so it shows at once.
        showLoading()
        runInLifeCycleIO {
            friendVerifyBody(code, userId)
        }
    }

    fun next(v: View) {
        // A null agreement fails the == true test and gets the same toast as an explicit false.
        isAgreement.value.let {
            if (it == true) {
                when (type.value) {
                    0 -> {
                        val map = HashMap<String, String>()
                        // Password mode logs in at once with no image code, passing an empty map
                        // and sanLogin "0".
                        login(map, "0")
                    }
                    else -> {
                        getImageCode(v.context)
                    }
                }
            } else {
                toast("请阅读并同意海鸥《用户协议》和《隐私政策》")
            }
        }
    }

    /**
     * A Success whose data is non-null counts as a login unless its status is 1 (a frozen
     * account, as user profiles mark it); every other outcome goes to loginFailUi. The "REGISTER"
     * behavior upload runs for any Success, before status is checked.
     */
    internal suspend fun loginFinish(result: HttpHelper<UserLogin>) {
        if (result is HttpHelper.Success) {
            NIMClient.uploadBehavior("REGISTER")
            result.data?.run {
                if (status != 1) {
                    withContext(Dispatchers.Main) {
                        this@SignViewModel.loginSuccessUi(this@run)
                    }
                    // Returning here skips the failure path below, so each result reaches exactly
                    // one of loginSuccessUi or loginFailUi.
                    return
                }
            }
        }
        withContext(Dispatchers.Main) {
            this@SignViewModel.loginFailUi(result)
        }
    }

    /**
     * sanLogin defaults to "0", the same value next() passes explicitly.
     */
    fun login(map: HashMap<String, String>, sanLogin: String = "0") {
        runInLifeCycle { loginBody(map, sanLogin) }
    }

    fun appLocking(locking: Int) {
        runInLifeCycle {
            // Only the request is sent; its result is not read.
            httpHelper.appLocking(locking)
        }
    }

    fun replaceInfo(map: HashMap<String, String>) {
        runInLifeCycle {
            replaceInfoBody(map)
        }
    }

    /**
     * 退出pc登录
     */
    fun logoutWeb() {
        runInLifeCycle {
            val result = httpHelper.logoutWeb()
            // The result is passed on unchanged; logoutWebBodyUi decides what the screen shows.
            withContext(Dispatchers.Main) {
                this@SignViewModel.logoutWebBodyUi(result)
            }
        }
    }

    /**
     * 上传用户申诉材料
     */
    fun userAppeal(json: String, token: String, userId: String) {
        // Loading is requested before the upload starts, the same order friendVerifyLogin uses.
        showLoading()
        runInLifeCycle { userAppealBody(json, token, userId) }
    }


    /**
     * 获取用户申诉材料
     */
    fun getUserAppeal(token: String, id: String) {
        runInLifeCycle {
            val result = httpHelper.getUserAppeal(token, id)
            withContext(Dispatchers.Main) {
                this@SignViewModel.getUserAppealBodyUi(result)
            }
        }
    }


    fun getVerifyFriends(userId: String, code: String) {
        runInLifeCycleIO {
            // The start handler runs on Main before the map is built and the request is sent, so
            // the screen can react first.
            withContext(Dispatchers.Main) {
                this@SignViewModel.verifyFriendsBodyStart()
            }
            val map = hashMapOf<String, String>().apply {
                // The keys are sent exactly as written here.
                put("qrCodeNUmber", code)
                put("userId", userId)
            }
            val result = httpHelper.getVerifyFriends(map)
            withContext(Dispatchers.Main) {
                this@SignViewModel.verifyFriendsBodyUi(result)
            }
        }
    }

    fun onClickChangeLogin(v: View) {
        // From type 1 it switches to 0, and from any other value, including 2, it switches to 1.
        when (type.value) {
            1 -> {
                // postValue defers these visibility changes to a later main-thread pass, so they
                // take effect after the type and text changes below.
                isShowPassword.postValue(View.VISIBLE)
                isShowPhone.postValue(View.GONE)
                // type changes before account and password are cleared, so the clearing runs the
                // new mode's check on "" and marks the account invalid.
                type.value = 0
                bottomLable1.value = "验证码登录"
                btnText.value = "登录"
                accountHint.value = "请输入登录账号"
                account.value = ""
                password.value = ""
            }
            else -> {
                isShowPassword.postValue(View.GONE)
                isShowPhone.postValue(View.VISIBLE)
                type.value = 1
                bottomLable1.value = "账号密码登录"
                btnText.value = "获取验证码"
                accountHint.value = "请输入手机号"

                account.value = ""
                password.value = ""
            }
        }
        validate()
    }

    fun onClickForgetPwd(v: View) {
        val context = v.context
        context.startActivity(Intent(context, ForgotPwdActivity::class.java))
    }

    fun startSendCode(context: Context) {
        val intent = Intent(context, SendCodeActivity::class.java).apply {
            // Each extra is added only when its value is non-null; isChangeAccount is always sent.
            account.value?.let { putExtra("account", it) }
            this@SignViewModel.type.value?.let { putExtra("type", it) }
            areaCode.value?.let { putExtra("area_code", it) }
            putExtra("isChangeAccount", isChangeAccount)
        }
        context.startActivity(intent)
    }

    fun uploadImg(cutPath: String, token: String, userId: String) {
        runInLifeCycle { uploadImgBody(cutPath, token, userId) }
    }

    fun onClickIsVisiblePwd(v: View) {
        (v as? AppCompatCheckBox)?.run {
            isPwdVisible.value = this.isChecked
        }
    }

    fun onClickSelectAreaCode(v: View) {
        (v.context as AppCompatActivity).startSelectAreaCode()
    }

    fun getImageCode(context: Context) {

        // 图形验证码的业务类型
        val codeType = when (type.value) {
            3 -> {
                5
            }
            else -> {
                if (!oldAccount.value.isNullOrBlank() && signType.value == 2) {
                    4
                } else {
                    when (signType.value) {
                        1 -> {
                            2
                        }
                        2 -> {
                            3
                        }
                        else -> {
                            1
                        }
                    }
                }
            }
        }

        context.showCodeDialog(
            ImageCodeVo(
                0,
                codeType,
                account.value.toString(),
                areaCode.value.toString()
            ),
            object : ImgCodeCallBack {
                // Only a successful callback changes state; a failure leaves uiState as it was.
                override fun result(success: Boolean, value: String?) {
                    if (success) {
                        //获取验证码成功
                        _uiState.value = UserUiModel(getCode = true)
                    }
                }
            })
    }

    /**
     * 发送验证码
     * 成功后回调
     */
    fun sendCode(v: View) {
        // Runs the same image-code flow as next() does for the code modes.
        getImageCode(v.context)
    }

    /**
     * 验证旧账号
     */
    fun oldVerify(userId: String?, code: String) {
        // No request is made without a user ID; a toast is shown instead.
        if (userId.isNullOrEmpty()) {
            toast("用户ID不能为空")
            return
        }
        runInLifeCycleIO {
            oldVerifyBody(code, userId)
        }
    }

    /**
     * 校验登录按钮是否可用
     */
    fun validate() {
        when (type.value) {
            // In modes 1 and 2 the code arrives later, so only the account has to be valid.
            1, 2 -> {
                isLoginVisible.value = isValidAccount.value == true

            }
            else -> {
                // For example, type 0 with a valid account and a 21-character password leaves the
                // button disabled.
                isLoginVisible.value =
                    isValidAccount.value == true && isValidPassword.value == true
            }
        }
    }


    public override fun onCleared() {
        // Setting null goes through the overridden setters, which also reset isValidAccount and
        // isValidPassword before the base cleanup runs.
        account.value = null
        password.value = null
        super.onCleared()
    }

    /**
     * In the shown uses each instance sets a single field, such as showProgress or getCode, and
     * leaves the rest at their defaults.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showUserError: String? = null,
        val showLoginError: String? = null,
        val getCode: Boolean = false,
        val logoutWeb: Boolean = false,
        val vidPhone: JsonObject? = null,
        val uploadImgSuccess: JsonObject? = null,
        val replaceInfo: JsonObject? = null,
        val getUserAppeal: JsonObject? = null,
        val getVerifyFriends: List<VerifyFriend>? = null,
        val userAppeal: Boolean = false,
        val user: UserLogin? = null
    )
}
