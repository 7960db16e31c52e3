/*
 * Boolean LiveData that mirrors each value into the user setting hideDuration and passes it to
 * modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class HideOnlineLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        // Observers are already notified; the return only skips the write and request when the
        // stored value equals isChecked.toInt().
        if (viewModel.user?.setting?.hideDuration == isChecked.toInt()) return
        viewModel.user?.setting?.hideDuration = if (isChecked) 1 else 0
        viewModel.modifyPrivacySetting(hashMapOf("hideDuration" to if (isChecked) "1" else "0"))
    }
}
