/*
 * Boolean LiveData for the input setting, stored inverted: checking it stores 0 and unchecking
 * stores 1, then sends that value.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class InputStateLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        if (viewModel.user?.setting?.input == (!isChecked).toInt()) return
        viewModel.user?.setting?.input = if (!isChecked) 1 else 0
        // The value is read back after assignment, so checked sends "0".
        viewModel.modifyPrivacySetting(hashMapOf("input" to viewModel.user?.setting?.input.toString()))
    }
}
