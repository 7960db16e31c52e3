/*
 * Holds the observable state of a password form: an account, two password entries, a code, and a
 * visibility flag for each password field, with both flags starting false.
 */
package com.cydario.login.ui.view

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.base.viewmodel.BaseView

class PwdView  : BaseView() {



    val isPwdVisible = MutableLiveData(false)
    val isPwdVisible2 = MutableLiveData(false)


    val account: MutableLiveData<CharSequence> = MutableLiveData()

    val pwd1: MutableLiveData<CharSequence> = MutableLiveData()
    val pwd2: MutableLiveData<CharSequence> = MutableLiveData()

    val code: MutableLiveData<CharSequence> = MutableLiveData()


}
