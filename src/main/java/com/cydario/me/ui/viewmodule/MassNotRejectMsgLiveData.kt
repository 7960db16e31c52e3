/*
 * Boolean LiveData that mirrors each value into rejectedGroupSend and sends it through
 * modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class MassNotRejectMsgLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        // Observers are notified first; only the field write and request are skipped on a match.
        if (viewModel.user?.setting?.rejectedGroupSend == isChecked.toInt()) return
        viewModel.user?.setting?.rejectedGroupSend = if (isChecked) 1 else 0
        viewModel.modifyPrivacySetting(hashMapOf("rejectedGroupSend" to if (isChecked) "1" else "0"))
    }
}
