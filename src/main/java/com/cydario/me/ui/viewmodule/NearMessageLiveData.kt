/*
 * Boolean LiveData for receiving nearby messages, stored inverted: checked stores 0, unchecked
 * stores 1.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class NearMessageLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        if (viewModel.user?.setting?.receiveNearbyMessageFlag == (!isChecked).toInt()) return
        viewModel.user?.setting?.receiveNearbyMessageFlag = if (!isChecked) 1 else 0
        // Sends the same inverted value it stored, for example "0" when checked.
        viewModel.modifyPrivacySetting(hashMapOf("receiveNearbyMessageFlag" to if (isChecked) 0.toString() else 1.toString()))
    }
}
