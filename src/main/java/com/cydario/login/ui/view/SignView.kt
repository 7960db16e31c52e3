/*
 * Holds the observable state of a sign-in screen, where the account, password and code inputs
 * re-check themselves on each setValue. Each input setter writes a validity flag and then calls
 * validate, which combines the flags into isLoginVisible according to the mode in type. Account
 * validity uses type as it is when the account is set, so changing type alone does not re-check an
 * account already entered.
 */
package com.cydario.login.ui.view

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.base.viewmodel.BaseView
import com.cydario.baselib.other.isEmailValid
import com.cydario.baselib.other.isMobileNo
import com.cydario.commonlib.constant.AppConfig

class SignView : BaseView() {

    //登录切换逻辑：当前账号登录方式，1：手机号，2：邮箱，其他：账号+密码
    val appName = AppConfig.APP_NAME
    val type = MutableLiveData(1)//当前账号登录状态
    val signType = MutableLiveData<Int>()//当前登录事件
    val isPwdVisible = MutableLiveData(false) //是否显示发送验证码
    val isShowPassword = MutableLiveData(8) //是否显示输入密码
    val isLoginVisible = MutableLiveData(false) //是否显示登录
    val isValidAccount = MutableLiveData(false)//手机号/邮箱是否合法
    val isValidPassword = MutableLiveData(false)//验证码/密码是否合法
    val oldAccount = MutableLiveData<String>()
    val isBottomLayout = MutableLiveData(0) //底部切换是否显示
    val isAgreement = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            validate()
        }
    } //协议是否勾选

    val account = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // In mode 1, spaces are removed before the mobile-number test.
            when (type.value) {
                1 -> {
                    isValidAccount.value =
                        value != null && value.toString().replace(" ", "").isMobileNo()
                }

                2 -> {
                    isValidAccount.value =
                        value != null && value.toString().isEmailValid() == true
                }

                else -> {
                    // A null value yields null here, which validate treats as not valid.
                    isValidAccount.value = value?.isNotEmpty()
                }
            }
            validate()
        }
    } //账号/邮箱侦听

    val password = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // A null value fails the range test, and so does a value of 21 or more characters.
            isValidPassword.value = value?.length in 1..20
            validate()
        }
    } //密码/验证码侦听

    val code = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // This shares isValidPassword with password, so whichever of the two was set last
            // decides the flag.
            isValidPassword.value = value?.length == 6
            validate()
        }
    } //新账号验证码侦听（6位）

    val accountLable = MutableLiveData<CharSequence>("验证码登录")
    val accountHint = MutableLiveData<CharSequence>("请输入登录手机号")
    val passwordHint = MutableLiveData<CharSequence>("请输入密码")
    val btnText = MutableLiveData<CharSequence>("登录")
    val bottomLable1 = MutableLiveData<CharSequence>("账号密码登录")
    var bottomLable2 = "体验卡登录"
    var bottomLable3 = MutableLiveData<CharSequence>("邮箱登录")
    var bottomLable4 = "忘记密码?"


    private fun validate() {
        if (type.value == 1 || type.value == 2) {
            // In modes 1 and 2 the password or code flag is ignored, so a valid account alone
            // shows the login button.
            isLoginVisible.value = isValidAccount.value == true
        } else {
            isLoginVisible.value = (isValidAccount.value == true
                    && isValidPassword.value == true)
        }
    }

}
