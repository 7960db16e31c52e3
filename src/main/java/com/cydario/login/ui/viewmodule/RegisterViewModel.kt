/*
 * Drives a registration screen that signs a user up by phone number or email with a six-digit
 * verification code. Input fields are LiveData whose overridden setters recompute per-field
 * validity flags and then call validate, which combines them with the agreement flag into
 * isRegisterisible. sendCode opens an image-code dialog whose success posts a getCode state, and
 * next sends the registration request. Results reach the view through uiState, where each emission
 * is a fresh UserUiModel, so any field not set in it falls back to its default.
 */
package com.cydario.login.ui.viewmodule

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.isEmailValid
import com.cydario.baselib.other.isMobileNo
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startSelectAreaCode
import com.cydario.commonlib.helper.ext.inviteCod
import com.cydario.commonlib.helper.ext.model
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.addPhoneParam
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.widget.code.ImgCodeCallBack
import com.cydario.commonlib.widget.code.widget.ImageCodeVo
import com.cydario.commonlib.widget.code.widget.showCodeDialog
import com.cydario.login.http.SignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toJsonRequestBody

class RegisterViewModel : BaseViewModel() {

    private val httpHelper by lazy { SignRepository() }

    private val _uiState = MutableLiveData<UserUiModel>()

    val uiState: LiveData<UserUiModel>
        get() = _uiState

    //用于区分手机号码注册和邮箱注册
    val type = MutableLiveData(1)

    //是否是修改手机号
    var isChangeAccount = false

    /**
     * One snapshot of request state, with one field set per emission: showProgress while loading,
     * then user or showError.
     */
    data class UserUiModel(
            val showProgress: Boolean = false,
            val showError: String? = null,
            val getCode: Boolean = false,
            val user: UserLogin? = null
    )

    //是否可以注册
    val isRegisterisible = MutableLiveData(false)

    //手机号码是否有效
    val isValidAccount = MutableLiveData(false)

    //验证码是否有效
    val isValidCode = MutableLiveData(false)

    //手机号注册
    val isAccount = MutableLiveData(View.GONE)

    //邮箱注册
    val isEmail = MutableLiveData(View.VISIBLE)

    //是否勾选协议
    val isAgreement = object : MutableLiveData<Boolean>() {
        /**
         * Rechecking here lets ticking or unticking the agreement enable or disable registration
         * without touching the other fields.
         */
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            validate()
        }
    }

    /**************** 手机号注册相关 ****************/
    //区号
    val areaCode = MutableLiveData<CharSequence>("+86")

    val accountLable = MutableLiveData<CharSequence>("注册海鸥")

    val accountHint = MutableLiveData<CharSequence>("请输入注册手机号")

    //手机号码
    val account = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)

            // Type 2 checks the text as an email, and any other type checks it as a mobile number
            // after dropping the spaces that formatPhone inserts.
            if (type.value == 2) {
                isValidAccount.value = value != null && !value.isBlank() && value.toString().isEmailValid()
            } else {
                isValidAccount.value = value != null && !value.isBlank() && value.toString().replace(" ", "").isMobileNo()
            }
            validate()
        }
    }

    //短信验证码
    val code = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Only the length is checked, not the characters, so any six characters count as a
            // valid code.
            isValidCode.value = value != null && value.length == 6
            validate()
        }
    }



    /**
     * Regroups the number as 3-4-4 while it is typed. Writing the regrouped text back calls the
     * account setter again, which revalidates and fires this observer once more. The second pass
     * yields the same text, so the equality check below ends the loop.
     */
    fun formatPhone(owner: LifecycleOwner) {
        account.observe(owner) { s ->
            if (s == null) return@observe
            val sb = StringBuffer(s.toString().replace(" ", ""))
            // For "13812345678", a space at index 3 gives "138 12345678", and one at index 8
            // (counted after the first shift) gives "138 1234 5678". Four to seven digits get only
            // the first space, so "13812" becomes "138 12".
            if (sb.length >= 8) {
                sb.insert(3, " ")
                sb.insert(8, " ")
            } else if (sb.length >= 4) {
                sb.insert(3, " ")
            }
            if (sb.toString() != s.toString()) {
                account.value = sb
            }
        }
    }

    /**
     * The dialog gets the account without spaces and the area code. Only a successful result posts
     * getCode, and a failure posts nothing.
     */
    private fun getImageCode(context: Context) {
        //获取验证码
        context.showCodeDialog(ImageCodeVo(0, 2, "${account.value}".replace(" ", ""), "${areaCode.value}"), object : ImgCodeCallBack {
            override fun result(success: Boolean, value: String?) {
                if (success){
                    _uiState.value = UserUiModel(getCode = true)
                }
            }

        })
    }


    /**
     * State changes are wrapped in Dispatchers.Main because LiveData setValue must run on the main
     * thread.
     */
    private fun register() {
        runInLifeCycle {
            withContext(Dispatchers.Main) {
                showLoading()
            }

            val params = hashMapOf<String, String>()
            val inviteCode = inviteCod
            // The invitation code is added only when it is non-blank.
            if (inviteCode.isNotBlank()) {
                params["invitationCode"] = inviteCode
            }
            params["verificationCode"] = "${code.value}"
            params["from_channel"] = AppUtils.getFromChannel()
            params["deviceNo"] = AppUtils.getUniqueId(BaseApp.appContext)
            params["deviceVersion"] = AppUtils.getAndroidVersion()
            params["deviceName"] = model
            // Any type other than 1 sends the account as a mailbox exactly as entered. Type 1
            // sends the space-free number together with its area code.
            if (type.value != 1) {
                params["mailbox"] = "${account.value}"
            } else {
                params.addPhoneParam("${account.value}".replace(" ", ""), "${areaCode.value}")
            }
            val result = httpHelper.register(params.toJsonRequestBody())

            // putLoginUserInfo runs before the success state is posted below.
            if (result is HttpHelper.Success){
                NIMClient.uploadBehavior("REGISTER")
                result.data?.apply {
                    putLoginUserInfo()
                }
            }

            withContext(Dispatchers.Main) {
                // Success posts the returned user, which may be null, and Error posts the
                // exception's message.
                when (result) {
                    is HttpHelper.Success -> _uiState.value = UserUiModel(user = result.data)
                    is HttpHelper.Error -> _uiState.value = UserUiModel(showError = result.exception.message)
                }
            }
        }
    }


    private fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }

    /**
     * True only when the account, the code and the agreement are all marked valid, and a null flag
     * counts as false.
     */
    private fun validate() {
        isRegisterisible.value = isValidAccount.value == true && isAgreement.value == true && isValidCode.value == true
    }

    /**
     * Only the agreement is checked before registering. Without it, a toast asks the user to
     * accept the terms.
     */
    fun next(v: View) {
        if (isAgreement.value == true) {
            register()
        } else {
            toast("请阅读并同意海鸥《用户协议》和《隐私政策》")
        }
    }

    fun onClickSelectAreaCode(v: View) {
        (v.context as AppCompatActivity).startSelectAreaCode()
    }

    fun sendCode(v: View) {
        if (isAgreement.value == true) {
            getImageCode(v.context)
        } else {
            toast("请阅读并同意海鸥《用户协议》和《隐私政策》")
        }
    }
}
