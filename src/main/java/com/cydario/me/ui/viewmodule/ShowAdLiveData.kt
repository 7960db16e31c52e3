/*
 * Boolean LiveData that mirrors each value into advertisement and passes it to
 * modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class ShowAdLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        // Observers are already notified; a matching stored value only skips the write and
        // request.
        if (viewModel.user?.setting?.advertisement == isChecked.toInt()) return
        viewModel.user?.setting?.advertisement = if (isChecked) 1 else 0
        viewModel.modifyPrivacySetting(hashMapOf("advertisement" to if (isChecked) "1" else "0"))
    }
}
