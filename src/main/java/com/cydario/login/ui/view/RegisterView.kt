/*
 * Holds the state of a registration form and works out whether registering is allowed. Setting
 * account checks it as an email or a mobile number according to type. Setting account or
 * isAgreement recomputes isRegisterisible.
 */
package com.cydario.login.ui.view

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.base.viewmodel.BaseView
import com.cydario.baselib.other.isEmailValid
import com.cydario.baselib.other.isMobileNo

class RegisterView : BaseView() {

    /**1 手机号注册*/
    /**2 邮箱注册*/
    val type = MutableLiveData(1)
    val isRegisterisible = MutableLiveData(false)
    val isValidAccount = MutableLiveData(false)

    /**手机号样式*/
    val isAccount = MutableLiveData(View.GONE)

    /**邮箱*/
    val isEmail = MutableLiveData(View.VISIBLE)
    /**
     * Overriding setValue makes every assignment, including false, refresh isRegisterisible.
     */
    val isAgreement: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            validate()
        }

    }

    private fun validate() {
        // Null counts as not true, so the result stays false until both values have been set true.
        isRegisterisible.value = isValidAccount.value == true && isAgreement.value == true
    }

    /**账号*/
    val accountLable = MutableLiveData<CharSequence>("手机号注册")
    val accountHint = MutableLiveData<CharSequence>("请输入本次注册手机号")
    val account: MutableLiveData<CharSequence> = object : MutableLiveData<CharSequence>() {

        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Validity follows type at the moment account is set: 2 means email, and any other
            // value means mobile.
            if (type.value == 2) {
                isValidAccount.value = value != null && value.toString().isEmailValid()
            } else {
                // Spaces are removed first, so "123 456" is checked as "123456".
                isValidAccount.value = value != null && value.toString().replace(" ", "").isMobileNo()
            }
            validate()
        }
    }



}
