/*
 * Backs a forgot-password screen whose fields are LiveData bound to the layout, switching between
 * phone mode (type 1) and account mode (type 0). Tapping next runs accountExist, which validates
 * the input and then launches a coroutine. The coroutine shows loading, asks SignRepository
 * whether the account exists and publishes a PwdUiModel through uiState. areaCode is only sent in
 * phone mode.
 */
package com.cydario.login.ui.viewmodule

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.isMobileNo
import com.cydario.baselib.other.runInLifeCycle
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startSelectAreaCode
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.widget.SafeLiveData
import com.cydario.login.http.SignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForgotPwdViewModel : BaseViewModel() {
    /**
     * Mode flag: 1 means phone lookup, any other value means account lookup; onClickChange toggles
     * it.
     */
    var type = 0
    internal val httpHelper by lazy { SignRepository() }

    val view by lazy(ForgotPwdViewFactory)

    internal val _uiState = MutableLiveData<PwdUiModel>()
    val isPhoneVisible = SafeLiveData(View.GONE)
    val isNext = SafeLiveData(false)
    val areaCode = SafeLiveData<CharSequence>("+86")
    val changeText = SafeLiveData<CharSequence>("使用手机号找回密码")
    /**
     * setValue is overridden so every write also refreshes isNext, enabling next only for
     * non-blank text, e.g. "  " gives false.
     */
    val account = object : SafeLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            isNext.value = !value.isNullOrBlank()
        }
    }
    val accountHint = SafeLiveData<CharSequence>("请输入手机号")

    private fun accountExist(context: Context) {
        // Spaces are stripped so grouped input like "138 0000 0000" is validated as one digit
        // string.
        val account = account.value.toString().replace(" ", "")
        if (account.isEmptyBase()) {
            if (type == 1) {
                context.toast("请输入你忘记密码的手机号")
            } else {
                context.toast("请输入你忘记密码的账号")
            }
            return
        }
        // The mobile-number check runs in both modes, not only phone mode.
        if (!account.isMobileNo()) {
            context.toast("格式有误")
            return
        }
        runInLifeCycle {
            // showLoading writes _uiState.value directly, which LiveData only allows on the main
            // thread.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val parmas = hashMapOf("keyword" to account)
            if (type == 1) {
                // The plus sign is dropped, so "+86" is sent as "86".
                parmas["phonePrefix"] = areaCode.value.toString().replace("+", "")
            }
            val result = httpHelper.accountExist(parmas)
            // Both branches clear showProgress; success carries the response data as vidPhone,
            // failure carries the exception message.
            withContext(Dispatchers.Main) {
                when (result) {
                    is HttpHelper.Success -> _uiState.value = PwdUiModel(
                        showProgress = false,
                        vidPhone = result.data
                    )

                    is HttpHelper.Error -> _uiState.value = PwdUiModel(
                        showProgress = false,
                        showError = result.exception.message
                    )
                }
            }
        }
    }

    internal fun showLoading() {
        _uiState.value = PwdUiModel(showProgress = true)
    }

    // Exposed UI state
    val uiState: LiveData<PwdUiModel>
        get() = _uiState


    /*点击下一步*/
    fun next(v: View) {
        accountExist(v.context)
    }


    /*点击切换手机号/帐号找回密码*/
    fun onClickChange(v: View) {
        // Each branch sets type, button text, hint and area-code visibility together so the layout
        // matches the mode.
        if (type == 1) {
            type = 0
            changeText.value = "使用手机号找回密码"
            accountHint.value = "请输入海鸥号"
            isPhoneVisible.value = View.GONE
        } else {
            type = 1
            isPhoneVisible.value = View.VISIBLE
            accountHint.value = "请输入手机号"
            changeText.value = "使用账号找回密码"
        }
    }

    /*密码是否可视*/
    fun onClickIsVisiblePwd(v: View) {
        (v as? AppCompatCheckBox)?.run {
            // The safe cast makes taps from non-checkbox views do nothing.
            view.isPwdVisible.value = this.isChecked
        }
    }

    /*选择区域*/
    fun onClickSelectAreaCode(v: View) {
        (v.context as AppCompatActivity).startSelectAreaCode()
    }

    /**
     * A new instance is emitted per state; unset fields fall back to false or null.
     */
    data class PwdUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val vidPhone: JsonObject? = null
    )
}
