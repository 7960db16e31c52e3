/*
 * Boolean LiveData that mirrors each value into greet and passes it to modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class StrangerFriendLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        // A null user or setting makes this false, so the request still goes out.
        if (viewModel.user?.setting?.greet == isChecked.toInt()) return
        viewModel.user?.setting?.greet = if (isChecked) 1 else 0
        viewModel.modifyPrivacySetting(hashMapOf("greet" to if (isChecked) "1" else "0"))
    }
}
