/*
 * Boolean LiveData that mirrors each value into quietlySeeMsg and passes it to
 * modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class LookMsgLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        // A null user or setting never equals an Int, so the request is still sent.
        if (viewModel.user?.setting?.quietlySeeMsg == isChecked.toInt()) return
        viewModel.user?.setting?.quietlySeeMsg = if (isChecked) 1 else 0
        viewModel.modifyPrivacySetting(hashMapOf("quietlySeeMsg" to if (isChecked) "1" else "0"))
    }
}
