/*
 * Holds an Int starting at 1; every setValue call, whatever the value, resets the account label
 * and hint to the phone strings.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.getString
import com.cydario.me.R

class ValidTypeLiveData(private val model: AccountManagerViewModel) : MutableLiveData<Int>(1) {
    override fun setValue(value: Int) {
        super.setValue(value)
        model.accountLable.value = R.string.phone.getString()
        model.accountHint.value = R.string.phone_hint.getString()
    }
}
